/*
 * Sets a kick-specific leave text, which PlayerQuitListener compares against so that it keeps this
 * text.
 */
package bravetec.sg.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class PlayerLeaveListener implements Listener {

	@EventHandler
	public void onKick(PlayerKickEvent e) {
		
	 Player p = e.getPlayer();
	 
	 e.setLeaveMessage("§4<<< §7"+p.getName() + " (got kicked)");

	}
}
