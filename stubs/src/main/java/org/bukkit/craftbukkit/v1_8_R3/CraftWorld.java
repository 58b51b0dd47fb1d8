// Stand-in for the Minecraft server's world: its players, the items lying in it and changed blocks.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {

	public final CraftServer server;
	public final List<CraftItem> items = new ArrayList<CraftItem>();
	public final Map<Location, Material> blocks = new HashMap<Location, Material>();
	private final String name;
	private final WorldServer handle = new WorldServer(this);

	CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public WorldServer getHandle() {
		return handle;
	}

	/**
	 * Only the items lying here and the players in this world are returned; the real world also
	 * lists mobs and every other entity.
	 */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(items);
		for (CraftPlayer p : server.players) {
			if (p.getWorld() == this) {
				all.add(p);
			}
		}
		return all;
	}

	public CraftItem add(CraftItem item) {
		items.add(item);
		server.print("Server", item + " lies at " + item.location);
		return item;
	}
}
