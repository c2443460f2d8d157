package org.bukkit.command;

/* Stand-in for the CraftBukkit 1.7.10 server: a command by name. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
