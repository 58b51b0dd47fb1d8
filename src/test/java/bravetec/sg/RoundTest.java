/*
 * Tests a whole round and its endings: the lobby countdown, the warm-up with players held on their
 * arena points, grace without damage, kills, the win with its stats, the deathmatch and draw, the
 * two-way death and the configured fallback after the end. Each test advances time in seconds and
 * reads locations, received text, the log and sgstats.
 */
package bravetec.sg;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RoundTest extends HostTest {

	@Test
	void aRoundRunsFromTheLobbyThroughWarmUpAndGraceToTheWinAndTheRestart() throws Exception {
		statsOn();
		server.load();
		sql("sg", "DELETE FROM sgstats");
		CraftPlayer alice = server.join("Alice", false);
		CraftPlayer bob = server.join("Bob", false);
		for (String name : new String[] { "Carl", "Dave", "Erin" }) {
			server.join(name, false);
		}
		seconds(61);
		server.move("Bob", new Location(server.world, 9, 64, 9));
		// During the warm-up a move is undone, so the second joiner stays on arena 2.
		assertEquals(new Location(server.world, 2, 64, 0), bob.location);
		assertEquals(2, count("[Alice] teleported to world 1.0 64.0 0.0"));
		seconds(29);
		assertTrue(logged("The game starts! Collect chests and survive!"));
		server.damage("Bob", 5, "Carl");
		assertEquals(20, bob.health);
		seconds(30);
		assertTrue(logged("The grace peroid is over!"));
		server.quit("Dave");
		server.damage("Erin", 20, "Alice");
		server.tick(3);
		// The quitter and the killed player both leave the alive count, which takes it from five
		// down to three.
		assertTrue(got(alice, "§e3 §3players remaining"));
		server.damage("Bob", 20, "Alice");
		server.damage("Carl", 20, "Alice");
		seconds(5);
		assertTrue(got(bob, "§6Alice §ehas won the §6SurvivalGames §eround!"));
		assertTrue(got(alice, "§a§l+1 Win"));
		// The winner has three kills, no death, one win and one game, counted from an empty table.
		assertEquals(asList("Alice 3 0 1 1"), sql("sg", "SELECT CONCAT_WS(' ', Username, Kills, Deaths, Wins, Games) FROM sgstats WHERE Username = ?", "Alice"));
		seconds(16);
		assertTrue(got(bob, "Plugin from ExampleDev"));
		// Sixteen seconds after the win the restart countdown reaches one second, and players are
		// sent to hub before the server stops.
		assertTrue(got(bob, "The Server restarts in §e1 §cseconds"));
		assertTrue(got(bob, "plugin message BungeeCord [Connect, hub]"));
		assertFalse(server.running);
	}

	@ParameterizedTest
	@ValueSource(ints = { 2, 3, 4 })
	void theDeathmatchPutsTwoThreeOrFourOnTheirPointsAndEndsInADrawAfter300Seconds(int alive) {
		String[] names = { "ExampleDev", "Bob", "Carl", "Dave", "Erin" };
		server.load();
		for (String name : names) {
			server.join(name, name.equals("ExampleDev"));
		}
		server.command("ExampleDev", "debug start");
		seconds(61);
		for (int i = alive; i < names.length; i++) {
			server.damage(names[i], 20, "ExampleDev");
		}
		seconds(32);
		for (int i = 0; i < names.length; i++) {
			// With alive = 3, for example, the first three stand on deathmatch points at x 1, 2
			// and 3, y 70, and the two killed ones on the spectator point 0 80 0.
			assertEquals(i < alive ? new Location(server.world, i + 1, 70, 0) : new Location(server.world, 0, 80, 0), server.player(names[i]).location);
		}
		seconds(300);
		assertTrue(logged("The game is over! Nobody has won the game!"));
	}

	@Test
	void nobodyWinsWhenTheLastTwoDieTogether() {
		server.load();
		server.join("ExampleDev", true);
		server.join("Bob", false);
		server.command("ExampleDev", "debug start");
		seconds(61);
		server.damage("Bob", 20, "ExampleDev");
		server.damage("ExampleDev", 20, null);
		seconds(5);
		// One player is killed by the other and the other by environmental damage, leaving nobody
		// alive, so no winner is named.
		assertTrue(logged("The game is over! Nobody has won the game!"));
		assertFalse(logged("§ehas won the"));
		assertTrue(logged("[Server] Whitelist on"));
	}

	@ParameterizedTest
	@ValueSource(strings = { "restart", "reload" })
	void theEndSendsEveryoneToTheConfiguredLobbyThenRestartsOrReloads(String type) throws Exception {
		write("config.yml", "config:\n  fallback:\n    lobbyname: lobby2\n    type: " + type + "\n  serverlog:\n    enabled: 'true'\n");
		server.load();
		CraftPlayer dev = server.join("ExampleDev", true);
		server.command("ExampleDev", "debug stop");
		seconds(15);
		assertTrue(got(dev, "plugin message BungeeCord [Connect, lobby2]"));
		seconds(1);
		// Restart stops the server, while reload keeps it running and enables the plug-in a second
		// time.
		assertEquals(type.equals("restart"), !server.running);
		assertEquals(type.equals("reload") ? 2 : 1, count("Enabling SurvivalGames"));
	}
}
