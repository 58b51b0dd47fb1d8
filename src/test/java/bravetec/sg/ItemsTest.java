/*
 * Tests the in-round items: the spectator teleporter compass, the per-location chest loot, the
 * phase and spectator block on breaking, placing, dropping and pickup, and the per-player stats
 * hologram. Most tests start from running(), so three players are alive and any later joiner
 * becomes a spectator.
 */
package bravetec.sg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ItemsTest extends HostTest {

	@Test
	void theCompassListsTheAlivePlayersAndTeleportsToTheOneClicked() {
		CraftPlayer[] p = running();
		p[0].location = new Location(server.world, 7, 64, 7);
		CraftPlayer gina = server.join("Gina", true);
		// A right-click in the air by the new spectator must open a menu listing the three alive
		// players as heads, in join order.
		server.interact("Gina", Action.RIGHT_CLICK_AIR, null, null);
		assertEquals("[0: SKULL_ITEM:3 x1 \"ExampleDev\", 1: SKULL_ITEM:3 x1 \"Bob\", 2: SKULL_ITEM:3 x1 \"Carl\"]", gina.open.toString());
		// Slot 5 is empty, so this click must do nothing; slot 0 then moves the spectator to the
		// first player's spot at 7 64 7 and closes the menu.
		server.click("Gina", 5);
		server.click("Gina", 0);
		assertEquals(p[0].location, gina.location);
		assertNull(gina.open);
		assertEquals(PlayerRulesTest.COMPASS, gina.inventory.toString());
		// An alive player holding bread gets no menu, since only spectators with the named compass
		// do.
		p[1].inventory.setItem(0, new ItemStack(Material.BREAD, 1));
		server.interact("Bob", Action.RIGHT_CLICK_AIR, null, null);
		assertNull(p[1].open);
	}

	@Test
	void eachChestKeepsItsOwnRandomLootAndSpectatorsGetNone() {
		CraftPlayer[] p = running();
		server.interact("Bob", Action.RIGHT_CLICK_BLOCK, Material.CHEST, new Location(server.world, 10, 64, 10));
		Inventory first = p[1].open;
		List<Integer> filled = new ArrayList<Integer>();
		for (int i = 0; i < 27; i++) {
			if (first.getItem(i) != null) {
				filled.add(i);
			}
		}
		assertFalse(filled.isEmpty());
		assertFalse(got(p[1], "uses CHEST"));
		server.click("Bob", filled.get(0));
		server.interact("Bob", Action.RIGHT_CLICK_BLOCK, Material.CHEST, new Location(server.world, 10, 64, 10));
		// Opening the same spot again yields the very same inventory, minus the item just taken,
		// while another spot gets its own inventory.
		assertSame(first, p[1].open);
		assertNull(first.getItem(filled.get(0)));
		server.interact("Bob", Action.RIGHT_CLICK_BLOCK, Material.CHEST, new Location(server.world, 12, 64, 10));
		assertNotSame(first, p[1].open);
		CraftPlayer gina = server.join("Gina", true);
		server.interact("Gina", Action.RIGHT_CLICK_BLOCK, Material.CHEST, new Location(server.world, 10, 64, 10));
		assertFalse(got(gina, "SurvivalGames §7Chest"));
	}

	/** Breaking, placing, dropping and picking up: never for spectators, for nobody in the lobby, warm-up and end. */
	@Test
	void spectatorsAndTheLobbyWarmUpAndEndCannotChangeTheArenaOrItsItems() {
		server.load();
		CraftPlayer dev = server.join("ExampleDev", true);
		server.join("Bob", false);
		server.join("Carl", false);
		Location at = new Location(server.world, 4, 64, 4);
		dev.inventory.setItem(0, new ItemStack(Material.BREAD, 1));
		server.breakBlock("ExampleDev", Material.CHEST, at);
		server.place("ExampleDev", Material.CHEST, at);
		server.drop("ExampleDev");
		server.pickup("ExampleDev", Material.APPLE);
		// In the lobby all four actions are refused: no block changes, the bread stays, and the
		// one world item is the apple that was not picked up.
		assertTrue(server.world.blocks.isEmpty());
		assertEquals("[0: BREAD x1]", dev.inventory.toString());
		assertEquals(1, server.world.items.size());
		server.command("ExampleDev", "debug start");
		seconds(1);
		server.drop("ExampleDev");
		assertEquals("[0: BREAD x1]", dev.inventory.toString());
		// Thirty more seconds in, dropping works, so the world now holds two items.
		seconds(30);
		server.drop("ExampleDev");
		assertEquals(2, server.world.items.size());
		seconds(30);
		server.damage("Carl", 20, "Bob");
		server.tick(6);
		// The killed player is now a spectator, so his actions change nothing and his inventory is
		// just the compass.
		server.breakBlock("Carl", Material.CHEST, at);
		server.place("Carl", Material.CHEST, at);
		server.drop("Carl");
		server.pickup("Carl", Material.APPLE);
		assertTrue(server.world.blocks.isEmpty());
		assertEquals(PlayerRulesTest.COMPASS, server.player("Carl").inventory.toString());
		server.breakBlock("Bob", Material.CHEST, at);
		assertEquals(Material.AIR, server.world.blocks.get(at));
		// With the last rival dead the round ends after five seconds, and placing is refused
		// again, which leaves air.
		server.damage("ExampleDev", 20, "Bob");
		seconds(5);
		server.place("Bob", Material.CHEST, at);
		assertEquals(Material.AIR, server.world.blocks.get(at));
		server.shutdown();
		assertTrue(server.world.items.isEmpty());
		assertTrue(logged("[Server] item BREAD x1 removed"));
	}

	@Test
	void theStatsHologramShowsAJoinersOwnNumbersToHimAlone() throws Exception {
		startWithStats("Alice", 2, 0, 1, 3);
		CraftPlayer bob = server.join("Bob", false);
		server.tick(1);
		bob.received.clear();
		CraftPlayer alice = server.join("Alice", false);
		server.tick(1);
		String[] lines = { "§eSurvivalGames §6§lStats", " ", "§3Kills: §e2", "§3Deaths: §e0", "§3Games won: §e1", "§3Games played: §e3" };
		for (int i = 0; i < lines.length; i++) {
			// Six lines stand at the hologram point 0 66 0, each 0.25 lower than the one before;
			// the third, Kills, sits at 65.5.
			assertTrue(got(alice, "spawns armor stand \"" + lines[i] + "\" at world 0.0 " + (66 - 0.25 * i) + " 0.0, name shown, invisible, no gravity"));
		}
		// The earlier joiner, whose received text was cleared, sees none of them.
		assertFalse(got(bob, "armor stand"));
	}
}
