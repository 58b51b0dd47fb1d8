// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);
}
