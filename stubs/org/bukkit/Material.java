package org.bukkit;

// Stand-in for the server: only AIR, the empty hand, is told apart.
public enum Material {
	AIR, OTHER
}
