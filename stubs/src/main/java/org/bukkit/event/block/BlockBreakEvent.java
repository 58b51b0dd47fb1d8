// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {

	public BlockBreakEvent(Player who) {
		super(who);
	}
}
