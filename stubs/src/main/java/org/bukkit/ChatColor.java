// Stand-in for the Bukkit API (not the real one): colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	/** Turns the given character into § where a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
