// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, PIG_ZOMBIE, ZOMBIE, SPIDER, SILVERFISH, SLIME, CREEPER, MAGMA_CUBE, ENDERMAN, ENDER_DRAGON,
	CAVE_SPIDER, IRON_GOLEM, WOLF, GIANT, WITHER, SKELETON, BLAZE, GHAST, WITCH, PIG
}
