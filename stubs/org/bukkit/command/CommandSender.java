package org.bukkit.command;

/* Stand-in for the CraftBukkit 1.7.10 server: whoever runs a command. */
public interface CommandSender {
	void sendMessage(String message);
}
