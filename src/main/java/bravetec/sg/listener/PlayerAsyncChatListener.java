/*
 * Replaces normal chat: every message is cancelled and rebroadcast by hand, and who hears it
 * depends on the sender's list and the game phase flags on SurvivalGames.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerAsyncChatListener implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		String msg = e.getMessage();
		
		// Cancelling first means a sender who matches no branch below, such as a spectator in the
		// lobby, is heard by nobody.
		e.setCancelled(true);
		
		if(SurvivalGames.alive.contains(p)) 
			if(SurvivalGames.lobbyphase) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage("§7" + p.getDisplayName() + " §8» §f"+ msg);}
			}
		if(SurvivalGames.alive.contains(p)) 
			if(SurvivalGames.frieden || SurvivalGames.ingame || SurvivalGames.warmup)
				for(Player all : Bukkit.getOnlinePlayers()) {
			all.sendMessage("§7" + p.getDisplayName() + " §8» §f"+ msg);}
	
		// During ende every sender reaches everyone, whichever list they are in.
		if(SurvivalGames.ende)
				for(Player all : Bukkit.getOnlinePlayers()) {
			all.sendMessage("§7" + p.getDisplayName() + " §8» §f"+ msg);}
		
		// Spectators in a running game only reach other spectators, with a DEAD prefix.
		if(SurvivalGames.spectator.contains(p))
			if(SurvivalGames.frieden || SurvivalGames.warmup ||  SurvivalGames.ingame)
				for(Player spec : SurvivalGames.spectator)
				spec.sendMessage("§cDEAD §8| §7" + p.getDisplayName() + " §8» §f"+ msg);
		}

	
}
