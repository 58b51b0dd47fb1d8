/*
 * Sets the server-list MOTD from the game phase: Lobby, or Full once 24 or more players are
 * online, during lobbyphase, and InGame during warmup, frieden, ingame and ende.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener implements Listener {
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPing(ServerListPingEvent e) {
		if(SurvivalGames.lobbyphase) {
			// Example: 23 players online shows Lobby, 24 shows Full.
			if(Bukkit.getOnlinePlayers().size() >= 24) {
				e.setMotd("§6§lFull");
			}else{
				e.setMotd("§a§lLobby");
			}
		}
		if(SurvivalGames.warmup || SurvivalGames.frieden || SurvivalGames.ingame) {
			e.setMotd("§3§lInGame");
		}
		if(SurvivalGames.ende) {
			e.setMotd("§3§lInGame");
		}
	}
}
