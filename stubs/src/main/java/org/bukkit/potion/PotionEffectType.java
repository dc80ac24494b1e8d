// Stand-in for the Bukkit API (not the real one): a kind of potion effect, by name.
package org.bukkit.potion;

public class PotionEffectType {

	private final String name;

	public PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
