// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public interface Player extends HumanEntity, CommandSender {

	String getName();

	String getDisplayName();

	void sendMessage(String message);

	boolean hasPermission(String name);

	boolean isOp();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setGameMode(GameMode mode);

	void setFoodLevel(int value);

	void setHealth(double health);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	Player getKiller();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void sendPluginMessage(Plugin source, String channel, byte[] message);
}
