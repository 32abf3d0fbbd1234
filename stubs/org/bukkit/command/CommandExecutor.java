// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
