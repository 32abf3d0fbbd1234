// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	/**
	 * Overwrites silently; Bukkit throws instead.
	 */
	static void setServer(Server s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
