/*
 * Toggles build mode for players through the /build command, with membership in Main.build as the
 * stored state; Leave also removes players from it when they quit. With no arguments, a player who
 * has the BuildForMe permission toggles themself. With one argument, a player who has the
 * BuildForOther permission toggles the named online player. Permission node names and all reply
 * texts come from the plugin config, with & color codes translated before sending.
 */
package de.Raltenor.Commands;

import de.Raltenor.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class CMD_build implements CommandExecutor, Listener {
	/**
	 * Plugin whose config supplies the permission node names and messages; it is set once by the
	 * constructor.
	 */
	Plugin plugin;
	
	public CMD_build(Plugin instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		// Only a Player sender gets past this check; the console is told so instead of failing the cast.
		if(!(s instanceof Player)) { s.sendMessage(ChatColor.DARK_RED + "Nur Spieler können diesen Befehl nutzen."); return true; }
		Player p = (Player)s;
		
		if(cmd.getName().equalsIgnoreCase("build")) {
			// The permission node is itself read from config, so editing
			// Messages.Permissions.BuildForMe changes which permission is required.
			if(!p.hasPermission(plugin.getConfig().getString("Messages.Permissions.BuildForMe"))) {
				String message = plugin.getConfig().getString("Messages.Build.NoPermissions");
				message = ChatColor.translateAlternateColorCodes('&', message);
				p.sendMessage(message);
				return true;
			}
			if(args.length == 0) {
				// Being in Main.build means build mode is on, so each call flips the player's
				// state and replies with the matching message.
				if(!Main.build.contains(p)) {
					String message = plugin.getConfig().getString("Messages.Build.BuildNow");
					message = ChatColor.translateAlternateColorCodes('&', message);
					Main.build.add(p);
					p.sendMessage(message);
					return true;
				} else {
					String message = plugin.getConfig().getString("Messages.Build.BuildNotMore");
					message = ChatColor.translateAlternateColorCodes('&', message);
					Main.build.remove(p);
					p.sendMessage(message);
					return true;
				}
			}else if(args.length == 1) {
				if(p.hasPermission(plugin.getConfig().getString("Messages.Permissions.BuildForOther"))) {
					// getPlayer returns null when no online player matches the name, and the null
					// test keeps the later lookups from being dereferenced. The target then gets
					// its own notice, and the sender gets a reply with %Target% and
					// %PlayerWhoGive% filled in.
					if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
						if(!Main.build.contains(Bukkit.getPlayer(args[0]))) {
							String message = plugin.getConfig().getString("Messages.Build.OtherBuildNow");
							message = ChatColor.translateAlternateColorCodes('&', message);
							// Colors are translated before names are inserted, so an & inside a
							// player name is not turned into a color code.
							message = message.replace("%Target%", Bukkit.getPlayer(args[0]).getName());
							Bukkit.getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Build.OtherPlayerBuild")));
							message = message.replace("%PlayerWhoGive%", p.getName());
							Main.build.add(Bukkit.getPlayer(args[0]));
							p.sendMessage(message);
							return true;
						} else {
							String message = plugin.getConfig().getString("Messages.Build.OtherBuildNotMore");
							message = ChatColor.translateAlternateColorCodes('&', message);
							message = message.replace("%Target%", Bukkit.getPlayer(args[0]).getName());
							Bukkit.getPlayer(args[0]).sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Build.OtherPlayerBuildNotMore")));
							message = message.replace("%PlayerWhoGive%", p.getName());
							Main.build.remove(Bukkit.getPlayer(args[0]));
							p.sendMessage(message);
							return true;
						}
					} else {
						String message = plugin.getConfig().getString("Messages.Build.PlayerIsNotOnline");
						message = ChatColor.translateAlternateColorCodes('&', message);
						p.sendMessage(message);
						return true;
					}
				} else {
					String message = plugin.getConfig().getString("Messages.Build.NoPermissions");
					message = ChatColor.translateAlternateColorCodes('&', message);
					p.sendMessage(message);
					return true;
				}
			
			}
		}
// This is reached for two or more arguments or another command name; returning false makes Bukkit
// show the command's usage text.
return false;
	}

}
