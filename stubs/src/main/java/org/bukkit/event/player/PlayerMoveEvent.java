// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {

	private final Location to;

	public PlayerMoveEvent(Player who, Location to) {
		super(who);
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
