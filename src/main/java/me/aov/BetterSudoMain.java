/*
 * Bukkit plugin entry point that, on enable, makes sure the config holds its defaults and binds
 * the "sudo" and "fsudo" commands to executors that share this plugin instance. The executors read
 * their message templates from the config and their chat prefix through getPrefix.
 */
package me.aov;

import me.aov.commands.ForceSudo;
import me.aov.commands.Sudo;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterSudoMain extends JavaPlugin {

    /**
     * Evaluated once when the plugin object is built, before onEnable runs, so reload() never
     * changes the prefix.
     */
    private final String prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("BetterSudo.Prefix"));

    /**
     * Method where the plugin is enabled
     */
    public void onEnable()
    {
        // Runs before the executors are bound, so config keys exist when commands read them.
        registerConfig();
        this.getCommand("sudo").setExecutor(new Sudo(this));
        this.getCommand("fsudo").setExecutor(new ForceSudo(this));
    }

    /**
     * Method where the plugin is disabled
     */
    public void onDisable(){

    }

    private void registerConfig(){
        FileConfiguration config = this.getConfig();
        config.options().copyDefaults(true);
        saveDefaultConfig();
        getLogger();
    }
    /**
     * Rereads config.yml from disk, then saves those values back.
     */
    public void reload(){       
        this.reloadConfig();
        this.saveConfig();
    }
    public String getPrefix(){
        return prefix;
    }
}
