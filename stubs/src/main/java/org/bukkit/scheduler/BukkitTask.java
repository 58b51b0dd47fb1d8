// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
