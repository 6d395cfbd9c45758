// Stand-in Bukkit game server.
package org.bukkit.command;

public abstract class Command {
}
