/*
 * Turns a dying player into a spectator on the spot: the death message is blanked, the player is
 * restored and switched to creative, hidden from everyone, moved from alive to spectator and given
 * a teleporter compass, while the kill and remaining count are broadcast a few ticks later.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerDeathListener implements Listener {
	
	private SurvivalGames plugin;

	

	public PlayerDeathListener(SurvivalGames main) {
	plugin = main;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
	 final Player p = e.getEntity();
	// Null when no player caused the death; both later uses check for it.
	final Player k = e.getEntity().getKiller();
	
	e.setDeathMessage("");
	
	// Pushes the player upward with a Y velocity of 2.0.
	p.setVelocity(p.getVelocity().setY(2.0));
	
	p.setFoodLevel(20);
	p.setHealth(20);
	p.getInventory().clear();
	p.setGameMode(GameMode.CREATIVE);
	
	// The compass is set 6 ticks later, in a task that runs after this handler has returned and
	// after the inventory clear above.
	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		
		@Override
		public void run() {

	 ItemStack item1 = new ItemStack(Material.COMPASS, 1);
	 ItemMeta meta1 = item1.getItemMeta();
	 meta1.setDisplayName("§6Player Teleporter");
	 item1.setItemMeta(meta1);
	 p.getInventory().setItem(0, item1);
		}
	}, 6);
	
	 for(Player all : Bukkit.getOnlinePlayers()) {
		 all.hidePlayer(p);
	 }
	if(!SurvivalGames.spectator.contains(p)) {
		SurvivalGames.spectator.add(p);
	}
	SurvivalGames.alive.remove(p);
	
	
	
	p.sendMessage("§7[§6SurvivalGames§7] §cYou are now spectator!");
	
	// Runs after the removal from alive below, so the count leaves out the dead player: with 5
	// alive before the death it reports 4.
	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		
		@Override
		public void run() {
			// No killer when the player died without another player's involvement
			if(k != null) {
			Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §c" + p.getName()+ " §3got killed by §a"+ k.getName());
			}
			Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §e"+SurvivalGames.alive.size()+ " §3players remaining");
			
			   }
	   }, 3);
	
	if(k != null) {
	// The killer hears a level-up sound at volume 50 and pitch 100.
	k.playSound(k.getLocation(), Sound.LEVEL_UP, 50, 100);
	}
  
 }
}
