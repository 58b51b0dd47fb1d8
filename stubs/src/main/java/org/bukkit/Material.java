// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit;

public enum Material {
	// AIR comes first: its type id, used by new ItemStack(0, 1), is 0.
	AIR, COMPASS, SKULL_ITEM, CHEST, LEVER, WOOD_BUTTON, STONE_BUTTON,
	WOODEN_DOOR, IRON_DOOR, SPRUCE_DOOR, BIRCH_DOOR, ACACIA_DOOR, DARK_OAK_DOOR,
	WOOD_SWORD, STONE_SWORD, IRON_SWORD, BOW, ARROW,
	LEATHER_HELMET, LEATHER_CHESTPLATE, CHAINMAIL_LEGGINGS, IRON_BOOTS,
	APPLE, BREAD, COOKED_BEEF
}
