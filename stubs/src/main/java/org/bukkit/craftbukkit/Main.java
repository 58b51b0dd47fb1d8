// Stand-in for the Minecraft server's console: starts the server with the jars in plugins/ and
// reads the lines of ../shared/DESIGN.md from standard input, one at a time, until stop or the end.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.block.Action;

public class Main {

	public static void main(String[] args) throws IOException {
		List<File> jars = new ArrayList<File>();
		File[] files = new File("plugins").listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File f : files) {
				if (f.getName().endsWith(".jar")) {
					jars.add(f);
				}
			}
		}
		CraftServer server = new CraftServer(jars);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.running && (line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				run(server, line.split(" +"));
			} catch (RuntimeException e) {
				System.out.println("[Server] Cannot do that: " + e);
			}
		}
		server.shutdown();
	}

	private static void run(CraftServer s, String[] a) {
		String rest = a.length > 2 ? String.join(" ", Arrays.copyOfRange(a, 2, a.length)) : "";
		switch (a[0]) {
		case "join": s.join(a[1], a.length > 2 && a[2].equals("op")); break;
		case "quit": s.quit(a[1]); break;
		case "kick": s.kick(a[1]); break;
		case "chat": s.chat(a[1], rest); break;
		case "cmd": s.command(a[1], rest); break;
		case "move": s.move(a[1], at(s, a, 2)); break;
		case "damage": s.damage(a[1], Double.parseDouble(a[2]), a.length > 3 ? a[3] : null); break;
		case "interact": s.interact(a[1], Action.valueOf(a[2]), a.length > 3 ? Material.valueOf(a[3]) : null, a.length > 3 ? at(s, a, 4) : null); break;
		case "click": s.click(a[1], Integer.parseInt(a[2])); break;
		case "break": s.breakBlock(a[1], Material.valueOf(a[2]), at(s, a, 3)); break;
		case "place": s.place(a[1], Material.valueOf(a[2]), at(s, a, 3)); break;
		case "drop": s.drop(a[1]); break;
		case "pickup": s.pickup(a[1], Material.valueOf(a[2])); break;
		case "ping": s.ping(); break;
		case "status": s.status(a[1]); break;
		case "wait": s.tick((int) Math.round(Double.parseDouble(a[1]) * 20)); break;
		case "stop": s.shutdown(); break;
		default: System.out.println("[Server] Unknown console line: " + a[0]);
		}
	}

	/** X Y Z [YAW PITCH] from index i, in the server's world. */
	private static Location at(CraftServer s, String[] a, int i) {
		boolean turned = a.length > i + 4;
		return new Location(s.world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]),
				turned ? Float.parseFloat(a[i + 3]) : 0, turned ? Float.parseFloat(a[i + 4]) : 0);
	}
}
