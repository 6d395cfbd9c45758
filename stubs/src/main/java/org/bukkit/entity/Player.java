// Stand-in Bukkit game server.
package org.bukkit.entity;

public interface Player extends org.bukkit.command.CommandSender {
    void chat(String msg);
}
