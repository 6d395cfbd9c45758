// Stand-in Bukkit game server: loads plugins, brings players online, reads "<name> <text>" lines.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    static StandInServer loading; // with the jar and data folder of the plugin being created
    URLClassLoader jar;
    File dataFolder;
    final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Plugin> loaded = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Console console = new Console();
    private final File plugins;
    private final PrintStream out;

    public StandInServer(File plugins, PrintStream out) {
        this.plugins = plugins;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), System.out);
        for (String arg : args) {
            if (new File(arg).exists()) server.load(new File(arg));
            else server.join(arg);
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.type(in.nextLine());
    }

    public void load(File file) throws Exception {
        jar = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description = (Map<?, ?>) yaml(jar.findResource("plugin.yml"));
        dataFolder = new File(plugins, (String) description.get("name"));
        // plugin.yml aliases are ignored; Bukkit registers them as commands too.
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(command.toString().toLowerCase(), new PluginCommand());
        loading = this;
        JavaPlugin plugin = (JavaPlugin) jar.loadClass((String) description.get("main")).getConstructor().newInstance();
        loaded.put(dataFolder.getName(), plugin);
        // Bukkit calls onLoad before onEnable; only onEnable runs here.
        plugin.onEnable();
    }

    static Object yaml(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Yaml().load(in);
        }
    }

    public void join(String name) { players.put(name, new Online(name)); }

    public void type(String line) {
        String[] words = line.split(" ", 2);
        CommandSender sender = words[0].equalsIgnoreCase("console") ? console : players.get(words[0]);
        try {
            if (words[1].startsWith("/")) dispatchCommand(sender, words[1].substring(1));
            else ((Player) sender).chat(words[1]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public PluginManager getPluginManager() { return this; }

    public Plugin getPlugin(String name) { return loaded.get(name); }

    public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

    public ConsoleCommandSender getConsoleSender() { return console; }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        out.println(sender.getName() + " issued server command: /" + commandLine);
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        sender.sendMessage("Unknown command.");
        return false;
    }

    private class Sender implements CommandSender {
        private final String name;

        Sender(String name) { this.name = name; }

        public String getName() { return name; }

        public void sendMessage(String message) { out.println("[to " + name + "] " + message); }
    }

    private class Console extends Sender implements ConsoleCommandSender {
        Console() { super("CONSOLE"); }
    }

    private class Online extends Sender implements Player {
        Online(String name) { super(name); }

        /**
         * Always broadcasts, even text starting with a slash, which Bukkit's Player.chat runs as a
         * command, and fires no chat event.
         */
        public void chat(String msg) { players.values().forEach(player -> player.sendMessage("<" + getName() + "> " + msg)); }
    }
}
