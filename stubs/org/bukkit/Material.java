package org.bukkit;

/* Stand-in for the CraftBukkit 1.7.10 server: only AIR, the empty hand, is told apart. */
public enum Material {
	AIR, OTHER
}
