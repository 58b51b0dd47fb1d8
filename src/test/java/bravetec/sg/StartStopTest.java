package bravetec.sg;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class StartStopTest extends HostTest {

	@Test
	void startWritesDefaultsOpensTheServerCountsDownAndRemovesItems() throws Exception {
		// A known server: its log row is updated, and the items left from an earlier round go.
		sql("serverlog_db", "DELETE FROM iservers WHERE IP = ?", "");
		sql("serverlog_db", "INSERT INTO iservers(IP, Active, Language, Version) VALUES (?, ?, ?, ?)", "", "NO", "ENGLISH", "1.1.5");
		server.world.add(new CraftItem(server.world, new ItemStack(Material.BREAD, 1), new Location(server.world, 3, 64, 3)));
		server.load();
		assertTrue(server.world.items.isEmpty());
		assertEquals(1, connections("serverlog_db"));
		YamlConfiguration mysql = YamlConfiguration.loadConfiguration(new File(DATA, "mysql.yml"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(DATA, "config.yml"));
		assertEquals(asList("false", "3306"), asList(mysql.getString("mysql.enabled"), mysql.getString("mysql.port")));
		assertEquals(asList("hub", "restart", "true"), asList(config.getString("config.fallback.lobbyname"),
				config.getString("config.fallback.type"), config.getString("config.serverlog.enabled")));
		assertTrue(logged("[Server] Whitelist off"));
		seconds(1);
		assertTrue(logged("Waiting for more players"));
	}

	@Test
	void stopRemovesItemsAndClosesTheStatsConnection() throws Exception {
		statsOn();
		server.load();
		int open = connections("sg");
		server.join("Alice", false);
		server.pickup("Alice", Material.BREAD);
		assertEquals(1, server.world.items.size());
		server.shutdown();
		assertTrue(server.world.items.isEmpty());
		assertTrue(logged("[Server] item BREAD x1 removed"));
		assertEquals(open - 1, connections("sg"));
	}

	@Test
	void serverLogInsertsOrUpdatesThisServersRowAndSetsItInactiveAtStop() throws Exception {
		sql("serverlog_db", "DELETE FROM iservers WHERE IP = ?", "");
		String row = "SELECT CONCAT(Active, ' ', Language, ' ', Version) FROM iservers WHERE IP = ?";
		server.load();
		assertEquals(asList("YES ENGLISH 1.1.5"), sql("serverlog_db", row, ""));
		server.shutdown();
		assertEquals(asList("NO ENGLISH 1.1.5"), sql("serverlog_db", row, ""));
		server = new CraftServer(Collections.singletonList(new File(System.getProperty("plugin.classes"))));
		server.load();
		assertEquals(asList("YES ENGLISH 1.1.5"), sql("serverlog_db", row, ""));
	}

	@Test
	void statsCreateTheirTableAndReconnectEvery50Seconds() throws Exception {
		sql("sg", "DROP TABLE IF EXISTS sgstats");
		statsOn();
		server.load();
		assertEquals(asList("sgstats"), sql("sg", "SHOW TABLES LIKE ?", "sgstats"));
		String others = "SELECT ID FROM information_schema.PROCESSLIST WHERE USER = ? AND ID <> CONNECTION_ID()";
		List<String> before = sql("sg", others, "sg");
		seconds(50);
		List<String> after = sql("sg", others, "sg");
		assertEquals(before.size(), after.size());
		assertNotEquals(before, after);
	}
}
