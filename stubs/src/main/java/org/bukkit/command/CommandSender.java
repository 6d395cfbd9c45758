// Stand-in Bukkit game server.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
}
