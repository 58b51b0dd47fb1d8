/*
 * Blocks player damage outside the fighting phase: damage a player takes and damage a player deals
 * are both cancelled while that player is a spectator, or while the game is in lobbyphase,
 * frieden, warmup or ende.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageListener implements Listener {
	

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		
		if(SurvivalGames.spectator.contains(p)) {
			e.setCancelled(true);
		}
		if(SurvivalGames.lobbyphase || SurvivalGames.frieden || SurvivalGames.ende || SurvivalGames.warmup) {
			e.setCancelled(true);
		}
		
			}
	
	@EventHandler
	public void onDamagebyDamage(EntityDamageByEntityEvent e) {
		
		// Keyed on the attacker, so a spectator cannot hurt any entity, not only players.
		if(!(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getDamager();
		
		if(SurvivalGames.spectator.contains(p)) {
			e.setCancelled(true);
		}
		if(SurvivalGames.lobbyphase || SurvivalGames.frieden || SurvivalGames.ende || SurvivalGames.warmup) {
			e.setCancelled(true);
		}
		
		
	}
}
