// Stand-in Bukkit game server.
package org.bukkit.plugin;

public interface PluginManager {
    Plugin getPlugin(String name);
}
