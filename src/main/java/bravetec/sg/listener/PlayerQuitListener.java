/*
 * Cleans up after a leaving player: sets the quit message, frees the player's lobby slot and drops
 * the player from alive. The slot freed here is what PlayerJoinListener looks for when it places
 * the next lobby joiner in the first empty list. The spectator list is left as it is.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
	 Player p = e.getPlayer();
	 
	 // A kicked player keeps the leave text the kick handler set.
	 if(!("§4<<< §7"+p.getName() + " (got kicked)").equals(e.getQuitMessage())) {
	 // For an ordinary quit the text is "<<<" plus the name, in the same style as the join
	 // message.
	 e.setQuitMessage("§4<<< §7"+p.getName());
	 }
	 
	 // The else-if chain stops at the first slot list holding the player, so only one slot is
	 // cleared and a player in several lists keeps the later ones. Example: a player in p5 is
	 // removed from p5, and p6 to p24 are never checked.
	 if (SurvivalGames.p1.contains(p)) {

		SurvivalGames. p1.remove(p);

	    }
					    else if (SurvivalGames.p2.contains(p)) {

						SurvivalGames. p2.remove(p);

				    }
					   	else if (SurvivalGames.p3.contains(p)) {

						SurvivalGames. p3.remove(p);

						    }
					        else if (SurvivalGames.p4.contains(p)) {

						    SurvivalGames.p4.remove(p);

					    	}
				    	    else if (SurvivalGames.p5.contains(p)) {
					    
				    		 SurvivalGames.p5.remove(p);

					        }
					        else if (SurvivalGames.p6.contains(p)) {
					    
					    	 SurvivalGames.p6.remove(p);

					        }
					        else if (SurvivalGames.p7.contains(p)) {
					    
					    	 SurvivalGames.p7.remove(p);

					        }
					        else if (SurvivalGames.p8.contains(p)) {
					    
					    	 SurvivalGames.p8.remove(p);

					        }
					        else if (SurvivalGames.p9.contains(p)) {
					    
					    	 SurvivalGames.p9.remove(p);

					        }
					        else if (SurvivalGames.p10.contains(p)) {
					    
					    	 SurvivalGames.p10.remove(p);

					        }
					        else if (SurvivalGames.p11.contains(p)) {
					    
					    	 SurvivalGames.p11.remove(p);

					        }
					        else if (SurvivalGames.p12.contains(p)) {
					    
					    	 SurvivalGames.p12.remove(p);

					        }
					        else if (SurvivalGames.p13.contains(p)) {
					    
					    	 SurvivalGames.p13.remove(p);

					        }
					        else if (SurvivalGames.p14.contains(p)) {
					    
					    	 SurvivalGames.p14.remove(p);

					        }
					        else if (SurvivalGames.p15.contains(p)) {
					    
					    	 SurvivalGames.p15.remove(p);

					        }
					        else if (SurvivalGames.p16.contains(p)) {
					    
					    	 SurvivalGames.p16.remove(p);

					        }
					        else if (SurvivalGames.p17.contains(p)) {
					    
					    	 SurvivalGames.p17.remove(p);

					        }
					        else if (SurvivalGames.p18.contains(p)) {
					    
					    	 SurvivalGames.p18.remove(p);

					        }
					        else if (SurvivalGames.p19.contains(p)) {
					    
					    	 SurvivalGames.p19.remove(p);

					        }
					        else if (SurvivalGames.p20.contains(p)) {
					    
					    	 SurvivalGames.p20.remove(p);

					        }
					        else if (SurvivalGames.p21.contains(p)) {
					    
					    	 SurvivalGames.p21.remove(p);

					        }
					        else if (SurvivalGames.p22.contains(p)) {
					    
					    	 SurvivalGames.p22.remove(p);

					        }
					        else if (SurvivalGames.p23.contains(p)) {
					    
					    	 SurvivalGames.p23.remove(p);
				    }
							else if (SurvivalGames.p24.contains(p)) {
						
						 SurvivalGames.p24.remove(p);
			    }
	 
	 // Players who died earlier were already moved out of alive by the death handler, so this only
	 // affects living players.
	 if (SurvivalGames.alive.contains(p)) {

			SurvivalGames. alive.remove(p);

		    }
					 }
	  }
