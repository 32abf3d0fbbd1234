// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	protected final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
