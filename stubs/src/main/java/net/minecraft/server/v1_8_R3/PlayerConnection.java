// Stand-in for the Minecraft server's own classes (v1_8_R3): only the members this plug-in calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** Whatever is sent reaches this one player only. */
public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.show(packet.toString());
	}
}
