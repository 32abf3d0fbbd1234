/*
 * Rewrites the kick message for logins refused because the server is full or the player is not
 * whitelisted. Each case has its own config text and enable flag. The listener registers itself
 * unconditionally, and logins with any other result, or with the matching flag off, keep the
 * server's default message.
 */
package de.Raltenor.Listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;

public class Whitelist_and_ServerFull implements Listener {
	Plugin plugin;

		public Whitelist_and_ServerFull (Plugin instance) {
			plugin = instance; 
			instance.getServer().getPluginManager().registerEvents(this, plugin);
		}
		
		@EventHandler
		public void onPlayerLogin(PlayerLoginEvent e) {
			PlayerLoginEvent.Result result = e.getResult();
			
			// The result is read once before any change; the two checks are separate ifs, but a
			// result can match at most one of them.
			if(result ==PlayerLoginEvent.Result.KICK_FULL) {
				if(plugin.getConfig().getBoolean("Messages.ServerFull.Enable")) {
					String message = plugin.getConfig().getString("Messages.ServerFull.Message");
					// Translation happens before %Player% is replaced, so an & in a display name
					// stays literal.
					message = ChatColor.translateAlternateColorCodes('&', message);
					message = message.replace("%Player%", e.getPlayer().getDisplayName());
					e.setKickMessage(message);
					
				}
			}	if(result ==PlayerLoginEvent.Result.KICK_WHITELIST) {
				if(plugin.getConfig().getBoolean("Messages.Whitelist.Enable")) {
					String message = plugin.getConfig().getString("Messages.Whitelist.Message");
					message = ChatColor.translateAlternateColorCodes('&', message);
					message = message.replace("%Player%", e.getPlayer().getDisplayName());
					e.setKickMessage(message);
					
				}
	
			}
	
		}

}
