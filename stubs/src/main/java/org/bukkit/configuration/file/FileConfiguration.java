// Stand-in Bukkit game server.
package org.bukkit.configuration.file;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object values;
    private final FileConfiguration defaults;

    public FileConfiguration(Object values, FileConfiguration defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value != null ? value.toString() : defaults != null ? defaults.getString(path) : null;
    }

    /**
     * A fresh object each call drops copyDefaults; Bukkit keeps it.
     */
    public FileConfigurationOptions options() { return new FileConfigurationOptions(); }

    public String saveToString() { return new Yaml().dump(values); }
}
