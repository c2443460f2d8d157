package net.minecraft.server.v1_7_R4;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the server: an item's NBT tag, int values only.
public class NBTTagCompound {
	private final Map<String, Integer> values = new HashMap<>();

	public int getInt(String key) {
		Integer value = values.get(key);
		return value == null ? 0 : value;
	}

	public void setInt(String key, int value) {
		values.put(key, value);
	}

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.values.putAll(values);
		return copy;
	}
}
