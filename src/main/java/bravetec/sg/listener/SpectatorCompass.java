/*
 * Lets spectators jump to living players: onCompass opens a 27-slot menu with one head per entry
 * of SurvivalGames.alive, each named after that player, and onClick recognises the menu by its
 * title, locks it and teleports the clicker to the alive player the clicked head names.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpectatorCompass implements Listener {
	
	/**
	 * A spectator's right-click with the Player Teleporter opens a head for every alive player.
	 */
	@EventHandler
	public void onCompass(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// Every condition must hold: the player is a spectator and holds a compass whose display
		// name equals the teleporter title. Anything else leaves the event untouched.
		if(!SurvivalGames.spectator.contains(p) || item == null || item.getType() != Material.COMPASS
				|| !"§6Player Teleporter".equals(item.getItemMeta().getDisplayName())) {
			return;
		}
		
		Inventory inv = Bukkit.createInventory(null, 27, "§6Player Teleporter");
		for(int i = 0; i < SurvivalGames.alive.size(); i++) {
			ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			ItemMeta meta = head.getItemMeta();
			meta.setDisplayName(SurvivalGames.alive.get(i).getName());
			head.setItemMeta(meta);
			inv.setItem(i, head);
		}
		p.openInventory(inv);
	}
	
	/**
	 * Clicking a head teleports the spectator to that player. Nothing in the teleporter can be
	 * taken.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		if(!"§6Player Teleporter".equals(e.getInventory().getTitle())) {
			return;
		}
		e.setCancelled(true);
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		if(item == null || item.getType() != Material.SKULL_ITEM) {
			return;
		}
		// Matching by name at click time means a player who died since the menu opened is no
		// longer in alive, so clicking his head does nothing.
		for(Player target : SurvivalGames.alive) {
			if(target.getName().equals(item.getItemMeta().getDisplayName())) {
				p.teleport(target.getLocation());
				p.closeInventory();
				return;
			}
		}
	}
}
