// Stand-in for the Bukkit interface of that name: 36 storage slots, the first one held, and four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {
	private final ItemStack[] storage = new ItemStack[36];
	private ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	/**
	 * Always slot 0 here; Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return storage[0];
	}

	public void setItemInHand(ItemStack item) {
		storage[0] = item;
	}

	/** Empties the storage slots; the armour stays. */
	public void clear() {
		Arrays.fill(storage, null);
	}

	public void addItem(ItemStack item) {
		for (int i = 0; i < storage.length; i++) {
			if (storage[i] == null) {
				storage[i] = item;
				return;
			}
		}
	}

	@Override
	public String toString() {
		return "held: " + storage[0] + ", helmet: " + helmet + ", chestplate: " + chestplate + ", leggings: " + leggings
				+ ", boots: " + boots + ", other: " + Arrays.stream(storage).skip(1).filter(Objects::nonNull).toList();
	}
}
