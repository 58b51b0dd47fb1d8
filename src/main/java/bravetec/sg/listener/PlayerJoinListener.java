/*
 * Sets up each joining player by game phase. In the lobby the player becomes a living participant
 * with a cleared survival inventory and is put into the first empty slot list from p1 to p24,
 * which ends the handler. Otherwise the player is shown to everyone and, if a game is running,
 * turned into a hidden spectator with a teleporter compass, as PlayerDeathListener does for the
 * dead. The handler runs at HIGHEST priority, so its join message is set after lower-priority
 * handlers.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoinListener implements Listener {
	
	
	@EventHandler(priority=(EventPriority.HIGHEST))
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		
		
		if(SurvivalGames.lobbyphase) {
			p.setGameMode(GameMode.SURVIVAL);

		 if(!SurvivalGames.alive.contains(p.getName())) {
			 SurvivalGames.alive.add(p);
			 }
		 
		 SurvivalGames.spectator.remove(p.getName());
		 
		 p.getInventory().clear();
		 p.setFoodLevel(20);
		 p.setHealth(20);
		 
		 // Air in each armour slot empties the armour.
		 p.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
		 p.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
		 p.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
		 p.getInventory().setBoots(new ItemStack(Material.AIR, 1));
		
		 e.setJoinMessage("§2>>> §7" + p.getDisplayName());
		
		 // Slots fill in order: with p1 to p3 taken, the next joiner goes into p4. Each return
		 // skips the show loop and the game-phase code below; only when all 24 slots are taken
		 // does a lobby joiner fall through to them.
		 if(SurvivalGames.p1.size() == 0) {
			 SurvivalGames.p1.add(p);
			 return;
			 
		 } if(SurvivalGames.p2.size() == 0) {
			 SurvivalGames.p2.add(p);
			 return;
			 
		 }if(SurvivalGames.p3.size() == 0) {
			 SurvivalGames.p3.add(p);
			 return;
			 
		 } if(SurvivalGames.p4.size() == 0) {
			 SurvivalGames.p4.add(p);
			 return;
			 
		 } if(SurvivalGames.p5.size() == 0) {
			 SurvivalGames.p5.add(p);
			 return;
		
		 } if(SurvivalGames.p6.size() == 0) {
			 SurvivalGames.p6.add(p);
			 return;
		
		 } if(SurvivalGames.p7.size() == 0) {
			 SurvivalGames.p7.add(p);
			 return;
		
		 } if(SurvivalGames.p8.size() == 0) {
			 SurvivalGames.p8.add(p);
			 return;
		
		 } if(SurvivalGames.p9.size() == 0) {
			 SurvivalGames.p9.add(p);
			 return;
		
		 } if(SurvivalGames.p10.size() == 0) {
			 SurvivalGames.p10.add(p);
			 return;
		
		 } if(SurvivalGames.p11.size() == 0) {
			 SurvivalGames.p11.add(p);
			 return;
		
		 } if(SurvivalGames.p12.size() == 0) {
			 SurvivalGames.p12.add(p);
			 return;
		
		 } if(SurvivalGames.p13.size() == 0) {
			 SurvivalGames.p13.add(p);
			 return;
		
		 } if(SurvivalGames.p14.size() == 0) {
			 SurvivalGames.p14.add(p);
			 return;
		
		 } if(SurvivalGames.p15.size() == 0) {
			 SurvivalGames.p15.add(p);
			 return;
		
		 } if(SurvivalGames.p16.size() == 0) {
			 SurvivalGames.p16.add(p);
			 return;
		
		 } if(SurvivalGames.p17.size() == 0) {
			 SurvivalGames.p17.add(p);
			 return;
		
		 } if(SurvivalGames.p18.size() == 0) {
			 SurvivalGames.p18.add(p);
			 return;
		
		 } if(SurvivalGames.p19.size() == 0) {
			 SurvivalGames.p19.add(p);
			 return;
		
		 } if(SurvivalGames.p20.size() == 0) {
			 SurvivalGames.p20.add(p);
			 return;
		
		 } if(SurvivalGames.p21.size() == 0) {
			 SurvivalGames.p21.add(p);
			 return;
		
		 } if(SurvivalGames.p22.size() == 0) {
			 SurvivalGames.p22.add(p);
			 return;
		
		 } if(SurvivalGames.p23.size() == 0) {
			 SurvivalGames.p23.add(p);
			 return;
		
		 } if(SurvivalGames.p24.size() == 0) {
			 SurvivalGames.p24.add(p);
			 return;
		
		 }
		 
	
		}

		 
		 // Reached by anyone joining outside the lobby, and by a lobby joiner when no slot was
		 // free.
		 for(Player all : Bukkit.getOnlinePlayers()) {
			 all.showPlayer(p);
		 }

		// In ende the player is only shown and keeps the default join message.
		if (SurvivalGames.ingame || SurvivalGames.frieden || SurvivalGames.warmup) {

		p.setGameMode(GameMode.CREATIVE);

		p.getInventory().clear();
		p.setFoodLevel(20);
		p.setHealth(20);
		 
		SurvivalGames.alive.remove(p);
		SurvivalGames.spectator.add(p);

	   
		 ItemStack item1 = new ItemStack(Material.COMPASS, 1);
		 ItemMeta meta1 = item1.getItemMeta();
		 meta1.setDisplayName("§6Player Teleporter");
		 item1.setItemMeta(meta1);
		 p.getInventory().setItem(0, item1);
		 
      // Hiding runs after the showPlayer loop above, so the joining spectator ends up hidden from
      // all.
      for(Player all : Bukkit.getOnlinePlayers()) {
		 all.hidePlayer(p);
						}
		 // An empty join message keeps a late spectator's arrival quiet.
		 e.setJoinMessage(""); 
		 
}

}
}
