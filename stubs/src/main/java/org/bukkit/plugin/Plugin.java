// Stand-in Bukkit game server.
package org.bukkit.plugin;

public interface Plugin {
}
