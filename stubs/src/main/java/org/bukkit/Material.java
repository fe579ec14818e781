// Stand-in for the Bukkit server API, not the real one: only the materials this plug-in uses.
package org.bukkit;

public enum Material {
	AIR, SUGAR, SLIME_BALL, BROWN_MUSHROOM, BONE, GLOWSTONE_DUST, FLINT_AND_STEEL
}
