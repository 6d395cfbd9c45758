// Stand-in Bukkit game server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Only four of Bukkit's Server methods.
 */
public interface Server {
    PluginManager getPluginManager();
    Collection<? extends Player> getOnlinePlayers();
    boolean dispatchCommand(CommandSender sender, String commandLine);
    ConsoleCommandSender getConsoleSender();
}
