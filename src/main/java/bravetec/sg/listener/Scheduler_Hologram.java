/*
 * Shows one player a personal stats hologram at the position stored under hologram.1 in cfg.
 * Creating the object schedules its own run on the next tick when mysql.enabled in cfg1 is "true".
 * run checks that flag again before it reads kills, deaths, wins and games through Stats and
 * displays the lines to that player.
 */
package bravetec.sg.listener;

import bravetec.sg.main.SurvivalGames;
import bravetec.sg.misc.Holograms;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Scheduler_Hologram implements Runnable {

	
	final Player p;
	

	public Scheduler_Hologram(Player p) {

		this.p = p;
		
		String enabled = SurvivalGames.cfg1.getString("mysql.enabled");
		
		if(enabled.equalsIgnoreCase("true")) {
		Bukkit.getScheduler().runTaskLater(SurvivalGames.getInstance(), this, 0L);
		}
	}

	@Override
	public void run() {
		
		String enabled = SurvivalGames.cfg1.getString("mysql.enabled");
		if(enabled.equalsIgnoreCase("true")) {
		World w = Bukkit.getWorld(SurvivalGames.cfg.getString("hologram.1.World"));
		double x = SurvivalGames.cfg.getDouble("hologram.1.X");
		double y = SurvivalGames.cfg.getDouble("hologram.1.Y");
		double z = SurvivalGames.cfg.getDouble("hologram.1.Z");

		Location loc = new Location(w, x, y, z);

		List<String> lines = new ArrayList<String>();

		lines.add("§eSurvivalGames §6§lStats");
			lines.add(" ");
		// If a query fails the stack trace is printed and the hologram still shows the title and
		// the lines read before the failure.
		try {
			lines.add("§3Kills: §e" + Stats.getKills(p.getName()));
			lines.add("§3Deaths: §e" + Stats.getDeaths(p.getName()));
			lines.add("§3Games won: §e" + Stats.getWins(p.getName()));
			lines.add("§3Games played: §e" + Stats.getGames(p.getName()));
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		Holograms holo = new Holograms(loc, lines);

		holo.display(p);
	}
	}
}
