/*
 * Checks the chat commands end to end through HostTest's server: /set writing points to spawn.yml,
 * /lizenz and /sg printing licence, help and version, /stats reading sgstats or refusing without
 * MySQL, and /debug limited to one op. Each test drives commands as named players and then
 * searches their received text or the server log.
 */
package bravetec.sg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {

	@Test
	void setSavesThePlayersPositionForEachPoint() {
		server.load();
		CraftPlayer alice = server.join("Alice", true);
		CraftPlayer bob = server.join("Bob", false);
		// Each row is the command argument, the spawn.yml path it must fill and the name the
		// confirmation shows; "arena 24", for example, writes Arena.24 and reports Arena 24/24.
		String[][] points = { { "lobby", "Lobby.1", "Lobby" }, { "arena 24", "Arena.24", "Arena 24/24" }, { "spectator", "Spectator.1", "Spectator" },
				{ "deathmatch 4", "Deathmatch.4", "Deathmatch 4/4" }, { "deathmatchspectator", "Deathmatchspectator.1", "Deathmatch Spectator" },
				{ "hologram", "hologram.1", "Hologram" } };
		for (int i = 0; i < points.length; i++) {
			// Each step stands somewhere new, at x 30 + i and z -i, so every saved point is
			// distinct; for i = 1 the file must hold world 31.0 65.0 -1.0.
			server.move("Alice", new Location(server.world, 30 + i, 65, -i, 90, 10));
			server.command("Alice", "set " + points[i][0]);
			assertTrue(got(alice, "§3Point §e" + points[i][2] + " §3set"));
			// The file is reloaded from disk after every command, so the assertion sees what was
			// written and not a cached copy.
			YamlConfiguration spawn = YamlConfiguration.loadConfiguration(new File(DATA, "spawn.yml"));
			assertEquals("world " + (30.0 + i) + " 65.0 " + (double) -i, spawn.getString(points[i][1] + ".World") + " " + spawn.getString(points[i][1] + ".X")
					+ " " + spawn.getString(points[i][1] + ".Y") + " " + spawn.getString(points[i][1] + ".Z"));
		}
		server.command("Alice", "set arena");
		assertTrue(got(alice, "§cUse§8: §e/set arena <1-24>"));
		// This only checks that a bare /set does not fail with an internal error.
		server.command("Alice", "set");
		assertFalse(got(alice, "internal error"));
		server.command("Bob", "set lobby");
		assertTrue(got(bob, "§cYou don't have permissions for this command"));
	}

	@Test
	void lizenzAndSgShowTheLicenceHelpAndVersion() {
		server.load();
		CraftPlayer alice = server.join("Alice", false);
		server.command("Alice", "lizenz");
		server.command("Alice", "sg help");
		server.command("Alice", "sg version");
		server.command("Alice", "sg");
		assertFalse(got(alice, "internal error"));
		assertTrue(got(alice, "§3Lizenz Nummer: §eKeine"));
		assertTrue(got(alice, "§e/stats <name> §3Shows stats of others"));
		assertTrue(got(alice, "§3Version §e1.1.5 ENGLISH Public"));
	}

	@Test
	void statsShowOwnOrNamedRowsAndNeedMySQL() throws Exception {
		startWithStats("Alice", 4, 3, 2, 9);
		CraftPlayer alice = server.join("Alice", false);
		CraftPlayer bob = server.join("Bob", false);
		server.command("Alice", "stats");
		server.command("Bob", "stats Alice");
		for (CraftPlayer p : new CraftPlayer[] { alice, bob }) {
			assertTrue(String.join("\n", p.received).contains("§3Name: §eAlice\n§7[§6SurvivalGames§7] §3Kills: §e4\n§7[§6SurvivalGames§7] §3Deaths: §e3\n"
					+ "§7[§6SurvivalGames§7] §3Wins: §e2\n§7[§6SurvivalGames§7] §3Played: §e9"));
		}
		server.command("Bob", "stats Nobody");
		assertTrue(got(bob, "§cThe Player don't played SG before!"));
		// Restarting through newServer empties the plug-in folder, so no mysql.yml exists and
		// /stats must report that MySQL is off.
		server.shutdown();
		newServer();
		server.load();
		server.join("Alice", false);
		server.command("Alice", "stats");
		assertTrue(got(server.player("Alice"), "§cMySQL isn't activated in the mysql.yml!"));
	}

	@Test
	void debugIsOnlyForTheOpNamedExampleDev() {
		server.load();
		CraftPlayer dev = server.join("ExampleDev", true);
		CraftPlayer alice = server.join("Alice", true);
		CraftPlayer bob = server.join("Bob", false);
		server.command("Alice", "debug start");
		assertTrue(got(alice, "§cThe plugin isn't in debug mode!"));
		server.command("Bob", "debug stop");
		assertTrue(got(bob, "§cYou don't have permissions for this command"));
		server.command("Bob", "debug");
		assertFalse(got(bob, "internal error"));
		// Before debug start no such countdown line appears in the log, even though eleven seconds
		// pass.
		seconds(11);
		assertFalse(logged("The SurvivalGames starts in"));
		server.command("ExampleDev", "debug start");
		seconds(10);
		// Ten seconds after debug start the log shows the 20-second announcement, yet nobody has
		// been sent to an arena.
		assertTrue(logged("The SurvivalGames starts in §e20 §3seconds"));
		assertFalse(logged("teleported to the arena"));
		server.command("ExampleDev", "debug stop");
		seconds(1);
		assertTrue(got(dev, "Plugin from ExampleDev"));
	}
}
