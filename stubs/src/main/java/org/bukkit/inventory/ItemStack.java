// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/** A copy of the item's meta, which setItemMeta applies. */
	public ItemMeta getItemMeta() {
		// An AIR stack gets meta here too, unlike Bukkit, which gives null.
		ItemMeta meta = new ItemMeta.Data();
		meta.setDisplayName(displayName);
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	@Override
	public String toString() {
		return type + (damage != 0 ? ":" + damage : "") + " x" + amount + (displayName != null ? " \"" + displayName + "\"" : "");
	}
}
