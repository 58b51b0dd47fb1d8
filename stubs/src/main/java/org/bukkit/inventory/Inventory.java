// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.inventory;

public interface Inventory {

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear();
}
