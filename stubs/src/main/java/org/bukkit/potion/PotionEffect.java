// Stand-in for the Bukkit server API, not the real one: an effect with its length in ticks and its
// amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** Type, duration and amplifier, as the console prints them. */
	@Override
	public String toString() {
		return type + " " + duration + " " + amplifier;
	}
}
