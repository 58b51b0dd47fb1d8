// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Messenger getMessenger();

	Collection<? extends Player> getOnlinePlayers();

	int getMaxPlayers();

	String getIp();

	int broadcastMessage(String message);

	World getWorld(String name);

	List<World> getWorlds();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	void setWhitelist(boolean value);

	void shutdown();

	void reload();
}
