/*
 * Cancels block breaking, block placing, item dropping and item pickup whenever isBlocked holds
 * for the acting player. All four handlers share that one predicate, which reads SurvivalGames'
 * static spectator list and phase flags.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerCancelListener implements Listener {
	
	/**
	 * Spectators never break, place, drop or pick up. Nobody does in the lobby, the warm-up or
	 * the end.
	 */
	private boolean isBlocked(Player p) {
		// The flags are read anew on every event, so a phase change made elsewhere applies to the
		// very next action, and a spectator stays blocked even while the round runs.
		return SurvivalGames.spectator.contains(p) || SurvivalGames.lobbyphase || SurvivalGames.warmup || SurvivalGames.ende;
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(isBlocked(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(isBlocked(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(isBlocked(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if(isBlocked(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
