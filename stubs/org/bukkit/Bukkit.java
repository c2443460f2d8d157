package org.bukkit;

import org.bukkit.command.PluginCommand;

// Stand-in for the server.
public final class Bukkit {
	private static Server server;

	/**
	 * Unlike Bukkit, which throws once a server is set, this stub lets each new Main replace it.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}
}
