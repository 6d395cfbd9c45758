// Stand-in Bukkit game server.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * Only two colors, unlike Bukkit's full set.
     */
    GREEN('a'), GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public String toString() { return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
