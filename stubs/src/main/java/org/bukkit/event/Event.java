// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.event;

/** The cancelled flag sits here for every event; the server honours it only where Bukkit does. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
