package de.Raltenor.Listener;

import de.Raltenor.Main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Nur Spieler im Build-Modus (Main.build) dürfen Blöcke abbauen und setzen.
 */
public class BuildListener implements Listener {

	/**
	 * Every break or place is cancelled unless the player is in Main.build. Holding blockall.build
	 * alone is not enough; /build must be toggled first.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (!Main.build.contains(e.getPlayer())) e.setCancelled(true); // nicht im Build-Modus
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (!Main.build.contains(e.getPlayer())) e.setCancelled(true); // nicht im Build-Modus
	}

}
