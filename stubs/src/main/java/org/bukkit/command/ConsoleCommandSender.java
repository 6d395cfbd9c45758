// Stand-in Bukkit game server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
