package me.aov.commands;

import me.aov.BetterSudoMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceSudo implements CommandExecutor
{

    BetterSudoMain plugin;

    public ForceSudo(BetterSudoMain instance)
    {
        this.plugin = instance;
    }

    final ChatColor Gray = ChatColor.GRAY;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        Player target = null;
        String notFound = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("BetterSudo.Messages.NotFound"));

        String forced = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("BetterSudo.Messages.Forced")), prefix = this.plugin.getPrefix();

        String input = "";
        if (this.plugin.getServer().getPluginManager().getPlugin("GroupManager") != null)
        { // Check if GroupManager is installed.
            if (args.length < 3)
            { // Gets the length of the array (what is after the command) and checks if there are sufficient arguments.
                sender.sendMessage(prefix + Gray + "Insufficient Arguments!");
                return true;
            }

            for (Player pl : this.plugin.getServer().getOnlinePlayers())
            { // Loop for finding the player, uppercase or lowercase doesn't matter.
                if (pl.getName().equalsIgnoreCase(args[0]))
                {
                    target = pl;
                }
            }
            String permission = args[1]; // The intended permission.
            if (target == null)
            { // Checks if the first argument is the name of an online player.
                sender.sendMessage(prefix + notFound);
                return true;
            }
            for (int i = 2; i < args.length; i++) // Gets the arguments after the specific permission, and puts it all in one string.
            {
                input += args[i] + " ";
            }
            if (!input.startsWith("/"))
            { // Checks if the command starts with '/'.
                sender.sendMessage(prefix + Gray + "That is not a command!");
                return true;
            }
            String addPerm = "/manuaddp " + target.getName() + " " + permission; // Grants the permission to the player through GroupManager.
            String delPerm = "/manudelp " + target.getName() + " " + permission;
            this.plugin.getServer().dispatchCommand(this.plugin.getServer().getConsoleSender(), addPerm.substring(1)); // Console gives the target player the permission.
            try { this.plugin.getServer().dispatchCommand(target, input.substring(1)); } // The target player sends the string, separated from the '/', as a command.
            finally { this.plugin.getServer().dispatchCommand(this.plugin.getServer().getConsoleSender(), delPerm.substring(1)); } // Console then removes the permission.
            if (forced.indexOf("%player%") != -1)
            { // Checks if forced has %player%
                forced = forced.replaceAll("%player%", target.getName());
            }
            if (forced.indexOf("%command%") != -1)
            { // Checks if forced has %command%
                forced = forced.replace("%command%", "\"" + input + "\"");
            }
            if (forced.indexOf("%perm%") != -1)
            { // Checks if forced has %perm%
                forced = forced.replace("%perm%", "\"" + permission + "\"");
            }
            sender.sendMessage(prefix + forced);
            return true;
        }
        else
        {
            sender.sendMessage(prefix + Gray + "You do not have group manager enabled!");
            return false;
        }
    }
}
