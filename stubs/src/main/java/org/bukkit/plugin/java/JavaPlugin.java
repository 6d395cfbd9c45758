// Stand-in Bukkit game server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final StandInServer server = StandInServer.loading;
    private final URLClassLoader jar = server.jar;
    private final File configFile = new File(server.dataFolder, "config.yml");
    private FileConfiguration config;

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = io(() -> new FileConfiguration(configFile.exists() ? StandInServer.yaml(configFile.toURI().toURL()) : null,
                new FileConfiguration(StandInServer.yaml(jar.findResource("config.yml")), null)));
    }

    public void saveConfig() {
        // Failures throw here; Bukkit's saveConfig logs them instead.
        io(() -> Files.write(configFile.toPath(), getConfig().saveToString().getBytes("UTF-8")));
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists()) io(() -> {
            try (InputStream in = jar.findResource("config.yml").openStream()) {
                return Files.copy(in, configFile.toPath());
            }
        });
    }

    public PluginCommand getCommand(String name) { return server.commands.get(name); }

    public Server getServer() { return server; }

    /**
     * A plain logger named by class; Bukkit's plugin logger prefixes the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public void onEnable() {}

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
