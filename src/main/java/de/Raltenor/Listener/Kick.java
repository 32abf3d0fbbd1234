/*
 * Replaces the broadcast leave message for kicked players with a config text; the listener
 * registers itself only when Messages.Kick.Enable is true at construction.
 */
package de.Raltenor.Listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.plugin.Plugin;

public class Kick implements Listener {
	Plugin plugin;

	public Kick(Plugin instance) {
		plugin = instance;
		if (plugin.getConfig().getBoolean("Messages.Kick.Enable"))
			plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onKick(PlayerKickEvent e) {

		if (plugin.getConfig().isString("Messages.KickMessage")) {

			String message = plugin.getConfig().getString("Messages.KickMessage");
			// Color codes are translated before names are filled in, so an & in a display name
			// stays literal.
			message = ChatColor.translateAlternateColorCodes('&', message);
			message = message.replace("%Player%", e.getPlayer().getDisplayName());
			message = message.replace("%whoKick%", e.getPlayer().getDisplayName());
			e.setLeaveMessage(message);

		} else {

			e.setCancelled(true);

		}

	}

}
