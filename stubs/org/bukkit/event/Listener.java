package org.bukkit.event;

// Stand-in for the server.
public interface Listener {
}
