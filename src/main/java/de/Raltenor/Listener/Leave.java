/*
 * Handles player quits: registers itself only when Messages.Leave.Enable is true. Its handler then
 * removes the quitting player from Main.build and sets the quit message from config.
 */
package de.Raltenor.Listener;

import de.Raltenor.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class Leave implements Listener {
	Plugin plugin;

	public Leave(Plugin instance) {
		plugin = instance;
		if (plugin.getConfig().getBoolean("Messages.Leave.Enable"))
			plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The quitting player is removed from Main.build, so after rejoining, build mode starts
		// off until /build is used again.
		if (Main.build.contains(p)) {
			Main.build.remove(p);
		}
			// Only a string value counts; a missing LeaveMessage or a value of another type
			// suppresses the quit message by setting it to null.
			if (plugin.getConfig().isString("Messages.LeaveMessage")) {

				String message = plugin.getConfig().getString("Messages.LeaveMessage");
				message = ChatColor.translateAlternateColorCodes('&', message);
				message = message.replace("%Player%", e.getPlayer().getDisplayName());
				e.setQuitMessage(message);

			} else {

				e.setQuitMessage(null);

			}

	}

}
