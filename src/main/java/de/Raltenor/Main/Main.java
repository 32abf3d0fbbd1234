package de.Raltenor.Main;

import de.Raltenor.Commands.CMD_build;
import de.Raltenor.Listener.BuildListener;
import de.Raltenor.Listener.Damage;
import de.Raltenor.Listener.Hunger;
import de.Raltenor.Listener.Join;
import de.Raltenor.Listener.Kick;
import de.Raltenor.Listener.Leave;
import de.Raltenor.Listener.NoWeather;
import de.Raltenor.Listener.Random_Motd;
import de.Raltenor.Listener.Whitelist_and_ServerFull;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

// Main Class
public class Main extends JavaPlugin implements Listener, CommandExecutor {
	
	/**
	 * Static, so all instances share one list; it holds Player objects, not names or UUIDs.
	 */
	public static ArrayList<Player> build = new ArrayList<Player>(); // Build Liste
	
	Plugin plugin;
	
	public Main() { // vom Server beim Laden erstellt
		this.plugin = this;
	}
	
	public Main(Plugin instance) { // Registriere Events für den plugin
		this.plugin = instance;
		instance.getServer().getPluginManager().registerEvents(this, this.plugin);
	}
	
	public void onEnable() { // zu starten, wenn das plugin enabled ist
		cfg(); // Config files
		new Damage(plugin); // Damage class
		new Leave(plugin); // Leave class
		new Join(plugin); // Join class
		new Kick(plugin); // Kick class
		Bukkit.getServer().getPluginManager().registerEvents(new Hunger(), this); // Hunger
		Bukkit.getServer().getPluginManager().registerEvents(new BuildListener(), this); // BuildListener class
		Bukkit.getServer().getPluginManager().registerEvents(new NoWeather(), this); // noweather class
		new Whitelist_and_ServerFull(plugin); // servermaintenance
		new Random_Motd(plugin); // motd

		// Main is registered as a listener too, after the other listeners.
		Bukkit.getServer().getPluginManager().registerEvents(this, this); // Main Class (commands etc.)
		loadCommands(); // Commands
		
		System.out.println("[Block all] geladen.");
	}
	
	public void loadCommands() { // Commands laden
		this.getCommand("build").setExecutor(new CMD_build(this));
		this.getCommand("block-reload").setExecutor(this);
	}
	
	public void onDisable() { // zu starten, wenn das plugin disabled ist
		System.out.println("[Block all] deaktiviert.");
	}
	
	public void cfg() { // zum erstellen / aktualisieren der config
		// Reads the file on disk first, so copyDefaults only adds keys missing from it and keeps
		// values already set, then saveConfig writes the merged result back.
		reloadConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public static void log(Object message) { // zum senden von Console Messages
		// message must not be null, since toString() is called on it.
		Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "[" + ChatColor.AQUA + "Block-All" + ChatColor.BLUE + "] " + ChatColor.YELLOW + message.toString());
	}
	
	public static String chatColors(String message) { // um &x color codes zu bekommen, einfach chatColors statt message eingeben
		// The double-escaped form is replaced first; otherwise a text like a\\nb would leave a
		// stray backslash before the newline. Then \n and &nl also become line breaks, and only
		// after that are &-codes turned into colors.
		return ChatColor.translateAlternateColorCodes('&', message
				.replace("\\\\n", "\n")
				.replace("\\n", "\n")
				.replace("&nl", "\n"));
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) { // um Commands einzubinden
		if(cmd.getName().equalsIgnoreCase("block-reload")) {
			String message = this.plugin.getConfig().getString("Messages.ReloadComplete");
			message = ChatColor.translateAlternateColorCodes('&', message);
			
			this.reloadConfig();
			s.sendMessage(message);
			return true;
		}
		return false;
	}
}
