package org.bukkit.command;

/* Stand-in for the CraftBukkit 1.7.10 server: what runs a command. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
