// Stand-in for the Minecraft server's own classes (v1_8_R3): only the members this plug-in calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;

public class EntityArmorStand extends EntityLiving {

	private final World world;
	private final double x, y, z;
	private String customName;
	private boolean customNameVisible, invisible, gravity = true;

	public EntityArmorStand(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setInvisible(boolean value) {
		invisible = value;
	}

	public void setGravity(boolean value) {
		gravity = value;
	}

	@Override
	public String toString() {
		return "armor stand \"" + customName + "\" at " + new Location(world.getWorld(), x, y, z)
				+ (customNameVisible ? ", name shown" : "") + (invisible ? ", invisible" : "") + (gravity ? "" : ", no gravity");
	}
}
