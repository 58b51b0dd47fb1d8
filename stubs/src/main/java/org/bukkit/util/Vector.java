// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.util;

public class Vector {

	protected double x, y, z;

	public Vector setY(double y) {
		this.y = y;
		return this;
	}
}
