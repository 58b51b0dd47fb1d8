// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	Material getType();

	Location getLocation();
}
