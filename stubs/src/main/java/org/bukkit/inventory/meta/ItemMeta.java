// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);

	/** The server's own meta. */
	class Data implements ItemMeta {

		private String name;

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}
	}
}
