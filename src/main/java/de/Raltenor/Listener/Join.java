/*
 * Sets the server-wide join message from config; the listener registers itself only when
 * Messages.Join.Enable is true at construction.
 */
package de.Raltenor.Listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class Join implements Listener {
	Plugin plugin;

	public Join(Plugin instance) {
		plugin = instance;
		if (plugin.getConfig().getBoolean("Messages.Join.Enable"))
			plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		// Only a string value counts; a missing key or a value of another type hides the join
		// message by setting it to null.
		if (plugin.getConfig().isString("Messages.JoinMessage")) {

			String message = plugin.getConfig().getString("Messages.JoinMessage");
			// Colors are translated before the display name is inserted, so an & in a name stays
			// literal.
			message = ChatColor.translateAlternateColorCodes('&', message);
			message = message.replace("%Player%", e.getPlayer().getDisplayName());
			e.setJoinMessage(message);

		} else {

			e.setJoinMessage(null);

		}

	}

}
