package org.bukkit.command;

// Stand-in for the server.
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
