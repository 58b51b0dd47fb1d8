// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
}
