/*
 * Runs one Survival Games round per server start as a Bukkit plugin. One-second repeating
 * scheduler tasks chain lobby countdown, warm-up, grace period, open play, deathmatch countdown
 * and deathmatch, and each hands over by starting the next task and cancelling its own. A separate
 * watcher task, started when the lobby ends, closes the round as soon as the shared alive list
 * holds one player or none. Phases are published through static flags. /set writes spawn points to
 * spawn.yml, stats go through Stats when mysql.yml enables them, and an end timer moves everyone
 * to the lobby server before stopping or reloading.
 */
package bravetec.sg.main;

import bravetec.sg.io.MySQL;
import bravetec.sg.io.ioMySQL;
import bravetec.sg.listener.KistenListener;
import bravetec.sg.listener.PlayerAsyncChatListener;
import bravetec.sg.listener.PlayerCancelListener;
import bravetec.sg.listener.PlayerDamageListener;
import bravetec.sg.listener.PlayerDeathListener;
import bravetec.sg.listener.PlayerInteractListener;
import bravetec.sg.listener.PlayerJoinListener;
import bravetec.sg.listener.PlayerLeaveListener;
import bravetec.sg.listener.PlayerQuitListener;
import bravetec.sg.listener.Scheduler_Hologram;
import bravetec.sg.listener.ServerListPingListener;
import bravetec.sg.listener.SpectatorCompass;
import bravetec.sg.listener.Stats;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin and as a listener for join, move and death events, and registers itself
 * as a listener in onEnable. Player lists, phase flags and configs are static, so they can be read
 * through the class name; timer counters and task ids are instance fields, reached through
 * getInstance.
 */
public class SurvivalGames extends JavaPlugin implements Listener {
	
	/**
	 * Players who watch instead of play; when the deathmatch starts, each one is teleported to the
	 * single deathmatch spectator point.
	 */
	public static ArrayList<Player> spectator = new ArrayList<Player>();
	/**
	 * Players still in the round. Its size drives every end-of-phase decision: InGame moves on at
	 * 4 or fewer, DeathMatchBegin places 2, 3 or 4 entries, and OnePlayer ends the round at 1 or
	 * 0. Insertion order matters because deathmatch slots are taken by index.
	 */
	public static ArrayList<Player> alive = new ArrayList<Player>();
	
	/**
	 * Spawn groups: players in list N are teleported to the Arena.N point from spawn.yml when the
	 * lobby countdown ends, and again on any move by an alive player during warm-up. A player
	 * absent from all 24 lists is not teleported to an arena point by this class.
	 */
	public static ArrayList<Player> p1 = new ArrayList<>();
	public static ArrayList<Player> p2 = new ArrayList<>();
	public static ArrayList<Player> p3 = new ArrayList<>();
	public static ArrayList<Player> p4 = new ArrayList<>();
	public static ArrayList<Player> p5 = new ArrayList<>();
	public static ArrayList<Player> p6 = new ArrayList<>();
	public static ArrayList<Player> p7 = new ArrayList<>();
	public static ArrayList<Player> p8 = new ArrayList<>();
	public static ArrayList<Player> p9 = new ArrayList<>();
	public static ArrayList<Player> p10 = new ArrayList<>();
	public static ArrayList<Player> p11 = new ArrayList<>();
	public static ArrayList<Player> p12 = new ArrayList<>();
	public static ArrayList<Player> p13 = new ArrayList<>();
	public static ArrayList<Player> p14 = new ArrayList<>();
	public static ArrayList<Player> p15 = new ArrayList<>();
	public static ArrayList<Player> p16 = new ArrayList<>();
	public static ArrayList<Player> p17 = new ArrayList<>();
	public static ArrayList<Player> p18 = new ArrayList<>();
	public static ArrayList<Player> p19 = new ArrayList<>();
	public static ArrayList<Player> p20 = new ArrayList<>();
	public static ArrayList<Player> p21 = new ArrayList<>();
	public static ArrayList<Player> p22 = new ArrayList<>();
	public static ArrayList<Player> p23 = new ArrayList<>();
	public static ArrayList<Player> p24 = new ArrayList<>();
	
	
	/**
	 * Deathmatch slots, filled from alive by index when the deathmatch countdown ends:
	 * alive.get(0) goes to dm1, get(1) to dm2 and so on, and each list's players go to the
	 * matching Deathmatch.N point.
	 */
	public static ArrayList<Player> dm1 = new ArrayList<>();
	public static ArrayList<Player> dm2 = new ArrayList<>();
	public static ArrayList<Player> dm3 = new ArrayList<>();
	public static ArrayList<Player> dm4 = new ArrayList<>();
	
	/**
	 * One inventory per location. The map is an instance field, so code outside this class needs
	 * the plugin object, such as the one passed to the KistenListener constructor, to reach it.
	 */
	public HashMap<Location, Inventory> sgchest = new HashMap<>();
	
	/**
	 * Phase flags: the lobby, warm-up, grace and play tasks each set exactly one of these true on
	 * every run. The deathmatch countdown and deathmatch tasks set none, so ingame stays true
	 * through both; OnePlayer sets ende when it ends the round.
	 */
	public static boolean lobbyphase;
	public static boolean warmup;
	public static boolean frieden;
	public static boolean ingame;
	public static boolean ende;
	
	/**
	 * Each int below without "time" in its name holds the task id returned by
	 * scheduleSyncRepeatingTask, so the task can be cancelled later; the matching time field is
	 * that task's countdown, lowered by one on each one-second run.
	 */
	public int lobby;
	/**
	 * 61 because the task decrements before it checks: the first run makes it 60, the first
	 * announcement. /start sets it to 6, and a lobby with too few players resets it to 70.
	 */
	public int lobbytime = 60+1;
	public int warmupphase;
	/**
	 * Warm-up length: the first run makes it 29 and the hand-over happens at 0, 29 seconds after
	 * WarmUp is called.
	 */
	public int warmuptime = 30;
	public int schutz;
	/**
	 * Grace period length, counted the same way: the first run makes it 29 and InGame starts when
	 * it reaches 0.
	 */
	public int schutztime = 30;
	public int ingamephase;
	/**
	 * Seconds between alive-count checks during open play; set back to 5 after each check that
	 * finds more than 4 players.
	 */
	public int ingametime = 5;
	public int deathmatchbegin;
	/**
	 * 31, so the first run announces 30 seconds; players are placed when it reaches 0, 30 seconds
	 * after DeathMatchBegin is called.
	 */
	public int deathmatchbegintime = 30+1;
	public int deathmatch;
	/**
	 * 300 seconds, so a deathmatch with more than one player still alive is declared drawn about
	 * five minutes after it starts.
	 */
	public int deathmatchtime = 60*5;
	public int oneplayer;
	/**
	 * Seconds between the watcher's checks of the alive count; set back to 5 only while more than
	 * one player is alive.
	 */
	public int oneplayertime = 5;
	public int end;
	/**
	 * 16, so the first run is 15, when the credits are broadcast; players are sent off at 1 and
	 * the server stops or reloads at 0.
	 */
	public int endtime = 15+1;
	public int mysqlanfrage;
	/**
	 * Reconnect interval for the stats database: lowered once a second and set back to 50 after
	 * each reconnect.
	 */
	public int mysqlanfragetime = 50;
	
	/**
	 * Set in onEnable and cleared in onDisable; read through getInstance.
	 */
	static SurvivalGames instance;
	
	/**
	 * spawn.yml holds every point written by /set: Lobby.1, Arena.1 to 24, Deathmatch.1 to 4,
	 * Spectator.1, Deathmatchspectator.1 and hologram.1. All three files are loaded once, when the
	 * class is initialized, and kept in memory; /set changes the in-memory copy and then saves it.
	 */
	public static File file = new File("plugins/SurvivalGames", "spawn.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * mysql.yml holds the stats database settings; loadConfig fills it with defaults when its
	 * mysql section is missing.
	 */
	public static File file1 = new File("plugins/SurvivalGames", "mysql.yml");
	public static FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
	/**
	 * config.yml holds the fallback lobby server name, the end action (restart or reload) and the
	 * server log switch; loadConfig2 writes defaults when its config section is missing.
	 */
	public static File file2 = new File("plugins/SurvivalGames", "config.yml");
	public static FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
	
	@Override
	public void onEnable() {
		// Registers this class itself, so onJoin, onMove and onDeath receive events alongside the
		// listeners registered below.
		Bukkit.getPluginManager().registerEvents(this, this);
		// Set early, so getInstance returns this object to any code that runs during the rest of
		// enabling.
		instance = this;
		
		//LISTENER
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);
		// This listener and KistenListener get the plugin object in their constructors; the other
		// listeners are built without it.
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeathListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerLeaveListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerAsyncChatListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerCancelListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new SpectatorCompass(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new ServerListPingListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerDamageListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new KistenListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		
		String pw = "SERVERLOG_PASSWORD_PLACEHOLDER";
		
		// Bukkit only sends plugin messages on channels registered as outgoing, and connectLobby
		// sends on this one.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// The lobby accepts anyone; in this class the whitelist is turned on only when the round
		// starts or ends.
		Bukkit.getServer().setWhitelist(false);
		
		
		// The countdown task first runs on a later server tick, so the flag values set just below
		// are in place when it starts; after that it sets them again on every run.
		Lobbyphase();
		lobbyphase = true;
		warmup = false;
		frieden = false;
		ingame = false;
		ende = false;
		
		//SERVERLOG
		String hst = "serverlog-db.example";
    	String data = "serverlog_db";
    	String usr = "serverlog_user";
    	String prt = "3306";
    	
    	Bukkit.getServer().setWhitelist(false);
    	
    	//CONFIG
    	loadConfig();
    	// Both config loaders must run before the reads below: on a first start they write the
    	// default mysql.enabled and config.serverlog.enabled values, so getString returns a value
    	// for each.
    	loadConfig2();
		
		//MYSQL config
		String enabled = cfg1.getString("mysql.enabled");
		
		// Only the strings true and false, in any letter case, are acted on; any other value
		// connects nothing and prints nothing.
		if(enabled.equalsIgnoreCase("true")) {
			
			String hostname = cfg1.getString("mysql.hostname");
			String database = cfg1.getString("mysql.database");
			String user = cfg1.getString("mysql.user");
			String password = cfg1.getString("mysql.password");
			String port = cfg1.getString("mysql.port");
			// Removes any apostrophes, so a port stored with quotes, such as '3306', reaches the
			// connection as 3306.
			port = port.replace("'", "");
			
			System.out.println("[SurvivalGames] [MYSQL] MySQL connected and stats are useable!");
			
			// The table statement below uses MySQL.con, so the connection has to be opened first.
			MySQL.connect(hostname, port, database, user, password);
			try {
				Statement st = MySQL.con.createStatement();
				// One row per player name with four counters; every Stats.setStats call in this
				// class passes them in this column order: kills, deaths, wins, games.
				st.executeUpdate("CREATE TABLE IF NOT EXISTS sgstats(Username varchar(100),Kills int(100),Deaths int(100),Wins int(100),Games int(100))");
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// The periodic reconnect is started only when stats are enabled, so its
			// MySQL.disconnect call is not reached otherwise.
			MySQLAnfrage();
		}
		// With stats off, /stats answers with a notice, and the stats updates on death, win and
		// round start are all skipped.
		if (enabled.equalsIgnoreCase("false")) {
			System.out.println("[SurvivalGames] [MYSQL] MySQL deactivated. If you need Stats go to mysql.yml, enable it and put the datas in it");
		}
		
		//SERVERLOG
		String logenabled = cfg2.getString("config.serverlog.enabled");
		// loadConfig2 writes true as the default, so this report runs on a first start unless
		// config.yml is changed.
		if(logenabled.equalsIgnoreCase("true")) {
			
			try {
				String activated = "YES";
				String lga = "ENGLISH";
				String version = "1.1.5";
				// Uses the host, database, user, port and password fixed in this method, not the
				// values from mysql.yml, and a separate connection held in ioMySQL.con1.
				ioMySQL.connect1(hst, prt, data, usr, pw);
				Statement st = ioMySQL.con1.createStatement();
				ResultSet rs = null;
				// Rows in iservers are keyed by the server IP that Bukkit reports.
				rs = st.executeQuery("SELECT * FROM iservers WHERE IP = '"+ Bukkit.getServer().getIp() +"'");
				// An empty result means this server has no row yet, so one is inserted with Active
				// set to YES together with the language and version strings.
				if(!rs.next()) {
		    		Statement st2 = ioMySQL.con1.createStatement();
		    		st2.executeUpdate("INSERT INTO iservers(IP, Active, Language, Version) VALUES ('"+ Bukkit.getServer().getIp() +"', '"+ activated +"', '"+ lga +"', '"+ version +"')");
		    		ioMySQL.disconnect();
		    	} else {
		    		// A known server only gets its entry updated
		    		st.executeUpdate("UPDATE iservers SET Active='"+ activated +"', Language='"+ lga +"', Version='"+ version +"' WHERE IP='"+ Bukkit.getServer().getIp() +"'");
		    		ioMySQL.disconnect();
		    	}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		
		
		// Deletes every dropped item entity in every loaded world before the lobby opens;
		// onDisable repeats the same sweep.
		for(World w : Bukkit.getWorlds()){
			for(Entity e : w.getEntities()){
				if(e instanceof Item){
					e.remove();
				}
			}
		}
	} 
	
	/**
	 * Runs when the server stops or reloads, including the stop or reload started by the end
	 * timer. Order: remove items, close the stats connection, clear the instance, then mark this
	 * server inactive in the server log.
	 */
	public void onDisable() {
		
		String pw = "SERVERLOG_PASSWORD_PLACEHOLDER";
		
		for(World w : Bukkit.getWorlds()){
			for(Entity e : w.getEntities()){
				if(e instanceof Item){
					e.remove();
				}
			}
		}
		
		String enabled = cfg1.getString("mysql.enabled");
		// The stats connection is closed only when it was opened, which onEnable does under the
		// same check.
		if(enabled.equalsIgnoreCase("true")) {
			MySQL.disconnect();
		}
		// From here on getInstance returns null.
		instance = null;
		
		//SERVERLOG
		String logenabled = cfg2.getString("config.serverlog.enabled");
		// Mirrors the start-up report: same fixed connection settings and the same IP key, with
		// Active set to NO.
		if(logenabled.equalsIgnoreCase("true")) {
			
			String hst = "serverlog-db.example";
	    	String data = "serverlog_db";
	    	String usr = "serverlog_user";
	    	String prt = "3306";
			try {
				String deactivated = "NO";
				String lga = "ENGLISH";
				String version = "1.1.5";
				ioMySQL.connect1(hst, prt, data, usr, pw);
				Statement st = ioMySQL.con1.createStatement();
				st.executeUpdate("UPDATE iservers SET Active='"+ deactivated +"', Language='"+ lga +"', Version='"+ version +"' WHERE IP='"+ Bukkit.getServer().getIp() +"'");
				ioMySQL.disconnect();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns null before onEnable has run and after onDisable.
	 */
	public static SurvivalGames getInstance(){
		return instance;
		}
	
	/**
	 * Writes default mysql.yml content on a first start. If the mysql section already exists
	 * nothing is changed, even when single keys inside it are missing.
	 */
	private void loadConfig(){
		
		if(!cfg1.isSet("mysql")){
			
			// Stats start disabled; the remaining values are sample text that has to be replaced
			// before enabled is set to true.
			cfg1.set("mysql.enabled", "false");
			cfg1.set("mysql.hostname", "hosturl");
			cfg1.set("mysql.database", "datenbank");
			cfg1.set("mysql.user", "username");
			cfg1.set("mysql.password", "passwort");
			cfg1.set("mysql.port", "3306");
			
			try {
				// A failed save is only printed; the defaults stay in memory for this run.
				cfg1.save(file1);
				System.out.println("[SurvivalGames] mysql.yml doesn't exist and got created!");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(cfg1.isSet("mysql")) {
			System.out.println("[SurvivalGames] mysql.yml already exists and got loaded!");
		}
	}
	
/**
 * Same pattern as loadConfig, for config.yml: defaults are written only when the whole config
 * section is absent.
 */
private void loadConfig2(){
		
		if(!cfg2.isSet("config")){
			
			cfg2.set("config.fallback.lobbyname", "hub");
			// restart makes the end timer shut the server down, reload makes it reload, and any
			// other value leaves the server running.
			cfg2.set("config.fallback.type", "restart");
			cfg2.set("config.serverlog.enabled", "true");
			
			try {
				cfg2.save(file2);
				System.out.println("[SurvivalGames] Datei config.yml existiert nicht und wurde erstellt!");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		} else if(cfg1.isSet("mysql")) {
			System.out.println("[SurvivalGames] Datei config.yml existiert bereits und wurde geladen!");
		}
	}
	
	/**
	 * Asks the proxy in front of the server to move this player to the server named in
	 * config.fallback.lobbyname. Needs the channel registered in onEnable.
	 */
	public void connectLobby(Player p) {
		
		String getconfiglobby = cfg2.getString("config.fallback.lobbyname");
		
		ByteArrayOutputStream b = new ByteArrayOutputStream();
	    DataOutputStream out = new DataOutputStream(b);
	    
	    try {
	      // The BungeeCord Connect message: the subchannel name, then the target server name, each
	      // written as a length-prefixed UTF string.
	      out.writeUTF("Connect");
	      out.writeUTF(getconfiglobby);
	    } catch (IOException e1) {
	      e1.printStackTrace();
	    }
	    
	    p.sendPluginMessage(this, "BungeeCord", b.toByteArray());
		
	}
	
	/**
	 * On each join, builds a Scheduler_Hologram for the player and, 3 ticks later, teleports them
	 * to the lobby point.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		
		new Scheduler_Hologram(p);
		
		// Runs 3 ticks after the join event instead of inside it. Needs Lobby.1 to exist in
		// spawn.yml, which /set lobby writes.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			
			public void run() {
				//LOBBY SPIELER
				World w = Bukkit.getWorld(cfg.getString("Lobby.1.World"));
				double x = cfg.getDouble("Lobby.1.X");
				double y = cfg.getDouble("Lobby.1.Y");
				double z = cfg.getDouble("Lobby.1.Z");
				float yaw = (float) cfg.getDouble("Lobby.1.Yaw");
				float pitch = (float) cfg.getDouble("Lobby.1.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p.teleport(loc);
			}
			
		}, 3L);
	}
	
	/**
	 * Holds players on their spawn points during warm-up.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		
		Player p = e.getPlayer();
		
		// Only moves during warm-up count, and only when the mover is in alive; spectators can
		// move freely.
		if(warmup){
			if(alive.contains(p)){
				
				// Any move by one alive player teleports every player in all 24 spawn groups back
				// to their points, not just the mover. Example: a player in p3 steps forward, and
				// the players in p1 through p24 are all placed again.
				for(Player p1 : SurvivalGames.p1){
				// The point is read again from the in-memory spawn.yml for each player in the
				// group on every such move.
				World w = Bukkit.getWorld(cfg.getString("Arena.1.World"));
				double x = cfg.getDouble("Arena.1.X");
				double y = cfg.getDouble("Arena.1.Y");
				double z = cfg.getDouble("Arena.1.Z");
				float yaw = (float) cfg.getDouble("Arena.1.Yaw");
				float pitch = (float) cfg.getDouble("Arena.1.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p1.teleport(loc);
				}
				
				for(Player p2 : SurvivalGames.p2){
				World w = Bukkit.getWorld(cfg.getString("Arena.2.World"));
				double x = cfg.getDouble("Arena.2.X");
				double y = cfg.getDouble("Arena.2.Y");
				double z = cfg.getDouble("Arena.2.Z");
				float yaw = (float) cfg.getDouble("Arena.2.Yaw");
				float pitch = (float) cfg.getDouble("Arena.2.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p2.teleport(loc);
				}
				
				for(Player p3 : SurvivalGames.p3){
				World w = Bukkit.getWorld(cfg.getString("Arena.3.World"));
				double x = cfg.getDouble("Arena.3.X");
				double y = cfg.getDouble("Arena.3.Y");
				double z = cfg.getDouble("Arena.3.Z");
				float yaw = (float) cfg.getDouble("Arena.3.Yaw");
				float pitch = (float) cfg.getDouble("Arena.3.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p3.teleport(loc);
				}
				
				for(Player p4 : SurvivalGames.p4){
				World w = Bukkit.getWorld(cfg.getString("Arena.4.World"));
				double x = cfg.getDouble("Arena.4.X");
				double y = cfg.getDouble("Arena.4.Y");
				double z = cfg.getDouble("Arena.4.Z");
				float yaw = (float) cfg.getDouble("Arena.4.Yaw");
				float pitch = (float) cfg.getDouble("Arena.4.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p4.teleport(loc);
				}
				
				for(Player p5 : SurvivalGames.p5){
				World w = Bukkit.getWorld(cfg.getString("Arena.5.World"));
				double x = cfg.getDouble("Arena.5.X");
				double y = cfg.getDouble("Arena.5.Y");
				double z = cfg.getDouble("Arena.5.Z");
				float yaw = (float) cfg.getDouble("Arena.5.Yaw");
				float pitch = (float) cfg.getDouble("Arena.5.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p5.teleport(loc);
				}
				
				for(Player p6 : SurvivalGames.p6){
				World w = Bukkit.getWorld(cfg.getString("Arena.6.World"));
				double x = cfg.getDouble("Arena.6.X");
				double y = cfg.getDouble("Arena.6.Y");
				double z = cfg.getDouble("Arena.6.Z");
				float yaw = (float) cfg.getDouble("Arena.6.Yaw");
				float pitch = (float) cfg.getDouble("Arena.6.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p6.teleport(loc);
				}
				
				for(Player p7 : SurvivalGames.p7){
				World w = Bukkit.getWorld(cfg.getString("Arena.7.World"));
				double x = cfg.getDouble("Arena.7.X");
				double y = cfg.getDouble("Arena.7.Y");
				double z = cfg.getDouble("Arena.7.Z");
				float yaw = (float) cfg.getDouble("Arena.7.Yaw");
				float pitch = (float) cfg.getDouble("Arena.7.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p7.teleport(loc);
				}
				
				for(Player p8 : SurvivalGames.p8){
				World w = Bukkit.getWorld(cfg.getString("Arena.8.World"));
				double x = cfg.getDouble("Arena.8.X");
				double y = cfg.getDouble("Arena.8.Y");
				double z = cfg.getDouble("Arena.8.Z");
				float yaw = (float) cfg.getDouble("Arena.8.Yaw");
				float pitch = (float) cfg.getDouble("Arena.8.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p8.teleport(loc);
				}
				
				for(Player p9 : SurvivalGames.p9){
				World w = Bukkit.getWorld(cfg.getString("Arena.9.World"));
				double x = cfg.getDouble("Arena.9.X");
				double y = cfg.getDouble("Arena.9.Y");
				double z = cfg.getDouble("Arena.9.Z");
				float yaw = (float) cfg.getDouble("Arena.9.Yaw");
				float pitch = (float) cfg.getDouble("Arena.9.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p9.teleport(loc);
				}
				
				for(Player p10 : SurvivalGames.p10){
				World w = Bukkit.getWorld(cfg.getString("Arena.10.World"));
				double x = cfg.getDouble("Arena.10.X");
				double y = cfg.getDouble("Arena.10.Y");
				double z = cfg.getDouble("Arena.10.Z");
				float yaw = (float) cfg.getDouble("Arena.10.Yaw");
				float pitch = (float) cfg.getDouble("Arena.10.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p10.teleport(loc);
				}
				
				for(Player p11 : SurvivalGames.p11){
				World w = Bukkit.getWorld(cfg.getString("Arena.11.World"));
				double x = cfg.getDouble("Arena.11.X");
				double y = cfg.getDouble("Arena.11.Y");
				double z = cfg.getDouble("Arena.11.Z");
				float yaw = (float) cfg.getDouble("Arena.11.Yaw");
				float pitch = (float) cfg.getDouble("Arena.11.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p11.teleport(loc);
				}
				
				for(Player p12 : SurvivalGames.p12){
				World w = Bukkit.getWorld(cfg.getString("Arena.12.World"));
				double x = cfg.getDouble("Arena.12.X");
				double y = cfg.getDouble("Arena.12.Y");
				double z = cfg.getDouble("Arena.12.Z");
				float yaw = (float) cfg.getDouble("Arena.12.Yaw");
				float pitch = (float) cfg.getDouble("Arena.12.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p12.teleport(loc);
				}
				
				for(Player p13 : SurvivalGames.p13){
				World w = Bukkit.getWorld(cfg.getString("Arena.13.World"));
				double x = cfg.getDouble("Arena.13.X");
				double y = cfg.getDouble("Arena.13.Y");
				double z = cfg.getDouble("Arena.13.Z");
				float yaw = (float) cfg.getDouble("Arena.13.Yaw");
				float pitch = (float) cfg.getDouble("Arena.13.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p13.teleport(loc);
				}
				
				for(Player p14 : SurvivalGames.p14){
				World w = Bukkit.getWorld(cfg.getString("Arena.14.World"));
				double x = cfg.getDouble("Arena.14.X");
				double y = cfg.getDouble("Arena.14.Y");
				double z = cfg.getDouble("Arena.14.Z");
				float yaw = (float) cfg.getDouble("Arena.14.Yaw");
				float pitch = (float) cfg.getDouble("Arena.14.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p14.teleport(loc);
				}
				
				for(Player p15 : SurvivalGames.p15){
				World w = Bukkit.getWorld(cfg.getString("Arena.15.World"));
				double x = cfg.getDouble("Arena.15.X");
				double y = cfg.getDouble("Arena.15.Y");
				double z = cfg.getDouble("Arena.15.Z");
				float yaw = (float) cfg.getDouble("Arena.15.Yaw");
				float pitch = (float) cfg.getDouble("Arena.15.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p15.teleport(loc);
				}
				
				for(Player p16 : SurvivalGames.p16){
				World w = Bukkit.getWorld(cfg.getString("Arena.16.World"));
				double x = cfg.getDouble("Arena.16.X");
				double y = cfg.getDouble("Arena.16.Y");
				double z = cfg.getDouble("Arena.16.Z");
				float yaw = (float) cfg.getDouble("Arena.16.Yaw");
				float pitch = (float) cfg.getDouble("Arena.16.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p16.teleport(loc);
				}
				
				for(Player p17 : SurvivalGames.p17){
				World w = Bukkit.getWorld(cfg.getString("Arena.17.World"));
				double x = cfg.getDouble("Arena.17.X");
				double y = cfg.getDouble("Arena.17.Y");
				double z = cfg.getDouble("Arena.17.Z");
				float yaw = (float) cfg.getDouble("Arena.17.Yaw");
				float pitch = (float) cfg.getDouble("Arena.17.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p17.teleport(loc);
				}
				
				for(Player p18 : SurvivalGames.p18){
				World w = Bukkit.getWorld(cfg.getString("Arena.18.World"));
				double x = cfg.getDouble("Arena.18.X");
				double y = cfg.getDouble("Arena.18.Y");
				double z = cfg.getDouble("Arena.18.Z");
				float yaw = (float) cfg.getDouble("Arena.18.Yaw");
				float pitch = (float) cfg.getDouble("Arena.18.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p18.teleport(loc);
				}
				
				for(Player p19 : SurvivalGames.p19){
				World w = Bukkit.getWorld(cfg.getString("Arena.19.World"));
				double x = cfg.getDouble("Arena.19.X");
				double y = cfg.getDouble("Arena.19.Y");
				double z = cfg.getDouble("Arena.19.Z");
				float yaw = (float) cfg.getDouble("Arena.19.Yaw");
				float pitch = (float) cfg.getDouble("Arena.19.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p19.teleport(loc);
				}
				
				for(Player p20 : SurvivalGames.p20){
				World w = Bukkit.getWorld(cfg.getString("Arena.20.World"));
				double x = cfg.getDouble("Arena.20.X");
				double y = cfg.getDouble("Arena.20.Y");
				double z = cfg.getDouble("Arena.20.Z");
				float yaw = (float) cfg.getDouble("Arena.20.Yaw");
				float pitch = (float) cfg.getDouble("Arena.20.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p20.teleport(loc);
				}
				
				for(Player p21 : SurvivalGames.p21){
				World w = Bukkit.getWorld(cfg.getString("Arena.21.World"));
				double x = cfg.getDouble("Arena.21.X");
				double y = cfg.getDouble("Arena.21.Y");
				double z = cfg.getDouble("Arena.21.Z");
				float yaw = (float) cfg.getDouble("Arena.21.Yaw");
				float pitch = (float) cfg.getDouble("Arena.21.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p21.teleport(loc);
				}
				
				for(Player p22 : SurvivalGames.p22){
				World w = Bukkit.getWorld(cfg.getString("Arena.22.World"));
				double x = cfg.getDouble("Arena.22.X");
				double y = cfg.getDouble("Arena.22.Y");
				double z = cfg.getDouble("Arena.22.Z");
				float yaw = (float) cfg.getDouble("Arena.22.Yaw");
				float pitch = (float) cfg.getDouble("Arena.22.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p22.teleport(loc);
				}
				
				for(Player p23 : SurvivalGames.p23){
				World w = Bukkit.getWorld(cfg.getString("Arena.23.World"));
				double x = cfg.getDouble("Arena.23.X");
				double y = cfg.getDouble("Arena.23.Y");
				double z = cfg.getDouble("Arena.23.Z");
				float yaw = (float) cfg.getDouble("Arena.23.Yaw");
				float pitch = (float) cfg.getDouble("Arena.23.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p23.teleport(loc);
				}
				
				// Last group, Arena.24; 24 is the highest slot that /set arena can write.
				for(Player p24 : SurvivalGames.p24){
				World w = Bukkit.getWorld(cfg.getString("Arena.24.World"));
				double x = cfg.getDouble("Arena.24.X");
				double y = cfg.getDouble("Arena.24.Y");
				double z = cfg.getDouble("Arena.24.Z");
				float yaw = (float) cfg.getDouble("Arena.24.Yaw");
				float pitch = (float) cfg.getDouble("Arena.24.Pitch");
				Location loc = new Location(w, x, y, z, yaw, pitch);
				p24.teleport(loc);
					}
				}
			}
		}
	
	/**
	 * Starts the lobby countdown. It repeats until at least 5 players are online when it reaches
	 * 0, then starts the round.
	 */
	public void Lobbyphase(){
		
		// Period of 20 ticks, one second at the normal rate of 20 ticks per second, with no
		// initial delay; the id goes into lobby so the task can cancel itself at the hand-over.
		lobby = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				// Lowered before any check, so the value tested below is the number of seconds
				// left.
				lobbytime--;
				// Set again on every run while the lobby task is active.
				lobbyphase = true;
				warmup = false;
				frieden = false;
				ingame = false;
				ende = false;
				
				if(lobbytime == 60){
					// More than 4 means at least 5 players online.
					if(Bukkit.getOnlinePlayers().size() > 4){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §ePlayers Online§8: §b" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The game starts in " + "§e" + "60" + " §3seconds"); 
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
						}
					} else {
						Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §cWaiting for more players");
						// Not enough players: at 70, the next run makes it 69, and the 60 check
						// comes round again ten seconds later. This repeats until 5 players are
						// online.
						lobbytime = 60+1+9;
					}
				}
				
				else if(lobbytime == 50 || lobbytime == 40){
					// Both 50 and 40 land here; the number in the message is taken from lobbytime.
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The game starts in "+ "§e" + lobbytime + " §3seconds");
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
				}
					
					}
				
				else if(lobbytime == 30){
					// At 30 the player count is announced again with the countdown.
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §ePlayers Online§8: §b" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The game starts in " + "§e" + "30" + " §3seconds"); 
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
					}
				}
				
				else if(lobbytime == 20 || lobbytime == 15 || lobbytime == 10 || lobbytime == 5 || lobbytime == 4 || lobbytime == 3 || lobbytime == 2 || lobbytime == 1){
					// Announces 20, 15, 10 and the last five seconds; the /start shortcut lands on
					// the 5 here.
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The game starts in "+ "§e" + lobbytime + " §3seconds");
						for (Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
					}
				}
				
				else if(lobbytime == 0){
					// The player count is checked again at 0: if it fell below 5 during the
					// countdown, the round does not start and the countdown restarts.
					if(Bukkit.getOnlinePlayers().size() > 4){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §eAll players will be teleported to the arena!");
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_PLING, 50, 100);
						// Clears every online player's inventory before the round, including those
						// of spectators.
						all.getInventory().clear();
						}
					
					// From here on only whitelisted players can join.
					Bukkit.getServer().setWhitelist(true);
					
					// Same placement that onMove repeats during warm-up: each group goes to its
					// Arena.N point.
					for(Player p1 : SurvivalGames.p1){
						World w = Bukkit.getWorld(cfg.getString("Arena.1.World"));
						double x = cfg.getDouble("Arena.1.X");
						double y = cfg.getDouble("Arena.1.Y");
						double z = cfg.getDouble("Arena.1.Z");
						float yaw = (float) cfg.getDouble("Arena.1.Yaw");
						float pitch = (float) cfg.getDouble("Arena.1.Pitch");
						Location loc = new Location(w, x, y, z, yaw, pitch);
						p1.teleport(loc);
							}
							
							for(Player p2 : SurvivalGames.p2){
							World w = Bukkit.getWorld(cfg.getString("Arena.2.World"));
							double x = cfg.getDouble("Arena.2.X");
							double y = cfg.getDouble("Arena.2.Y");
							double z = cfg.getDouble("Arena.2.Z");
							float yaw = (float) cfg.getDouble("Arena.2.Yaw");
							float pitch = (float) cfg.getDouble("Arena.2.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p2.teleport(loc);
							}
							
							for(Player p3 : SurvivalGames.p3){
							World w = Bukkit.getWorld(cfg.getString("Arena.3.World"));
							double x = cfg.getDouble("Arena.3.X");
							double y = cfg.getDouble("Arena.3.Y");
							double z = cfg.getDouble("Arena.3.Z");
							float yaw = (float) cfg.getDouble("Arena.3.Yaw");
							float pitch = (float) cfg.getDouble("Arena.3.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p3.teleport(loc);
							}
							
							for(Player p4 : SurvivalGames.p4){
							World w = Bukkit.getWorld(cfg.getString("Arena.4.World"));
							double x = cfg.getDouble("Arena.4.X");
							double y = cfg.getDouble("Arena.4.Y");
							double z = cfg.getDouble("Arena.4.Z");
							float yaw = (float) cfg.getDouble("Arena.4.Yaw");
							float pitch = (float) cfg.getDouble("Arena.4.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p4.teleport(loc);
							}
							
							for(Player p5 : SurvivalGames.p5){
							World w = Bukkit.getWorld(cfg.getString("Arena.5.World"));
							double x = cfg.getDouble("Arena.5.X");
							double y = cfg.getDouble("Arena.5.Y");
							double z = cfg.getDouble("Arena.5.Z");
							float yaw = (float) cfg.getDouble("Arena.5.Yaw");
							float pitch = (float) cfg.getDouble("Arena.5.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p5.teleport(loc);
							}
							
							for(Player p6 : SurvivalGames.p6){
							World w = Bukkit.getWorld(cfg.getString("Arena.6.World"));
							double x = cfg.getDouble("Arena.6.X");
							double y = cfg.getDouble("Arena.6.Y");
							double z = cfg.getDouble("Arena.6.Z");
							float yaw = (float) cfg.getDouble("Arena.6.Yaw");
							float pitch = (float) cfg.getDouble("Arena.6.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p6.teleport(loc);
							}
							
							for(Player p7 : SurvivalGames.p7){
							World w = Bukkit.getWorld(cfg.getString("Arena.7.World"));
							double x = cfg.getDouble("Arena.7.X");
							double y = cfg.getDouble("Arena.7.Y");
							double z = cfg.getDouble("Arena.7.Z");
							float yaw = (float) cfg.getDouble("Arena.7.Yaw");
							float pitch = (float) cfg.getDouble("Arena.7.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p7.teleport(loc);
							}
							
							for(Player p8 : SurvivalGames.p8){
							World w = Bukkit.getWorld(cfg.getString("Arena.8.World"));
							double x = cfg.getDouble("Arena.8.X");
							double y = cfg.getDouble("Arena.8.Y");
							double z = cfg.getDouble("Arena.8.Z");
							float yaw = (float) cfg.getDouble("Arena.8.Yaw");
							float pitch = (float) cfg.getDouble("Arena.8.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p8.teleport(loc);
							}
							
							for(Player p9 : SurvivalGames.p9){
							World w = Bukkit.getWorld(cfg.getString("Arena.9.World"));
							double x = cfg.getDouble("Arena.9.X");
							double y = cfg.getDouble("Arena.9.Y");
							double z = cfg.getDouble("Arena.9.Z");
							float yaw = (float) cfg.getDouble("Arena.9.Yaw");
							float pitch = (float) cfg.getDouble("Arena.9.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p9.teleport(loc);
							}
							
							for(Player p10 : SurvivalGames.p10){
							World w = Bukkit.getWorld(cfg.getString("Arena.10.World"));
							double x = cfg.getDouble("Arena.10.X");
							double y = cfg.getDouble("Arena.10.Y");
							double z = cfg.getDouble("Arena.10.Z");
							float yaw = (float) cfg.getDouble("Arena.10.Yaw");
							float pitch = (float) cfg.getDouble("Arena.10.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p10.teleport(loc);
							}
							
							for(Player p11 : SurvivalGames.p11){
							World w = Bukkit.getWorld(cfg.getString("Arena.11.World"));
							double x = cfg.getDouble("Arena.11.X");
							double y = cfg.getDouble("Arena.11.Y");
							double z = cfg.getDouble("Arena.11.Z");
							float yaw = (float) cfg.getDouble("Arena.11.Yaw");
							float pitch = (float) cfg.getDouble("Arena.11.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p11.teleport(loc);
							}
							
							for(Player p12 : SurvivalGames.p12){
							World w = Bukkit.getWorld(cfg.getString("Arena.12.World"));
							double x = cfg.getDouble("Arena.12.X");
							double y = cfg.getDouble("Arena.12.Y");
							double z = cfg.getDouble("Arena.12.Z");
							float yaw = (float) cfg.getDouble("Arena.12.Yaw");
							float pitch = (float) cfg.getDouble("Arena.12.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p12.teleport(loc);
							}
							
							for(Player p13 : SurvivalGames.p13){
							World w = Bukkit.getWorld(cfg.getString("Arena.13.World"));
							double x = cfg.getDouble("Arena.13.X");
							double y = cfg.getDouble("Arena.13.Y");
							double z = cfg.getDouble("Arena.13.Z");
							float yaw = (float) cfg.getDouble("Arena.13.Yaw");
							float pitch = (float) cfg.getDouble("Arena.13.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p13.teleport(loc);
							}
							
							for(Player p14 : SurvivalGames.p14){
							World w = Bukkit.getWorld(cfg.getString("Arena.14.World"));
							double x = cfg.getDouble("Arena.14.X");
							double y = cfg.getDouble("Arena.14.Y");
							double z = cfg.getDouble("Arena.14.Z");
							float yaw = (float) cfg.getDouble("Arena.14.Yaw");
							float pitch = (float) cfg.getDouble("Arena.14.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p14.teleport(loc);
							}
							
							for(Player p15 : SurvivalGames.p15){
							World w = Bukkit.getWorld(cfg.getString("Arena.15.World"));
							double x = cfg.getDouble("Arena.15.X");
							double y = cfg.getDouble("Arena.15.Y");
							double z = cfg.getDouble("Arena.15.Z");
							float yaw = (float) cfg.getDouble("Arena.15.Yaw");
							float pitch = (float) cfg.getDouble("Arena.15.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p15.teleport(loc);
							}
							
							for(Player p16 : SurvivalGames.p16){
							World w = Bukkit.getWorld(cfg.getString("Arena.16.World"));
							double x = cfg.getDouble("Arena.16.X");
							double y = cfg.getDouble("Arena.16.Y");
							double z = cfg.getDouble("Arena.16.Z");
							float yaw = (float) cfg.getDouble("Arena.16.Yaw");
							float pitch = (float) cfg.getDouble("Arena.16.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p16.teleport(loc);
							}
							
							for(Player p17 : SurvivalGames.p17){
							World w = Bukkit.getWorld(cfg.getString("Arena.17.World"));
							double x = cfg.getDouble("Arena.17.X");
							double y = cfg.getDouble("Arena.17.Y");
							double z = cfg.getDouble("Arena.17.Z");
							float yaw = (float) cfg.getDouble("Arena.17.Yaw");
							float pitch = (float) cfg.getDouble("Arena.17.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p17.teleport(loc);
							}
							
							for(Player p18 : SurvivalGames.p18){
							World w = Bukkit.getWorld(cfg.getString("Arena.18.World"));
							double x = cfg.getDouble("Arena.18.X");
							double y = cfg.getDouble("Arena.18.Y");
							double z = cfg.getDouble("Arena.18.Z");
							float yaw = (float) cfg.getDouble("Arena.18.Yaw");
							float pitch = (float) cfg.getDouble("Arena.18.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p18.teleport(loc);
							}
							
							for(Player p19 : SurvivalGames.p19){
							World w = Bukkit.getWorld(cfg.getString("Arena.19.World"));
							double x = cfg.getDouble("Arena.19.X");
							double y = cfg.getDouble("Arena.19.Y");
							double z = cfg.getDouble("Arena.19.Z");
							float yaw = (float) cfg.getDouble("Arena.19.Yaw");
							float pitch = (float) cfg.getDouble("Arena.19.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p19.teleport(loc);
							}
							
							for(Player p20 : SurvivalGames.p20){
							World w = Bukkit.getWorld(cfg.getString("Arena.20.World"));
							double x = cfg.getDouble("Arena.20.X");
							double y = cfg.getDouble("Arena.20.Y");
							double z = cfg.getDouble("Arena.20.Z");
							float yaw = (float) cfg.getDouble("Arena.20.Yaw");
							float pitch = (float) cfg.getDouble("Arena.20.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p20.teleport(loc);
							}
							
							for(Player p21 : SurvivalGames.p21){
							World w = Bukkit.getWorld(cfg.getString("Arena.21.World"));
							double x = cfg.getDouble("Arena.21.X");
							double y = cfg.getDouble("Arena.21.Y");
							double z = cfg.getDouble("Arena.21.Z");
							float yaw = (float) cfg.getDouble("Arena.21.Yaw");
							float pitch = (float) cfg.getDouble("Arena.21.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p21.teleport(loc);
							}
							
							for(Player p22 : SurvivalGames.p22){
							World w = Bukkit.getWorld(cfg.getString("Arena.22.World"));
							double x = cfg.getDouble("Arena.22.X");
							double y = cfg.getDouble("Arena.22.Y");
							double z = cfg.getDouble("Arena.22.Z");
							float yaw = (float) cfg.getDouble("Arena.22.Yaw");
							float pitch = (float) cfg.getDouble("Arena.22.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p22.teleport(loc);
							}
							
							for(Player p23 : SurvivalGames.p23){
							World w = Bukkit.getWorld(cfg.getString("Arena.23.World"));
							double x = cfg.getDouble("Arena.23.X");
							double y = cfg.getDouble("Arena.23.Y");
							double z = cfg.getDouble("Arena.23.Z");
							float yaw = (float) cfg.getDouble("Arena.23.Yaw");
							float pitch = (float) cfg.getDouble("Arena.23.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p23.teleport(loc);
							}
							
							for(Player p24 : SurvivalGames.p24){
							World w = Bukkit.getWorld(cfg.getString("Arena.24.World"));
							double x = cfg.getDouble("Arena.24.X");
							double y = cfg.getDouble("Arena.24.Y");
							double z = cfg.getDouble("Arena.24.Z");
							float yaw = (float) cfg.getDouble("Arena.24.Yaw");
							float pitch = (float) cfg.getDouble("Arena.24.Pitch");
							Location loc = new Location(w, x, y, z, yaw, pitch);
							p24.teleport(loc);
									}
							
							// Read again here from the in-memory mysql.yml, so the same value as
							// at start-up decides.
							String enabled = cfg1.getString("mysql.enabled");
							
							if(enabled.equalsIgnoreCase("true")) {
								for(Player all : Bukkit.getOnlinePlayers()){
									try {
										// Every online player, not only those in alive, gets one
										// more game counted; the other three counters are read and
										// written back unchanged.
										Stats.setStats(all.getName(), Stats.getKills(all.getName()), Stats.getDeaths(all.getName()), Stats.getWins(all.getName()), Stats.getGames(all.getName()) + 1);
									} catch (NumberFormatException | SQLException e) {
										e.printStackTrace();
									}
								}
							}

					// The watcher starts here and runs until the end, WarmUp takes over the phase
					// chain, and the lobby task cancels itself last. Both new tasks first run on a
					// later tick.
					OnePlayer();
					WarmUp();
					Bukkit.getScheduler().cancelTask(lobby);
					
			    } else {
			    	Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §cWaiting for more players");
			    	// Same restart as at 60: back to 70, so the player count is checked again at
			    	// 60.
			    	lobbytime = 60+1+9;
			    	}
				
				}
				
			}
		}, 0L, 20L);
	}
	
	/**
	 * Warm-up: while the warmup flag is set, onMove holds alive players at their spawn points.
	 */
	public void WarmUp(){
		warmupphase = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				warmuptime--;
				lobbyphase = false;
				warmup = true;
				frieden = false;
				ingame = false;
				ende = false;
				
				// Announces 20, 15, 10 and the last five seconds.
				if(warmuptime == 20 || warmuptime == 15 || warmuptime == 10 || warmuptime == 5 || warmuptime == 4 || warmuptime == 3 || warmuptime == 2 || warmuptime == 1){
				Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The SurvivalGames starts in "+ "§e" + warmuptime + " §3seconds");
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
						}
				} 
				
				// At 0 the grace period takes over and this task ends.
				if (warmuptime == 0){
				Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §eThe game starts! Collect chests and survive!");
				for (Player all : Bukkit.getOnlinePlayers()){
					all.playSound(all.getLocation(), Sound.NOTE_PLING, 50, 100);
					}
				
				Schutz();
				Bukkit.getScheduler().cancelTask(warmupphase);
				}
					
			}
		}, 0L, 20L);
	}
	 
	
	/**
	 * Grace period: frieden is set each second for 29 seconds, then open play starts.
	 */
	public void Schutz(){
		schutz = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				schutztime--;
				lobbyphase = false;
				warmup = false;
				frieden = true;
				ingame = false;
				ende = false;
				
				// The only broadcast of this phase comes when it ends.
				if(schutztime == 0){
						Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §eThe grace peroid is over!");
						for (Player all : Bukkit.getOnlinePlayers()){
							all.playSound(all.getLocation(), Sound.NOTE_PLING, 50, 100);
						}

						InGame();
						Bukkit.getScheduler().cancelTask(schutz);
				}
				
			}
		}, 0L, 20L);
	}
	
	/**
	 * Open play: every 5 seconds, checks whether 4 or fewer players are left and, if so, starts
	 * the deathmatch countdown.
	 */
	public void InGame(){
		ingamephase = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				ingametime--;
				lobbyphase = false;
				warmup = false;
				frieden = false;
				ingame = true;
				ende = false;
				
				if(ingametime == 0){
					
					// Example: with 6 alive, the counter goes back to 5 and the next check is five
					// seconds later; with 4 alive, the task cancels itself and the countdown
					// begins. The watcher handles the cases of 1 or 0.
					if(alive.size() <= 4){
					
						Bukkit.getScheduler().cancelTask(ingamephase);
						
						DeathMatchBegin();
						
					} else {
				
						ingametime = 5;
	
					}
				}
			}
		}, 0L, 20L);
	}
	
	/**
	 * Deathmatch countdown of 30 seconds; at 0, places 2, 3 or 4 alive players on the deathmatch
	 * points and sends spectators to the deathmatch spectator point.
	 */
	public void DeathMatchBegin(){
		deathmatchbegin = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				// Sets no phase flag, so ingame stays true from the play phase.
				deathmatchbegintime--;
				
				if(deathmatchbegintime == 30 || deathmatchbegintime == 20 || deathmatchbegintime == 10 || deathmatchbegintime == 5 || deathmatchbegintime == 4 || deathmatchbegintime == 3 || deathmatchbegintime == 2 || deathmatchbegintime == 1){
				Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The deathmatch starts in "+ "§e" + deathmatchbegintime + " §3seconds");
					for (Player all : Bukkit.getOnlinePlayers()){
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 50, 100);
						}
				} 
				
				// The exact count decides which points are used. With 0 or 1 alive none of these
				// branches runs and the counter keeps falling, so nothing more happens here; the
				// watcher ends the round and cancels this task.
				if (deathmatchbegintime == 0){
					if(alive.size() == 2){
							
						// Slots are assigned by position in alive, so the first two entries get
						// Deathmatch.1 and Deathmatch.2.
						dm1.add(alive.get(0));
						dm2.add(alive.get(1));
							
							for(Player dmp1 : dm1){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.1.World"));
								double x = cfg.getDouble("Deathmatch.1.X");
								double y = cfg.getDouble("Deathmatch.1.Y");
								double z = cfg.getDouble("Deathmatch.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp1.teleport(loc);
								}
							
							for(Player dmp2 : dm2){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.2.World"));
								double x = cfg.getDouble("Deathmatch.2.X");
								double y = cfg.getDouble("Deathmatch.2.Y");
								double z = cfg.getDouble("Deathmatch.2.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.2.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.2.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp2.teleport(loc);
								}
								
								// Every spectator goes to the same single point.
								for(Player spec : spectator){
								World w = Bukkit.getWorld(cfg.getString("Deathmatchspectator.1.World"));
								double x = cfg.getDouble("Deathmatchspectator.1.X");
								double y = cfg.getDouble("Deathmatchspectator.1.Y");
								double z = cfg.getDouble("Deathmatchspectator.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatchspectator.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatchspectator.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								spec.teleport(loc);
								}
								
								// The deathmatch starts before this countdown cancels itself; both
								// happen on the same run.
								DeathMatch();
								Bukkit.getScheduler().cancelTask(deathmatchbegin);
						}
					
					else if(alive.size() == 3){
			
						// With three players, points 1 to 3 are used and Deathmatch.4 is not
						// needed.
						dm1.add(alive.get(0));
						dm2.add(alive.get(1));
						dm3.add(alive.get(2));
							
							for(Player dmp1 : dm1){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.1.World"));
								double x = cfg.getDouble("Deathmatch.1.X");
								double y = cfg.getDouble("Deathmatch.1.Y");
								double z = cfg.getDouble("Deathmatch.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp1.teleport(loc);
								}
							
							for(Player dmp2 : dm2){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.2.World"));
								double x = cfg.getDouble("Deathmatch.2.X");
								double y = cfg.getDouble("Deathmatch.2.Y");
								double z = cfg.getDouble("Deathmatch.2.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.2.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.2.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp2.teleport(loc);
								}
								
							for(Player dmp3 : dm3){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.3.World"));
								double x = cfg.getDouble("Deathmatch.3.X");
								double y = cfg.getDouble("Deathmatch.3.Y");
								double z = cfg.getDouble("Deathmatch.3.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.3.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.3.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp3.teleport(loc);
								}
							
							for(Player spec : spectator){
								World w = Bukkit.getWorld(cfg.getString("Deathmatchspectator.1.World"));
								double x = cfg.getDouble("Deathmatchspectator.1.X");
								double y = cfg.getDouble("Deathmatchspectator.1.Y");
								double z = cfg.getDouble("Deathmatchspectator.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatchspectator.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatchspectator.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								spec.teleport(loc);
								}
							
							DeathMatch();
							Bukkit.getScheduler().cancelTask(deathmatchbegin);
					}
					
					else if(alive.size() == 4){
										
						// Four, the largest count InGame hands over with, fills all four points.
						dm1.add(alive.get(0));
						dm2.add(alive.get(1));
						dm3.add(alive.get(2));
						dm4.add(alive.get(3));
							
							for(Player dmp1 : dm1){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.1.World"));
								double x = cfg.getDouble("Deathmatch.1.X");
								double y = cfg.getDouble("Deathmatch.1.Y");
								double z = cfg.getDouble("Deathmatch.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp1.teleport(loc);
								}
							
							for(Player dmp2 : dm2){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.2.World"));
								double x = cfg.getDouble("Deathmatch.2.X");
								double y = cfg.getDouble("Deathmatch.2.Y");
								double z = cfg.getDouble("Deathmatch.2.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.2.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.2.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp2.teleport(loc);
								}
								
							for(Player dmp3 : dm3){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.3.World"));
								double x = cfg.getDouble("Deathmatch.3.X");
								double y = cfg.getDouble("Deathmatch.3.Y");
								double z = cfg.getDouble("Deathmatch.3.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.3.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.3.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp3.teleport(loc);
								}
								
							for(Player dmp4 : dm4){
								World w = Bukkit.getWorld(cfg.getString("Deathmatch.4.World"));
								double x = cfg.getDouble("Deathmatch.4.X");
								double y = cfg.getDouble("Deathmatch.4.Y");
								double z = cfg.getDouble("Deathmatch.4.Z");
								float yaw = (float) cfg.getDouble("Deathmatch.4.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatch.4.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								dmp4.teleport(loc);
								}
							
							for(Player spec : spectator){
								World w = Bukkit.getWorld(cfg.getString("Deathmatchspectator.1.World"));
								double x = cfg.getDouble("Deathmatchspectator.1.X");
								double y = cfg.getDouble("Deathmatchspectator.1.Y");
								double z = cfg.getDouble("Deathmatchspectator.1.Z");
								float yaw = (float) cfg.getDouble("Deathmatchspectator.1.Yaw");
								float pitch = (float) cfg.getDouble("Deathmatchspectator.1.Pitch");
								Location loc = new Location(w, x, y, z, yaw, pitch);
								spec.teleport(loc);
								}
							
							DeathMatch();
							Bukkit.getScheduler().cancelTask(deathmatchbegin);
					}
					
				}
					
			}
		}, 0L, 20L);
	}
	
	/**
	 * Deathmatch timer: 300 seconds with announcements over the last 30. At 0 the round ends
	 * without a winner if more than one player is still alive.
	 */
	public void DeathMatch(){
		deathmatch = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				// No phase flag is set here either.
				deathmatchtime--;
				
				// Unlike the other countdowns, these announcements play no sound.
				if(deathmatchtime == 30 || deathmatchtime == 20 || deathmatchtime == 10 || deathmatchtime == 5 || deathmatchtime == 4 || deathmatchtime == 3 || deathmatchtime == 2 || deathmatchtime == 1){
				Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §3The game ends in "+ "§e" + deathmatchtime + " §3seconds");
				} 
				
				if (deathmatchtime == 0){
						// With 1 or 0 alive at 0, nothing is done here; the watcher, which checks
						// every five seconds, ends the round and cancels this task.
						if(alive.size() > 1){
						
						Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §eThe game is over! Nobody has won the game!");
						EndTimer();
						Bukkit.getScheduler().cancelTask(deathmatch);
						// Cancelling the watcher keeps it from ending the round a second time and
						// starting a second end timer.
						Bukkit.getScheduler().cancelTask(oneplayer);
						
					}
					
				}
			}
		}, 0L, 20L);
	}
	
	/**
	 * Round watcher: runs from the lobby hand-over to the end and checks alive every 5 seconds.
	 * One player left wins, none left is a draw, and more than one schedules the next check.
	 */
	public void OnePlayer(){
		
		oneplayer = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				oneplayertime--;
				// After a win or a draw the counter is not set back, so it drops below 0 and this
				// check never fires again; the task keeps running but does nothing more.
				if(oneplayertime == 0){
					// A single player left in alive is the winner.
					if(alive.size() == 1){
						
						Player playername = alive.get(0);
						
						Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §6" + playername.getName() + " §ehas won the §6SurvivalGames §eround!");
						
						String enabled = cfg1.getString("mysql.enabled");
						
						if(enabled.equalsIgnoreCase("true")) {
						
							try {
								// Adds one win; kills, deaths and games are read and written back
								// unchanged.
								Stats.setStats(playername.getName(), Stats.getKills(playername.getName()), Stats.getDeaths(playername.getName()), Stats.getWins(playername.getName()) + 1, Stats.getGames(playername.getName()));
								} catch (NumberFormatException | SQLException e1) {
									e1.printStackTrace();
									}
							// The +1 Win message is sent only when stats are enabled.
							playername.sendMessage("§7[§6SurvivalGames§7] §a§l+1 Win");
							}
						
						// Cancels every phase task that might still be running; the lobby task
						// already cancelled itself at the hand-over.
						EndTimer();
						Bukkit.getScheduler().cancelTask(deathmatch);
						Bukkit.getScheduler().cancelTask(deathmatchbegin);
						Bukkit.getScheduler().cancelTask(ingamephase);
						Bukkit.getScheduler().cancelTask(schutz);
						Bukkit.getScheduler().cancelTask(warmupphase);
						
						// ende is the only flag left true, and no phase task is running to
						// overwrite it.
						lobbyphase = false;
						warmup = false;
						frieden = false;
						ingame = false;
						ende = true;
						
						// Keeps new joins out while the end timer runs.
						Bukkit.getServer().setWhitelist(true);
							
							}
					
					// No player left: the round ends as a draw, with the same end steps as a win.
					if(alive.size() < 1){
						
						Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §eThe game is over! Nobody has won the game!");
						EndTimer();
						Bukkit.getScheduler().cancelTask(deathmatch);
						Bukkit.getScheduler().cancelTask(deathmatchbegin);
						Bukkit.getScheduler().cancelTask(ingamephase);
						Bukkit.getScheduler().cancelTask(schutz);
						Bukkit.getScheduler().cancelTask(warmupphase);
						
						lobbyphase = false;
						warmup = false;
						frieden = false;
						ingame = false;
						ende = true;
						
						Bukkit.getServer().setWhitelist(true);
						
						}
					
					// Two or more left: check again in five seconds.
					if(alive.size() > 1){
						oneplayertime = 5;
					}
					
				}
					
			}
		}, 0L, 20L);
	}
	
	/**
	 * End sequence over 15 seconds: credits at 15, a countdown message at 4, 3 and 2, everyone
	 * sent to the lobby server at 1, then a stop or reload at 0.
	 */
	public void EndTimer(){
		
		end = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			
			public void run() {
				
				endtime--;
				// First run; broadcasts a four-line credit banner.
				if(endtime == 15){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §d§l§m------------------------------------");
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §a§lPlugin from ExampleDev");
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §e§lhttp://plugin.example/sg");
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §d§l§m------------------------------------");
				}
				
				// Each message names one second less than endtime, counting down to the lobby move
				// at 1.
				if(endtime == 4){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §cThe Server restarts in §e3 §cseconds");
				}
				
				if(endtime == 3){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §cThe Server restarts in §e2 §cseconds");
				}
				
				if(endtime == 2){
					Bukkit.broadcastMessage("§7[§6SurvivalGames§7] §cThe Server restarts in §e1 §cseconds");
				}
				// Players are asked to move one second before the stop or reload at 0.
				if(endtime == 1){
					for(Player all : Bukkit.getOnlinePlayers()){
						connectLobby(all);
					}
				}
				if(endtime == 0){
					String getconfigtype = cfg2.getString("config.fallback.type");
					// Two separate checks on the config value; any value other than restart or
					// reload leaves the server running, and the counter falls below 0 with no
					// further action.
					if(getconfigtype.equalsIgnoreCase("restart")){
						Bukkit.getServer().shutdown();
					}
					if(getconfigtype.equalsIgnoreCase("reload")){
						Bukkit.getServer().reload();
					}
				}
			}
		}, 0L, 20L);
		}
	
	/**
	 * Updates stats for the player who died and, when there is one, the killing player; does
	 * nothing when stats are disabled.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
				
		
		String enabled = cfg1.getString("mysql.enabled");
		
		if(enabled.equalsIgnoreCase("true")) {
			Player p = e.getEntity();
			// getKiller is null when no player caused the death, so only the victim's row changes.
			Player k = e.getEntity().getKiller();
			
			try {
				// Both updates share one try block: if the victim's update throws, the killer's is
				// skipped, while the chat messages below are still sent.
				Stats.setStats(p.getName(), Stats.getKills(p.getName()), Stats.getDeaths(p.getName()) + 1, Stats.getWins(p.getName()), Stats.getGames(p.getName()));
				if(k != null) {
					Stats.setStats(k.getName(), Stats.getKills(k.getName()) + 1, Stats.getDeaths(k.getName()), Stats.getWins(k.getName()), Stats.getGames(k.getName()));
				}
				} catch (NumberFormatException | SQLException e1) {
					e1.printStackTrace();
					}
			
			p.sendMessage("§7[§6SurvivalGames§7] §a§l+1 Death");
			if(k != null) {
				k.sendMessage("§7[§6SurvivalGames§7] §a§l+1 Kill");
			}
			
		}
				
	}
	
	/**
	 * Handles /set, /start, /lizenz, /sg, /stats and /debug. The sender is cast to Player, so
	 * console use fails at once. Without arguments, /set, /sg and /debug only show their usage.
	 * Returning false makes Bukkit print each command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The cast comes before any command name is checked.
		Player p = (Player) sender;
		// /set needs sg.setup; the first argument picks which point to save.
		if(command.getName().equalsIgnoreCase("set")){
			if(p.hasPermission("sg.setup")){
				// With no subcommand nothing is sent here.
				if(args.length == 0){
				} else if(args[0].equalsIgnoreCase("arena")){
					// Needs exactly two arguments; any other count gets the usage line, and a
					// number outside 1 to 24 matches no branch and changes nothing.
					if(args.length == 2){ 
						if(args[1].equalsIgnoreCase("1")){
				
					// Saves the sender's world name, position and facing under the chosen key,
					// then writes spawn.yml at once, so the point is kept across restarts; the
					// teleport code reads these same six keys.
					cfg.set("Arena.1.World", p.getWorld().getName());
					cfg.set("Arena.1.X", p.getLocation().getX());
					cfg.set("Arena.1.Y", p.getLocation().getY());
					cfg.set("Arena.1.Z", p.getLocation().getZ());
					// Yaw and pitch are floats and are stored as doubles; the readers use
					// getDouble and cast back to float.
					cfg.set("Arena.1.Yaw", (double) p.getLocation().getYaw());
					cfg.set("Arena.1.Pitch", (double) p.getLocation().getPitch());
					try {
						cfg.save(file);
						// The confirmation is sent only when saving worked; a failed save leaves
						// the point in memory only.
						p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 1/24 §3set");
					} catch (IOException e) {
						e.printStackTrace();
						}
						
					} else if(args[1].equalsIgnoreCase("2")){
						
						cfg.set("Arena.2.World", p.getWorld().getName());
						cfg.set("Arena.2.X", p.getLocation().getX());
						cfg.set("Arena.2.Y", p.getLocation().getY());
						cfg.set("Arena.2.Z", p.getLocation().getZ());
						cfg.set("Arena.2.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.2.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 2/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
				
					} else if(args[1].equalsIgnoreCase("3")){
						
						cfg.set("Arena.3.World", p.getWorld().getName());
						cfg.set("Arena.3.X", p.getLocation().getX());
						cfg.set("Arena.3.Y", p.getLocation().getY());
						cfg.set("Arena.3.Z", p.getLocation().getZ());
						cfg.set("Arena.3.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.3.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 3/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("4")){
						
						cfg.set("Arena.4.World", p.getWorld().getName());
						cfg.set("Arena.4.X", p.getLocation().getX());
						cfg.set("Arena.4.Y", p.getLocation().getY());
						cfg.set("Arena.4.Z", p.getLocation().getZ());
						cfg.set("Arena.4.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.4.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 4/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("5")){
						
						cfg.set("Arena.5.World", p.getWorld().getName());
						cfg.set("Arena.5.X", p.getLocation().getX());
						cfg.set("Arena.5.Y", p.getLocation().getY());
						cfg.set("Arena.5.Z", p.getLocation().getZ());
						cfg.set("Arena.5.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.5.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 5/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("6")){
						
						cfg.set("Arena.6.World", p.getWorld().getName());
						cfg.set("Arena.6.X", p.getLocation().getX());
						cfg.set("Arena.6.Y", p.getLocation().getY());
						cfg.set("Arena.6.Z", p.getLocation().getZ());
						cfg.set("Arena.6.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.6.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 6/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("7")){
						
						cfg.set("Arena.7.World", p.getWorld().getName());
						cfg.set("Arena.7.X", p.getLocation().getX());
						cfg.set("Arena.7.Y", p.getLocation().getY());
						cfg.set("Arena.7.Z", p.getLocation().getZ());
						cfg.set("Arena.7.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.7.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 7/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("8")){
						
						cfg.set("Arena.8.World", p.getWorld().getName());
						cfg.set("Arena.8.X", p.getLocation().getX());
						cfg.set("Arena.8.Y", p.getLocation().getY());
						cfg.set("Arena.8.Z", p.getLocation().getZ());
						cfg.set("Arena.8.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.8.Pitch", (double) p.getLocation().getPitch());					
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 8/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("9")){
						
						cfg.set("Arena.9.World", p.getWorld().getName());
						cfg.set("Arena.9.X", p.getLocation().getX());
						cfg.set("Arena.9.Y", p.getLocation().getY());
						cfg.set("Arena.9.Z", p.getLocation().getZ());
						cfg.set("Arena.9.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.9.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 9/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("10")){
						
						cfg.set("Arena.10.World", p.getWorld().getName());
						cfg.set("Arena.10.X", p.getLocation().getX());
						cfg.set("Arena.10.Y", p.getLocation().getY());
						cfg.set("Arena.10.Z", p.getLocation().getZ());
						cfg.set("Arena.10.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.10.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 10/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("11")){
						
						cfg.set("Arena.11.World", p.getWorld().getName());
						cfg.set("Arena.11.X", p.getLocation().getX());
						cfg.set("Arena.11.Y", p.getLocation().getY());
						cfg.set("Arena.11.Z", p.getLocation().getZ());
						cfg.set("Arena.11.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.11.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 11/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("12")){
						
						cfg.set("Arena.12.World", p.getWorld().getName());
						cfg.set("Arena.12.X", p.getLocation().getX());
						cfg.set("Arena.12.Y", p.getLocation().getY());
						cfg.set("Arena.12.Z", p.getLocation().getZ());
						cfg.set("Arena.12.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.12.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 12/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("13")){
						
						cfg.set("Arena.13.World", p.getWorld().getName());
						cfg.set("Arena.13.X", p.getLocation().getX());
						cfg.set("Arena.13.Y", p.getLocation().getY());
						cfg.set("Arena.13.Z", p.getLocation().getZ());
						cfg.set("Arena.13.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.13.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 13/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("14")){
						
						cfg.set("Arena.14.World", p.getWorld().getName());
						cfg.set("Arena.14.X", p.getLocation().getX());
						cfg.set("Arena.14.Y", p.getLocation().getY());
						cfg.set("Arena.14.Z", p.getLocation().getZ());
						cfg.set("Arena.14.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.14.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 14/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("15")){
						
						cfg.set("Arena.15.World", p.getWorld().getName());
						cfg.set("Arena.15.X", p.getLocation().getX());
						cfg.set("Arena.15.Y", p.getLocation().getY());
						cfg.set("Arena.15.Z", p.getLocation().getZ());
						cfg.set("Arena.15.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.15.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 15/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("16")){
						
						cfg.set("Arena.16.World", p.getWorld().getName());
						cfg.set("Arena.16.X", p.getLocation().getX());
						cfg.set("Arena.16.Y", p.getLocation().getY());
						cfg.set("Arena.16.Z", p.getLocation().getZ());
						cfg.set("Arena.16.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.16.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 16/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("17")){
						
						cfg.set("Arena.17.World", p.getWorld().getName());
						cfg.set("Arena.17.X", p.getLocation().getX());
						cfg.set("Arena.17.Y", p.getLocation().getY());
						cfg.set("Arena.17.Z", p.getLocation().getZ());
						cfg.set("Arena.17.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.17.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 17/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("18")){
						
						cfg.set("Arena.18.World", p.getWorld().getName());
						cfg.set("Arena.18.X", p.getLocation().getX());
						cfg.set("Arena.18.Y", p.getLocation().getY());
						cfg.set("Arena.18.Z", p.getLocation().getZ());
						cfg.set("Arena.18.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.18.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 18/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("19")){
						
						cfg.set("Arena.19.World", p.getWorld().getName());
						cfg.set("Arena.19.X", p.getLocation().getX());
						cfg.set("Arena.19.Y", p.getLocation().getY());
						cfg.set("Arena.19.Z", p.getLocation().getZ());
						cfg.set("Arena.19.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.19.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 19/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("20")){
						
						cfg.set("Arena.20.World", p.getWorld().getName());
						cfg.set("Arena.20.X", p.getLocation().getX());
						cfg.set("Arena.20.Y", p.getLocation().getY());
						cfg.set("Arena.20.Z", p.getLocation().getZ());
						cfg.set("Arena.20.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.20.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 20/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("21")){
						
						cfg.set("Arena.21.World", p.getWorld().getName());
						cfg.set("Arena.21.X", p.getLocation().getX());
						cfg.set("Arena.21.Y", p.getLocation().getY());
						cfg.set("Arena.21.Z", p.getLocation().getZ());
						cfg.set("Arena.21.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.21.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 21/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("22")){
						
						cfg.set("Arena.22.World", p.getWorld().getName());
						cfg.set("Arena.22.X", p.getLocation().getX());
						cfg.set("Arena.22.Y", p.getLocation().getY());
						cfg.set("Arena.22.Z", p.getLocation().getZ());
						cfg.set("Arena.22.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.22.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 22/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("23")){
						
						cfg.set("Arena.23.World", p.getWorld().getName());
						cfg.set("Arena.23.X", p.getLocation().getX());
						cfg.set("Arena.23.Y", p.getLocation().getY());
						cfg.set("Arena.23.Z", p.getLocation().getZ());
						cfg.set("Arena.23.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.23.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 23/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
					} else if(args[1].equalsIgnoreCase("24")){
						
						cfg.set("Arena.24.World", p.getWorld().getName());
						cfg.set("Arena.24.X", p.getLocation().getX());
						cfg.set("Arena.24.Y", p.getLocation().getY());
						cfg.set("Arena.24.Z", p.getLocation().getZ());
						cfg.set("Arena.24.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Arena.24.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eArena 24/24 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
						}
			
					} else {
					// Reached only when the argument count is not two.
					p.sendMessage("§7[§6SurvivalGames§7] §cUse§8: §e/set arena <1-24>");
					}
				
					} else if (args[0].equalsIgnoreCase("lobby")) {
				
					// The single lobby point that onJoin teleports players to.
					cfg.set("Lobby.1.World", p.getWorld().getName());
					cfg.set("Lobby.1.X", p.getLocation().getX());
					cfg.set("Lobby.1.Y", p.getLocation().getY());
					cfg.set("Lobby.1.Z", p.getLocation().getZ());
					cfg.set("Lobby.1.Yaw", (double) p.getLocation().getYaw());
					cfg.set("Lobby.1.Pitch", (double) p.getLocation().getPitch());
					try {
					cfg.save(file);
					p.sendMessage("§7[§6SurvivalGames§7] §3Point §eLobby §3set");
					} catch (IOException e) {
					e.printStackTrace();
					}
					
					} else if (args[0].equalsIgnoreCase("spectator")) {
				
					cfg.set("Spectator.1.World", p.getWorld().getName());
					cfg.set("Spectator.1.X", p.getLocation().getX());
					cfg.set("Spectator.1.Y", p.getLocation().getY());
					cfg.set("Spectator.1.Z", p.getLocation().getZ());
					cfg.set("Spectator.1.Yaw", (double) p.getLocation().getYaw());
					cfg.set("Spectator.1.Pitch", (double) p.getLocation().getPitch());
					try {
					cfg.save(file);
					p.sendMessage("§7[§6SurvivalGames§7] §3Point §eSpectator §3set");
					} catch (IOException e) {
					e.printStackTrace();
					}
					
					} else if (args[0].equalsIgnoreCase("deathmatch")) {
						
						// Reads args[1] for slots 1 to 4; any other value matches no branch and
						// changes nothing.
						if(args[1].equalsIgnoreCase("1")){
					
						cfg.set("Deathmatch.1.World", p.getWorld().getName());
						cfg.set("Deathmatch.1.X", p.getLocation().getX());
						cfg.set("Deathmatch.1.Y", p.getLocation().getY());
						cfg.set("Deathmatch.1.Z", p.getLocation().getZ());
						cfg.set("Deathmatch.1.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Deathmatch.1.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eDeathmatch 1/4 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
						
						} else if(args[1].equalsIgnoreCase("2")){
					
						cfg.set("Deathmatch.2.World", p.getWorld().getName());
						cfg.set("Deathmatch.2.X", p.getLocation().getX());
						cfg.set("Deathmatch.2.Y", p.getLocation().getY());
						cfg.set("Deathmatch.2.Z", p.getLocation().getZ());
						cfg.set("Deathmatch.2.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Deathmatch.2.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eDeathmatch 2/4 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
				
						} else if(args[1].equalsIgnoreCase("3")){
							
						cfg.set("Deathmatch.3.World", p.getWorld().getName());
						cfg.set("Deathmatch.3.X", p.getLocation().getX());
						cfg.set("Deathmatch.3.Y", p.getLocation().getY());
						cfg.set("Deathmatch.3.Z", p.getLocation().getZ());
						cfg.set("Deathmatch.3.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Deathmatch.3.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eDeathmatch 3/4 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
						} else if(args[1].equalsIgnoreCase("4")){
							
						cfg.set("Deathmatch.4.World", p.getWorld().getName());
						cfg.set("Deathmatch.4.X", p.getLocation().getX());
						cfg.set("Deathmatch.4.Y", p.getLocation().getY());
						cfg.set("Deathmatch.4.Z", p.getLocation().getZ());
						cfg.set("Deathmatch.4.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Deathmatch.4.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eDeathmatch 4/4 §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
							
						}
					
					} else if (args[0].equalsIgnoreCase("deathmatchspectator")) {
						
						// The one point that all spectators are sent to when the deathmatch
						// starts.
						cfg.set("Deathmatchspectator.1.World", p.getWorld().getName());
						cfg.set("Deathmatchspectator.1.X", p.getLocation().getX());
						cfg.set("Deathmatchspectator.1.Y", p.getLocation().getY());
						cfg.set("Deathmatchspectator.1.Z", p.getLocation().getZ());
						cfg.set("Deathmatchspectator.1.Yaw", (double) p.getLocation().getYaw());
						cfg.set("Deathmatchspectator.1.Pitch", (double) p.getLocation().getPitch());
						try {
							cfg.save(file);
							p.sendMessage("§7[§6SurvivalGames§7] §3Point §eDeathmatch Spectator §3set");
						} catch (IOException e) {
							e.printStackTrace();
							}
						
					} else if (args[0].equalsIgnoreCase("hologram")) {
						
					// Only world and position are stored for the hologram point, without yaw or
					// pitch.
					cfg.set("hologram.1.World", p.getWorld().getName());
					cfg.set("hologram.1.X", p.getLocation().getX());
					cfg.set("hologram.1.Y", p.getLocation().getY());
					cfg.set("hologram.1.Z", p.getLocation().getZ());
					try {
						cfg.save(file);
						p.sendMessage("§7[§6SurvivalGames§7] §3Point §eHologram §3set");
					} catch (IOException e) {
						e.printStackTrace();
						}
					
					}
				
				
			}else{
				// Sent for any /set from a player without sg.setup, whatever the arguments.
				p.sendMessage("§7[§6SurvivalGames§7] §cYou don't have permissions for this command");
				}
			}
		
		// /start needs sg.start.
		if(command.getName().equalsIgnoreCase("start")){
			if(p.hasPermission("sg.start")){
				if(lobbyphase){
					// Example: with 45 seconds left, /start sets 6 and the next run announces 5.
					// If fewer than 6 seconds were left, this sets the countdown back up to 6. The
					// 5-player check at 0 still applies.
					lobbytime = 6;
					p.sendMessage("§7[§6SurvivalGames§7] §eThe countdown has been shorted");
				} 
				// lobbyphase is not changed between the two checks, so exactly one of these
				// messages is sent.
				if(!lobbyphase){
					p.sendMessage("§7[§6SurvivalGames§7] §eThe round has already begun");
		    	}
			}else{
				p.sendMessage("§7[§6SurvivalGames§7] §cYou don't have permissions for this command");
				}
			}
		
		
		// /lizenz needs no permission and only prints fixed text.
		if(command.getName().equalsIgnoreCase("lizenz")){
			p.sendMessage("");
			p.sendMessage("§7[§6SurvivalGames§7] §3Lizenz Nummer: §eKeine");
			p.sendMessage("");
		}
		
		// /sg without arguments sends nothing here; help and version are the two subcommands
		// handled.
		if(command.getName().equalsIgnoreCase("sg") && args.length > 0){
			if(args[0].equalsIgnoreCase("help")){
				p.sendMessage("");
				p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Hilfe §3§m---------------");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set lobby §3Set the Lobby");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set arena <1-24> §3Set the arena points");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set spectator §3Set the spectator points");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set deathmatch <1-4> §3Set the DM points");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set deathmatchspectator §3DM-Spectator point");
				p.sendMessage("§7[§6SurvivalGames§7] §e/set hologram §3Set the hologram point");
				p.sendMessage("§7[§6SurvivalGames§7] §e/stats §3Shows your stats");
				p.sendMessage("§7[§6SurvivalGames§7] §e/stats <name> §3Shows stats of others");
				p.sendMessage("§7[§6SurvivalGames§7]");
				p.sendMessage("§7[§6SurvivalGames§7] §a§lPlugin from ExampleDev");
				p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Hilfe §3§m---------------");
				p.sendMessage("");
			}
			
			if(args[0].equalsIgnoreCase("version")){
				p.sendMessage("§7[§6SurvivalGames§7] §3Version §e1.1.5 ENGLISH Public");
			}
		}
		
		if(command.getName().equalsIgnoreCase("stats")){
			
			String enabled = cfg1.getString("mysql.enabled");
			
			// Checks the in-memory mysql.enabled; true and false are handled, and any other value
			// sends nothing.
			if(enabled.equalsIgnoreCase("true")) {
			
				// Own stats. A failing query prints the stack trace and skips the remaining
				// counter lines, but the closing lines after the catch are still sent.
				if(args.length == 0) {
						
						p.sendMessage("");
						p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Stats §3§m---------------");
						p.sendMessage("§7[§6SurvivalGames§7] §3Name: §e" + p.getName());
						try {
							p.sendMessage("§7[§6SurvivalGames§7] §3Kills: §e" + Stats.getKills(p.getName()));
							p.sendMessage("§7[§6SurvivalGames§7] §3Deaths: §e" + Stats.getDeaths(p.getName()));
							p.sendMessage("§7[§6SurvivalGames§7] §3Wins: §e" + Stats.getWins(p.getName()));
							p.sendMessage("§7[§6SurvivalGames§7] §3Played: §e" + Stats.getGames(p.getName()));
						} catch (SQLException e) {
							e.printStackTrace();
							}
						p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Stats §3§m---------------");
						p.sendMessage("");
						
				}
				
				if(args.length == 1){
					
					String playername = args[0];
					
					try {
						// Another player's stats are shown only when a row exists for that name;
						// more than one argument shows nothing.
						if(Stats.isInStatsTable(playername)){
						p.sendMessage("");
						p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Stats §3§m---------------");
						p.sendMessage("§7[§6SurvivalGames§7] §3Name: §e" + playername);
						p.sendMessage("§7[§6SurvivalGames§7] §3Kills: §e" + Stats.getKills(playername));
						p.sendMessage("§7[§6SurvivalGames§7] §3Deaths: §e" + Stats.getDeaths(playername));
						p.sendMessage("§7[§6SurvivalGames§7] §3Wins: §e" + Stats.getWins(playername));
						p.sendMessage("§7[§6SurvivalGames§7] §3Played: §e" + Stats.getGames(playername));
						p.sendMessage("§7[§6SurvivalGames§7] §3§m---------------§r §3Stats §3§m---------------");
						p.sendMessage("");
						} else {
							p.sendMessage("§7[§6SurvivalGames§7] §cThe Player don't played SG before!");
							}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				
			}
			
			if(enabled.equalsIgnoreCase("false")) {
				p.sendMessage("§7[§6SurvivalGames§7] §cMySQL isn't activated in the mysql.yml!");
			}
			
		}
		
		// Both debug subcommands need operator status and a fixed player name; anyone else gets a
		// refusal message.
		if(command.getName().equalsIgnoreCase("debug") && args.length > 0){
			
			if(args[0].equalsIgnoreCase("stop")){	
				if(p.isOp()) {
					if(p.getName().equalsIgnoreCase("ExampleDev")) {
						// stop: ends the lobby countdown and runs the end timer directly, with no
						// winner and no stats changes.
						Bukkit.getScheduler().cancelTask(lobby);
						EndTimer();
					} else {
						p.sendMessage("§7[§6SurvivalGames§7] §cThe plugin isn't in debug mode!");
					}
				} else {
					p.sendMessage("§7[§6SurvivalGames§7] §cYou don't have permissions for this command");
				}
			}
			
			if(args[0].equalsIgnoreCase("start")){	
				if(p.isOp()) {
					if(p.getName().equalsIgnoreCase("ExampleDev")) {
					// start: skips the rest of the lobby countdown, including the 5-player check,
					// the arena teleport, the whitelist and the games counter, and goes straight
					// to warm-up with the watcher running.
					Bukkit.getScheduler().cancelTask(lobby);
					OnePlayer();
					WarmUp();
					} else {
						p.sendMessage("§7[§6SurvivalGames§7] §cThe plugin isn't in debug mode!");
					}
				} else {
					p.sendMessage("§7[§6SurvivalGames§7] §cYou don't have permissions for this command");
				}
			}
			
		}
		
		return false;
	}
	
	/**
	 * Closes the stats connection and opens a new one with the mysql.yml settings every 50 seconds.
	 */
	public void MySQLAnfrage() {
					// Runs every second; the work happens only on the runs where the counter
					// reaches 0.
					mysqlanfrage = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
					
					public void run() {
						
						// First cycle: the immediate run makes it 49, so the first reconnect comes
						// after 49 seconds; later cycles take 50.
						mysqlanfragetime--;
						
						if(mysqlanfragetime == 0){
							
							// Settings come from the in-memory copy of mysql.yml, so they match
							// what onEnable used.
							String hostname = cfg1.getString("mysql.hostname");
							String database = cfg1.getString("mysql.database");
							String user = cfg1.getString("mysql.user");
							String password = cfg1.getString("mysql.password");
							String port = cfg1.getString("mysql.port");
							// Same apostrophe removal as in onEnable.
							port = port.replace("'", "");
							
							MySQL.disconnect();
							MySQL.connect(hostname, port, database, user, password);
							// Setting it back here starts the next 50-second cycle.
							mysqlanfragetime = 50;
							
						}
					}
				}, 0L, 20L);
			}
		
	}
