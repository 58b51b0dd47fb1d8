package bravetec.sg;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the plug-in as the host does: the stand-in server loads target/classes through a fresh
 * class loader, and the tests read what players received, the files and the databases.
 */
abstract class HostTest {

	/**
	 * A path relative to the working directory, where the host keeps the plug-in's files.
	 */
	static final File DATA = new File("plugins/SurvivalGames");
	CraftServer server;

	/** An empty plug-in folder but for spawn.yml: lobby 0 64 5, arena N at N 64 0, deathmatch N at N 70 0, their spectators at 0 80 0, hologram 0 66 0. */
	@BeforeEach
	void newServer() throws IOException {
		// Each test starts with only spawn.yml, so no config, mysql.yml or stats carry over
		// between tests.
		delete(DATA);
		YamlConfiguration spawn = new YamlConfiguration();
		point(spawn, "Lobby.1", 0, 64, 5);
		point(spawn, "Deathmatchspectator.1", 0, 80, 0);
		point(spawn, "hologram.1", 0, 66, 0);
		// Arena and Deathmatch points 1 to 24 sit at x = N. Arena 5 is at 5 64 0, and deathmatch 2
		// at 2 70 0.
		for (int n = 1; n <= 24; n++) {
			point(spawn, "Arena." + n, n, 64, 0);
			point(spawn, "Deathmatch." + n, n, 70, 0);
		}
		spawn.save(new File(DATA, "spawn.yml"));
		// The plugin.classes property has to be set for the run, since new File(null) throws.
		server = new CraftServer(Collections.singletonList(new File(System.getProperty("plugin.classes"))));
	}

	@AfterEach
	void stopServer() {
		server.shutdown();
	}

	static void point(YamlConfiguration cfg, String path, double x, double y, double z) {
		cfg.set(path + ".World", "world");
		cfg.set(path + ".X", x);
		cfg.set(path + ".Y", y);
		cfg.set(path + ".Z", z);
	}

	/**
	 * Children go first because File.delete fails on a non-empty folder. A path that does not
	 * exist is left as it is.
	 */
	static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	static void write(String file, String yaml) throws IOException {
		Files.write(new File(DATA, file).toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	static void statsOn() throws IOException {
		// enabled and port are quoted so they load as strings.
		write("mysql.yml", "mysql:\n  enabled: 'true'\n  hostname: localhost\n  database: sg\n  user: sg\n  password: sg\n  port: '3306'\n");
	}

	/** Stats on and the plug-in started, with one row in sgstats. */
	void startWithStats(String name, int kills, int deaths, int wins, int games) throws Exception {
		statsOn();
		server.load();
		// Emptied so that the inserted row is the only one.
		sql("sg", "DELETE FROM sgstats");
		sql("sg", "INSERT INTO sgstats(Username, Kills, Deaths, Wins, Games) VALUES (?, ?, ?, ?, ?)", name, kills, deaths, wins, games);
	}

	/** The first column of each row, or nothing for an update; serverlog_db is read with the server log's user. */
	static List<String> sql(String database, String statement, Object... values) throws SQLException {
		// Only serverlog_db uses the server log's user; every other database is reached as sg.
		boolean log = database.equals("serverlog_db");
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + database,
				log ? "serverlog_user" : "sg", log ? "SERVERLOG_PASSWORD_PLACEHOLDER" : "sg");
				PreparedStatement st = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based.
				st.setObject(i + 1, values[i]);
			}
			List<String> rows = new ArrayList<String>();
			// execute returns true only when there is a result set, so an update yields an empty
			// list.
			if (st.execute()) {
				ResultSet rs = st.getResultSet();
				while (rs.next()) {
					rows.add(rs.getString(1));
				}
			}
			return rows;
		}
	}

	/** The connections of the database's user, the asking one among them. */
	static int connections(String database) throws SQLException {
		// The count includes this query's own connection, so an otherwise idle user reads 1.
		return Integer.parseInt(sql(database, "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = SUBSTRING_INDEX(USER(), '@', 1)").get(0));
	}

	void seconds(int s) {
		// At 20 ticks a second, seconds(3) runs 60 ticks.
		server.tick(s * 20);
	}

	static boolean got(CraftPlayer p, String text) {
		// Messages are joined with newlines, so the text may span several consecutive messages.
		return String.join("\n", p.received).contains(text);
	}

	boolean logged(String text) {
		return String.join("\n", server.log).contains(text);
	}

	int count(String text) {
		int n = 0;
		for (String line : server.log) {
			// Counts lines, not occurrences: two hits on one line count once.
			n += line.contains(text) ? 1 : 0;
		}
		return n;
	}

	/** ExampleDev (an op), Bob and Carl join the lobby, and /debug start skips it: the warm-up runs. */
	CraftPlayer[] running() {
		server.load();
		CraftPlayer[] p = { server.join("ExampleDev", true), server.join("Bob", false), server.join("Carl", false) };
		server.command("ExampleDev", "debug start");
		seconds(1);
		return p;
	}
}
