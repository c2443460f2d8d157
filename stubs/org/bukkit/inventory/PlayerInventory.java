package org.bukkit.inventory;

// Stand-in for the server: a player's inventory, the item in hand only.
public class PlayerInventory {
	private ItemStack itemInHand = new ItemStack(0);

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
