/*
 * Tests what separates alive players from spectators: how round joiners and killed players become
 * hidden creative spectators with the teleporter compass, whom chat reaches in each phase, when
 * damage counts, and that spectators cannot interact with blocks.
 */
package bravetec.sg;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class PlayerRulesTest extends HostTest {

	/**
	 * This is the inventory text of a spectator holding only the teleporter compass, and ItemsTest
	 * checks it too.
	 */
	static final String COMPASS = "[0: COMPASS x1 \"§6Player Teleporter\"]";

	@Test
	void aJoinerDuringTheRoundBecomesAHiddenSpectatorWithTheCompass() {
		CraftPlayer[] p = running();
		CraftPlayer gina = server.join("Gina", true);
		assertFalse(logged(">>> §7Gina"));
		assertEquals(GameMode.CREATIVE, gina.gameMode);
		assertEquals(COMPASS, gina.inventory.toString());
		assertTrue(p[1].hidden.contains(gina));
	}

	@Test
	void chatReachesAllFromTheAliveOnlySpectatorsFromSpectatorsAndAllAtTheEnd() {
		server.load();
		CraftPlayer dev = server.join("ExampleDev", true);
		CraftPlayer bob = server.join("Bob", false);
		server.chat("Bob", "lobby");
		assertTrue(got(dev, "§7Bob §8» §flobby"));
		server.command("ExampleDev", "debug start");
		seconds(1);
		CraftPlayer gina = server.join("Gina", true);
		server.chat("Bob", "round");
		assertTrue(got(gina, "§7Bob §8» §fround"));
		server.chat("Gina", "dead");
		// A spectator's message carries the DEAD prefix and reaches only spectators, so the alive
		// player never sees it.
		assertTrue(got(gina, "§cDEAD §8| §7Gina §8» §fdead"));
		assertFalse(got(bob, "dead"));
		seconds(60);
		server.damage("Bob", 20, "ExampleDev");
		seconds(5);
		server.chat("Gina", "end");
		// Once the round has ended, spectator chat reaches everyone in the plain format again.
		assertTrue(got(dev, "§7Gina §8» §fend"));
	}

	@Test
	void damageCountsOnlyInGameAndNeverToOrFromSpectators() {
		server.load();
		CraftPlayer dev = server.join("ExampleDev", true);
		CraftPlayer bob = server.join("Bob", false);
		server.join("Carl", false);
		server.damage("Bob", 1, null);
		server.damage("Bob", 1, "Carl");
		server.command("ExampleDev", "debug start");
		seconds(1);
		server.damage("Bob", 1, "Carl");
		seconds(30);
		server.damage("Bob", 1, "Carl");
		// Through the warm-up and the thirty seconds after it, no damage lands, so health stays at
		// the full 20.
		assertEquals(20, bob.health);
		seconds(30);
		server.damage("Bob", 1, null);
		server.damage("Bob", 1, "Carl");
		// Sixty seconds after debug start both environmental and player damage count, one point
		// each, so 20 becomes 18.
		assertEquals(18, bob.health);
		CraftPlayer gina = server.join("Gina", true);
		server.damage("Gina", 1, "Bob");
		server.damage("Bob", 1, "Gina");
		// Spectators can neither be hurt nor hurt others, so the two healths stay at 20 and 18.
		assertEquals(asList(20.0, 18.0), asList(gina.health, bob.health));
		server.damage("Bob", 20, "ExampleDev");
		server.damage("Carl", 20, "ExampleDev");
		seconds(5);
		server.damage("ExampleDev", 1, null);
		assertEquals(20, dev.health);
	}

	@Test
	void aKilledPlayerBecomesASpectatorAndTheKillIsCounted() throws Exception {
		statsOn();
		CraftPlayer[] p = running();
		sql("sg", "DELETE FROM sgstats");
		seconds(60);
		server.damage("Carl", 20, "Bob");
		assertTrue(got(p[2], "§a§l+1 Death"));
		assertTrue(got(p[2], "§cYou are now spectator!"));
		assertTrue(got(p[1], "§a§l+1 Kill"));
		assertTrue(got(p[1], "hears LEVEL_UP"));
		// The normal death message is suppressed; the kill is announced three ticks later and the
		// compass is given three ticks after that.
		assertFalse(logged("was slain"));
		assertEquals(GameMode.CREATIVE, p[2].gameMode);
		assertTrue(p[0].hidden.contains(p[2]));
		server.tick(3);
		assertTrue(got(p[0], "§cCarl §3got killed by §aBob"));
		assertTrue(got(p[0], "§e2 §3players remaining"));
		server.tick(3);
		assertEquals(COMPASS, p[2].inventory.toString());
		// The table was emptied beforehand, so the rows show exactly this one kill and one death.
		assertEquals(asList("Bob 1 0", "Carl 0 1"), sql("sg", "SELECT CONCAT_WS(' ', Username, Kills, Deaths) FROM sgstats ORDER BY Username"));
	}

	@Test
	void spectatorsCannotUseDoorsButtonsLeversOrAnythingElse() {
		CraftPlayer[] p = running();
		CraftPlayer gina = server.join("Gina", true);
		Location at = new Location(server.world, 4, 64, 4);
		for (Material m : new Material[] { Material.WOODEN_DOOR, Material.STONE_BUTTON, Material.LEVER, Material.CHEST }) {
			server.interact("Gina", Action.RIGHT_CLICK_BLOCK, m, at);
		}
		server.interact("Gina", Action.LEFT_CLICK_BLOCK, Material.LEVER, at);
		// For a spectator no right-click on a door, button, lever or chest reaches the block, and
		// neither does a left-click, while an alive player can still use the lever.
		assertFalse(got(gina, "uses"));
		server.interact("Bob", Action.RIGHT_CLICK_BLOCK, Material.LEVER, at);
		assertTrue(got(p[1], "uses LEVER"));
	}
}
