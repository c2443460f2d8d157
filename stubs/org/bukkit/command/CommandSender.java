package org.bukkit.command;

// Stand-in for the server.
public interface CommandSender {
	void sendMessage(String message);
}
