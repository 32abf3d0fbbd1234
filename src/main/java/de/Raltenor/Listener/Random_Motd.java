/*
 * Shows a randomly chosen message of the day from config on server list pings; the listener
 * registers itself only when it is enabled and the list is non-empty at construction.
 */
package de.Raltenor.Listener;

import de.Raltenor.Main.Main;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;

public class Random_Motd implements Listener {
	Plugin plugin;
	
	public Random_Motd (Plugin instance) {
		plugin = instance;
		if(plugin.getConfig().getBoolean("Server.Motd.Enable") && !plugin.getConfig().getStringList("Server.Motd.Messages").isEmpty()) plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	Random random = new Random();
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onServerPing(ServerListPingEvent e) {
		try{
		// The list is read again on every ping, so edits to the loaded config apply without
		// rebuilding the listener.
		List<String> list = plugin.getConfig().getStringList("Server.Motd.Messages");
		
		int max = list.size();
		// nextInt(max) returns 0 to max-1, so a three-entry list picks index 0, 1 or 2. With an
		// empty list, nextInt(0) throws IllegalArgumentException, which is caught below and
		// logged.
		int index = random.nextInt(max);
		e.setMotd(Main.chatColors(list.get(index)));
		} catch(IndexOutOfBoundsException | IllegalArgumentException ex) {
			Main.log(ChatColor.DARK_RED + "Your motd List is empty! Please fill in motd's or disable this function!");
		}
		
	}

}
