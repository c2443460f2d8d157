package org.bukkit;

import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

// Stand-in for the server: its plug-in manager and the commands plugin.yml declares.
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands;

	public Server(Map<String, PluginCommand> commands) {
		this.commands = commands;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
