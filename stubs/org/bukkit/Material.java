// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, WOOD_SWORD, IRON_SWORD, DIAMOND_SWORD, BOW
}
