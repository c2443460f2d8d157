package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for the server: an item by type id, 0 being the empty hand.
public class ItemStack {
	private final int typeId;

	public ItemStack(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public Material getType() {
		return typeId == 0 ? Material.AIR : Material.OTHER;
	}
}
