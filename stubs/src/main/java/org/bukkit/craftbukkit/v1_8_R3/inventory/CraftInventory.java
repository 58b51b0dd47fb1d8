// Stand-in for the Minecraft server's inventories: a chest-like one, or a player's with armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {

	public final ItemStack[] items;
	/** Boots, leggings, chestplate, helmet. */
	public final ItemStack[] armor = new ItemStack[4];
	private final String title;

	public CraftInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armor, null);
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		armor[2] = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		armor[1] = leggings;
	}

	public void setBoots(ItemStack boots) {
		armor[0] = boots;
	}

	/** Puts the item into the first empty slot. */
	public void add(ItemStack item) {
		// Unlike Bukkit's addItem, this never merges stacks, and it drops an item without notice
		// when no slot is empty.
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}

	/** The filled slots, and the armour worn. */
	@Override
	public String toString() {
		List<String> filled = new ArrayList<String>();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				filled.add(i + ": " + items[i]);
			}
		}
		for (ItemStack a : armor) {
			if (a != null && a.getType() != Material.AIR) {
				filled.add("worn: " + a);
			}
		}
		return filled.toString();
	}
}
