// Stand-in for the Minecraft server's own classes (v1_8_R3): only the members this plug-in calls.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
