// Ersatz (stand-in) für die Bukkit API: nur was Block-All aufruft, zum Bauen und Ausprobieren ohne Server.
package org.bukkit.entity;

public class Skeleton extends Entity {
	public enum SkeletonType {
		NORMAL, WITHER
	}

	private final SkeletonType skeletonType;

	public Skeleton(SkeletonType skeletonType) {
		super(EntityType.SKELETON);
		this.skeletonType = skeletonType;
	}

	public SkeletonType getSkeletonType() {
		return skeletonType;
	}
}
