// Stand-in for the Bukkit class of that name: only its colour code translation.
package org.bukkit;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				// Unlike Bukkit, which also lower-cases the code letter, this keeps its case, so
				// &A gives §A.
				chars[i] = '\u00A7';
			}
		}
		return new String(chars);
	}
}
