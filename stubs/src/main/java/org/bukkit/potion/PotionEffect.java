// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	private final String text;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		text = type + " " + duration + " ticks, level " + (amplifier + 1);
	}

	/**
	 * Bukkit's toString text differs.
	 */
	@Override
	public String toString() {
		return text;
	}
}
