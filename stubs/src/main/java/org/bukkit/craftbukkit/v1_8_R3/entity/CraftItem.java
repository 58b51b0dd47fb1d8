// Stand-in for the Minecraft server's item entity: an item stack lying in the world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem implements Item {

	public final ItemStack stack;
	public final Location location;
	private final CraftWorld world;

	public CraftItem(CraftWorld world, ItemStack stack, Location location) {
		this.world = world;
		this.stack = stack;
		this.location = location;
	}

	public void remove() {
		if (world.items.remove(this)) {
			world.server.print("Server", this + " removed");
		}
	}

	@Override
	public String toString() {
		return "item " + stack;
	}
}
