/*
 * Keeps one shared static JDBC connection to a MySQL database: connect1 opens and stores it,
 * disconnect closes it, and hasConnection reports whether a connection object has been stored.
 */
package bravetec.sg.io;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ioMySQL {
	
	public static Connection con1;
	
	public static Connection connect1(String host, String port, String database, String user, String password) {
		try {
			con1 = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database + "?autoReconnect=true", user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return con1;
	}
	
	   public static void disconnect() {
			try {
				con1.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		   
	   }
	   
	   /**
	    * True once any connection was stored, even after disconnect has closed it.
	    */
	   public static boolean hasConnection() {
		   if(con1 != null) {
			   return true;
		   } else {
		   return false;
		   }
	   }
	}
