// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	// vom Server beim Laden gesetzt
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// config.yml aus dem Datenordner, mit der config.yml des Jars als Defaults
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			File file = new File(dataFolder, "config.yml");
			if (file.exists())
				config.load(new FileInputStream(file));
			InputStream jar = getClass().getResourceAsStream("/config.yml");
			if (jar != null) {
				FileConfiguration defaults = new FileConfiguration();
				defaults.load(jar);
				config.setDefaults(defaults);
			}
		} catch (IOException | RuntimeException e) {
			server.getConsoleSender().sendMessage("Cannot load config.yml: " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			server.getConsoleSender().sendMessage("Could not save config.yml: " + e);
		}
	}

	public PluginCommand getCommand(String name) {
		// Passes the name through unchanged, unlike Bukkit's JavaPlugin, which lowercases it and
		// then retries with the plugin-name prefix when the command found belongs to another
		// plugin.
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
