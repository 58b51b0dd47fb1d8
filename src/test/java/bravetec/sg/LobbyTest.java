/*
 * Tests the lobby: joining and leaving, arena slot reuse, the server-list text, the five-player
 * condition of the 60-second countdown and /start. Time is advanced with seconds and tick, and
 * outcomes are read from locations, received text and the log.
 */
package bravetec.sg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class LobbyTest extends HostTest {

	@Test
	void aLobbyJoinerIsResetAnnouncedAndSentToTheLobby() {
		server.load();
		CraftPlayer alice = server.join("Alice", false);
		assertEquals(GameMode.SURVIVAL, alice.gameMode);
		assertTrue(got(alice, "§2>>> §7Alice"));
		// Two ticks after joining the player still stands at 0 64 0; only after the third tick is
		// he on the Lobby.1 point.
		server.tick(2);
		assertEquals(new Location(server.world, 0, 64, 0), alice.location);
		server.tick(1);
		assertEquals(new Location(server.world, 0, 64, 5), alice.location);
	}

	@Test
	void aLeaverIsAnnouncedAndFreesItsArenaSlotForTheNextJoiner() {
		server.load();
		for (String name : new String[] { "Alice", "Bob", "Carl", "Dave", "Erin" }) {
			server.join(name, false);
		}
		server.quit("Alice");
		server.kick("Bob");
		assertTrue(got(server.player("Carl"), "§4<<< §7Alice"));
		assertTrue(got(server.player("Carl"), "§4<<< §7Bob (got kicked)"));
		CraftPlayer fay = server.join("Fay", false);
		CraftPlayer gus = server.join("Gus", false);
		// The two new joiners take the arena slots the leavers freed: arena 1 at 1 64 0 and arena
		// 2 at 2 64 0.
		seconds(61);
		assertEquals(new Location(server.world, 1, 64, 0), fay.location);
		assertEquals(new Location(server.world, 2, 64, 0), gus.location);
	}

	@Test
	void theServerListShowsLobbyFullOrInGame() {
		server.load();
		for (int i = 0; i < 24; i++) {
			server.join("P" + i, false);
		}
		// Twenty-four players fill the lobby; one leaving turns it back to Lobby, and after the
		// countdown it reads InGame.
		assertEquals("§6§lFull", server.ping());
		server.quit("P0");
		assertEquals("§a§lLobby", server.ping());
		seconds(61);
		assertEquals("§3§lInGame", server.ping());
	}

	/** Five players are needed both at 60 and at 0; until then the check repeats every 10 seconds. */
	@Test
	void theCountdownWaitsForFivePlayersAt60AndAt0() throws Exception {
		statsOn();
		server.load();
		sql("sg", "DELETE FROM sgstats");
		CraftPlayer[] p = new CraftPlayer[5];
		for (int i = 0; i < 4; i++) {
			p[i] = server.join("P" + i, false);
		}
		seconds(11);
		assertEquals(2, count("Waiting for more players"));
		p[4] = server.join("P4", false);
		seconds(10);
		assertTrue(logged("The game starts in §e60 §3seconds"));
		server.quit("P4");
		seconds(60);
		// The fifth player left during the countdown, so at zero only four remain: one more
		// waiting notice and no teleport.
		assertEquals(3, count("Waiting for more players"));
		assertFalse(logged("teleported to the arena"));
		p[4] = server.join("P4", false);
		p[0].inventory.setItem(3, new ItemStack(Material.BREAD, 1));
		seconds(70);
		assertTrue(logged("All players will be teleported to the arena!"));
		assertTrue(logged("[Server] Whitelist on"));
		assertEquals("[]", p[0].inventory.toString());
		// The rejoined player is fifth, so he lands on arena 5 at 5 64 0; inventories are cleared
		// and each of the five gets a game counted.
		assertEquals(new Location(server.world, 5, 64, 0), p[4].location);
		assertEquals("5", sql("sg", "SELECT SUM(Games) FROM sgstats").get(0));
	}

	@Test
	void startShortensTheLobbyCountdownOnlyInTheLobby() {
		server.load();
		CraftPlayer alice = server.join("Alice", true);
		for (String name : new String[] { "Bob", "Carl", "Dave", "Erin" }) {
			server.join(name, false);
		}
		server.command("Bob", "start");
		assertTrue(got(server.player("Bob"), "You don't have permissions"));
		seconds(1);
		server.command("Alice", "start");
		assertTrue(got(alice, "The countdown has been shorted"));
		seconds(1);
		// After /start by an op the countdown jumps to five seconds, and the teleport follows five
		// seconds later.
		assertTrue(logged("The game starts in §e5 §3seconds"));
		seconds(5);
		assertTrue(logged("All players will be teleported to the arena!"));
		server.command("Alice", "start");
		assertTrue(got(alice, "The round has already begun"));
	}
}
