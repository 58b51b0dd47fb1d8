// Stand-in for the Minecraft server's own classes (v1_8_R3): only the members this plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving implements Packet {

	private final EntityLiving entity;

	public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
		this.entity = entity;
	}

	@Override
	public String toString() {
		return "spawns " + entity;
	}
}
