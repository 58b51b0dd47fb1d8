// Stand-in for the Minecraft server's block.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class CraftBlock implements Block {

	private final Material type;
	private final Location location;

	public CraftBlock(Material type, Location location) {
		this.type = type;
		this.location = location;
	}

	/**
	 * The type is fixed at construction; the real block reads the world's current type.
	 */
	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}
}
