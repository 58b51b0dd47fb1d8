package bravetec.sg.io;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {
	
	/**
	 * One connection shared by every caller; connect replaces it and disconnect closes whatever it
	 * holds.
	 */
	public static Connection con;
	
	/**
	 * The stats connection. If the connection fails, the exception is printed and con keeps its
	 * old value.
	 */
	public static void connect(String host, String port, String database, String user, String password) {
		try {
			// Host, port and database go into the URL as given; autoReconnect=true is passed on to
			// the MySQL driver.
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void disconnect() {
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
