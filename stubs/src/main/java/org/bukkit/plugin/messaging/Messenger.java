// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface Messenger {

	void registerOutgoingPluginChannel(Plugin plugin, String channel);
}
