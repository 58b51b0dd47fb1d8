package bravetec.sg.misc;

import java.util.List;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Holograms {
	
	private Location loc;
	private List<String> lines;
	
	public Holograms(Location loc, List<String> lines) {
		this.loc = loc;
		this.lines = lines;
	}
	
	/**
	 * Each line is an invisible armour stand with its name shown, 0.25 blocks below the one before.
	 * The stands are sent to this player alone, so others see nothing.
	 */
	public void display(Player p) {
		// The casts tie this class to CraftBukkit v1_8_R3.
		WorldServer world = ((CraftWorld) loc.getWorld()).getHandle();
		// This code never adds the stands to the world; each one exists only in the spawn packet.
		for(int i = 0; i < lines.size(); i++) {
			// Line i sits 0.25*i below loc. With loc.y at 66, the third line (i = 2) is at 65.5.
			EntityArmorStand stand = new EntityArmorStand(world, loc.getX(), loc.getY() - 0.25 * i, loc.getZ());
			stand.setCustomName(lines.get(i));
			stand.setCustomNameVisible(true);
			stand.setInvisible(true);
			stand.setGravity(false);
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutSpawnEntityLiving(stand));
		}
	}
}
