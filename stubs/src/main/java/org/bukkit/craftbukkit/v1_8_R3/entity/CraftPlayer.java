// Stand-in for the Minecraft server's player: what it sees and hears is kept in received and printed.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class CraftPlayer implements Player {

	public final List<String> received = new ArrayList<String>();
	/** The players this one cannot see. */
	public final Set<Player> hidden = new HashSet<Player>();
	public final CraftInventory inventory = new CraftInventory(36, "Inventory");
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20;
	public int food = 20;
	public Vector velocity = new Vector();
	public Player killer;
	public Inventory open;
	public boolean online = true;
	private final CraftServer server;
	private final String name;
	private final boolean op;
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(CraftServer server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	/** What this player sees or hears; a player who has left gets nothing. */
	public void show(String text) {
		if (online) {
			received.add(text);
			server.print(name, text);
		}
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		show(message);
	}

	/** Operators have every permission. */
	public boolean hasPermission(String permission) {
		// Non-operators get false for every permission here, while in Bukkit they still hold any
		// permission that defaults to true or is granted to them.
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("The location has no world");
		}
		location = to;
		show("teleported to " + to);
		return true;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		// The location, volume and pitch are ignored, where Bukkit plays the sound at that place
		// with them.
		show("hears " + sound);
	}

	public CraftInventory getInventory() {
		return inventory;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public void setHealth(double value) {
		// Any value is stored, where Bukkit throws IllegalArgumentException outside zero to the
		// maximum health and kills the player at zero.
		health = value;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector value) {
		velocity = value;
	}

	public Player getKiller() {
		return killer;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/** Shows the strings the message holds. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.channels.contains(channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		List<String> strings = new ArrayList<String>();
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			while (in.available() > 0) {
				strings.add(in.readUTF());
			}
		} catch (IOException e) {
			strings.add("(undecodable)");
		}
		show("plugin message " + channel + " " + strings);
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		show("opens \"" + inventory.getTitle() + "\" " + inventory);
		return new InventoryView();
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			show("closes the inventory");
		}
	}

	public void remove() {
		throw new UnsupportedOperationException("A player leaves by quitting");
	}
}
