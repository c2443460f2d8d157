package org.bukkit;

import org.bukkit.command.PluginCommand;

/* Stand-in for the CraftBukkit 1.7.10 server: its static entry point. */
public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}
}
