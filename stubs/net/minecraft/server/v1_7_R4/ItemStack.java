package net.minecraft.server.v1_7_R4;

// Stand-in for the server: an item's type id and its NBT tag, null when it has none.
public class ItemStack {
	public final int id;
	private NBTTagCompound tag;

	public ItemStack(int id, NBTTagCompound tag) {
		this.id = id;
		this.tag = tag;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

	public ItemStack copy() {
		return new ItemStack(id, tag == null ? null : tag.copy());
	}
}
