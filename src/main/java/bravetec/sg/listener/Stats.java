/*
 * Reads and writes a player's row in the sgstats table, keyed by Username, over the connection
 * MySQL.con. setStats updates the row if isInStatsTable finds one and inserts it otherwise, so
 * that lookup comes first and keeps a name from getting a second row. Each getter runs its own
 * query and closes the statement before it returns.
 */
package bravetec.sg.listener;

import bravetec.sg.io.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Stats {
	
	/**
	 * All four counters are overwritten with the given values, not added to; a caller adding a
	 * kill must read the old value first.
	 */
	public static void setStats(String username, int kills, int deaths, int wins, int games) throws SQLException {
		if(isInStatsTable(username)) {
			PreparedStatement st = MySQL.con.prepareStatement("UPDATE sgstats SET Kills=?, Deaths=?, Wins=?, Games=? WHERE Username=?");
			st.setInt(1, kills);
			st.setInt(2, deaths);
			st.setInt(3, wins);
			st.setInt(4, games);
			st.setString(5, username);
			st.executeUpdate();
			st.close();
		} else {
			PreparedStatement st = MySQL.con.prepareStatement("INSERT INTO sgstats(Username,Kills,Deaths,Wins,Games) VALUES (?,?,?,?,?)");
			st.setString(1, username);
			st.setInt(2, kills);
			st.setInt(3, deaths);
			st.setInt(4, wins);
			st.setInt(5, games);
			st.executeUpdate();
			st.close();
		}
	}
	
	public static int getKills(String username) throws SQLException {
		int Kills = 0;
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM sgstats WHERE Username=?");
		st.setString(1, username);
		ResultSet rs = null;
		rs = st.executeQuery();
		while(rs.next()) {
			// Columns are read by position, so the table must list Username, Kills, Deaths, Wins
			// and Games in that order, which makes index 2 Kills. With no matching row the result
			// stays 0, and with several rows the last one read wins.
			Kills = rs.getInt(2);
		}
		st.close();
		return Kills;
	}
	
	public static int getDeaths(String username) throws SQLException {
		int Deaths = 0;
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM sgstats WHERE Username=?");
		st.setString(1, username);
		ResultSet rs = null;
		rs = st.executeQuery();
		while(rs.next()) {
			Deaths = rs.getInt(3);
		}
		st.close();
		return Deaths;
	}
	
	public static int getWins(String username) throws SQLException {
		int Wins = 0;
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM sgstats WHERE Username=?");
		st.setString(1, username);
		ResultSet rs = null;
		rs = st.executeQuery();
		while(rs.next()) {
			Wins = rs.getInt(4);
		}
		st.close();
		return Wins;
	}
	
	public static int getGames(String username) throws SQLException {
		int Games = 0;
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM sgstats WHERE Username=?");
		st.setString(1, username);
		ResultSet rs = null;
		rs = st.executeQuery();
		while(rs.next()) {
			Games = rs.getInt(5);
		}
		st.close();
		return Games;
	}
	
	/**
	 * True when the query returns at least one row: the first next() decides, and an empty result
	 * gives false.
	 */
	public static boolean isInStatsTable(String username) throws SQLException {
		PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM sgstats WHERE Username=?");
		st.setString(1, username);
		ResultSet rs = null;
		rs = st.executeQuery();
		do {
			if(!rs.next()) {
				st.close();
				return false;
			}
		} while(rs == null);
		st.close();
		return true;
	}
}
