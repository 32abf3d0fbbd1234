// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// false: die Usage geht an den Absender; ein Fehler: die Meldung des Servers
	public boolean execute(CommandSender sender, String label, String[] args) {
		try {
			// Unset executor errors; Bukkit defaults to plugin.
			if (!executor.onCommand(sender, this, label, args))
				sender.sendMessage(usage.replace("<command>", label));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}
}
