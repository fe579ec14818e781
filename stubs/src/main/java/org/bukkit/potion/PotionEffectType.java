// Stand-in for the Bukkit server API, not the real one: only the effects this plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, NIGHT_VISION, DAMAGE_RESISTANCE, INCREASE_DAMAGE, CONFUSION, HUNGER, JUMP, WITHER
}
