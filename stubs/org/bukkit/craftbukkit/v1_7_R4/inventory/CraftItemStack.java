package org.bukkit.craftbukkit.v1_7_R4.inventory;

import net.minecraft.server.v1_7_R4.ItemStack;

// Stand-in for the server: a Bukkit item that holds the server's item; both conversions copy.
public class CraftItemStack extends org.bukkit.inventory.ItemStack {
	private final ItemStack handle;

	private CraftItemStack(ItemStack handle) {
		super(handle.id);
		this.handle = handle;
	}

	public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
		return item instanceof CraftItemStack ? ((CraftItemStack) item).handle.copy() : new ItemStack(item.getTypeId(), null);
	}

	public static org.bukkit.inventory.ItemStack asBukkitCopy(ItemStack item) {
		return new CraftItemStack(item.copy());
	}
}
