package org.bukkit.event;

/* Stand-in for the CraftBukkit 1.7.10 server: a class with @EventHandler methods. */
public interface Listener {
}
