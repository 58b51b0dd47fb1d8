package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KistenListener implements Listener {
	
	private SurvivalGames plugin;
	
	/**
	 * The round's loot: weapons, armour and food.
	 */
	private static final Material[] loot = {Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.BOW, Material.ARROW,
			Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.CHAINMAIL_LEGGINGS, Material.IRON_BOOTS,
			Material.APPLE, Material.BREAD, Material.COOKED_BEEF};
	
	private Random random = new Random();

	public KistenListener(SurvivalGames main) {
	plugin = main;
	}
	
	/**
	 * A chest opens its own SG inventory instead of the block's. It is filled the first time and
	 * kept in sgchest for the rest of the round. Spectators get none.
	 */
	@EventHandler
	public void onChest(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getClickedBlock().getType() != Material.CHEST) {
			return;
		}
		if(SurvivalGames.spectator.contains(p)) {
			return;
		}
		// Cancelling keeps the clicked block's own inventory from opening, so only the SG one is
		// shown.
		e.setCancelled(true);
		
		Location loc = e.getClickedBlock().getLocation();
		// Keyed by block location, so reopening a chest shows the same inventory, and items once
		// taken stay gone.
		Inventory inv = plugin.sgchest.get(loc);
		
		if(inv == null) {
			inv = Bukkit.createInventory(null, 27, "§6SurvivalGames §7Chest");
			// Three to six draws, since nextInt(4) yields 0 to 3.
			int items = 3 + random.nextInt(4);
			for(int i = 0; i < items; i++) {
				// Slots are drawn with repeats, so a later draw can overwrite an earlier one and a
				// chest may end up with fewer items than draws.
				inv.setItem(random.nextInt(27), new ItemStack(loot[random.nextInt(loot.length)], 1));
			}
			plugin.sgchest.put(loc, inv);
		}
		
		p.openInventory(inv);
	}
}
