/*
 * Stops spectators from acting on the world by cancelling their interact events.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {
	

	@EventHandler
	public void onInteract1(PlayerInteractEvent e1) {
		
		Player p = e1.getPlayer();
		
		
	// Right-clicks on doors, buttons and levers are cancelled here; getClickedBlock is set for
	// this action.
	if(e1.getAction() == Action.RIGHT_CLICK_BLOCK) {
	if(SurvivalGames.spectator.contains(p)) {
			if( (e1.getClickedBlock().getType() == Material.WOODEN_DOOR) || (e1.getClickedBlock().getType() == Material.IRON_DOOR)
					|| (e1.getClickedBlock().getType() == Material.SPRUCE_DOOR) || (e1.getClickedBlock().getType() == Material.BIRCH_DOOR)
					|| (e1.getClickedBlock().getType() == Material.ACACIA_DOOR) || (e1.getClickedBlock().getType() == Material.DARK_OAK_DOOR) )
			
			{e1.setCancelled(true);}
			
			
			if( (e1.getClickedBlock().getType() == Material.WOOD_BUTTON) || (e1.getClickedBlock().getType() == Material.STONE_BUTTON))
			
			{e1.setCancelled(true);}
			
			if( (e1.getClickedBlock().getType() == Material.LEVER))
				
			{e1.setCancelled(true);}
		}	
		
	} 
		
		// Every interaction by a spectator ends up cancelled here, whatever the action or block,
		// including the cases handled above; the argument is always true inside this branch.
		if(SurvivalGames.spectator.contains(p)) {
				   e1.setCancelled(SurvivalGames.spectator.contains(p));
				   }

			}
	
}
