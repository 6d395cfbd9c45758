/*
 * Handles /sudo by showing help or by acting as an online player. It finds the player by name,
 * joins the remaining arguments, and then either runs them as that player's command or sends them
 * as that player's chat. Afterwards it reports to the sender, using config templates whose
 * placeholders are filled in.
 */
package me.aov.commands;

import me.aov.BetterSudoMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sudo implements CommandExecutor
{
    BetterSudoMain plugin;
    public Sudo(BetterSudoMain instance)
    {
        this.plugin = instance;
    }
    final ChatColor Gray = ChatColor.GRAY;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player target = null;
        // The length check guards args[0], and help returns before any config is read.
        if(args.length != 0)
        {
            if(args[0].equalsIgnoreCase("help"))
            {
                sender.sendMessage("Commands");
                sender.sendMessage(ChatColor.GREEN + "/Sudo [Player] [Command] " + Gray + "- Force a player to run a command");
                sender.sendMessage(ChatColor.GREEN + "/FSudo [Player] [Permission] [Command]" + Gray + "- Gives permission only to run command");
                return true;
            }  
        }           
        String notFound = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("BetterSudo.Messages.NotFound"));
        String commandSent = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("BetterSudo.Messages.CommandSent"));
        String chatSent = ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("BetterSudo.Messages.ChatSent"));

        String input = ""; 
        String prefix = this.plugin.getPrefix();
        // A player name plus at least one word is required.
        if(args.length < 2){
            sender.sendMessage(prefix + Gray + "Insufficient Arguments!");
            return true;
        }
        // The loop does not break, so if several names match (ignoring case), the last one wins.
        for(Player pl: this.plugin.getServer().getOnlinePlayers()){
            if(pl.getName().equalsIgnoreCase(args[0])){
                target = pl;
            }
        }
        if(target == null){
            sender.sendMessage(prefix + notFound);
            return true;
        }
        // Each word is followed by a space, so {"Bob","/say","hi"} yields "/say hi " with a
        // trailing space.
        for(int i = 1; i < args.length; i++){
            input += args[i] + " ";
        }
        // Both templates are filled even though only one gets sent, depending on the branch below.
        if(commandSent.indexOf("%player%") != -1){
            commandSent = commandSent.replace("%player%", target.getName());
        }
        if(commandSent.indexOf("%command%") != -1){
            commandSent = commandSent.replace("%command%", input);
        }
        if(chatSent.indexOf("%player%") != -1){
            chatSent = chatSent.replaceAll("%player%",target.getName());
        }
        if(chatSent.indexOf("%message%") != -1){
            chatSent = chatSent.replace("%message%", "\"" + input + "\"");
        }
        // Text starting with '/' is a command; substring(1) drops the slash before dispatching, so
        // "/say hi " becomes "say hi ".
        if (input.startsWith("/")){
            this.plugin.getServer().dispatchCommand(target, input.substring(1));
            sender.sendMessage(prefix + commandSent);
            return true;
        }else{
            target.chat(input);
            sender.sendMessage(prefix + chatSent);
            return true;
        }                              
    }
}
