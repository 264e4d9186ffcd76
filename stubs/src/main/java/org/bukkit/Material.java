// Stand-in for the Bukkit enum of that name: air and the items that ClsInv gives.
package org.bukkit;

public enum Material {
	AIR, DIAMOND, GOLD_INGOT, COAL, LOG;

	public static Material matchMaterial(String name) {
		for (Material material : values()) {
			// Underscores are ignored here, so GoldIngot finds GOLD_INGOT; Bukkit's matchMaterial
			// keeps them and gives null.
			if (material.name().replace("_", "").equalsIgnoreCase(name.replace("_", ""))) {
				return material;
			}
		}
		return null;
	}
}
