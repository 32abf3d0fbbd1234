// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
