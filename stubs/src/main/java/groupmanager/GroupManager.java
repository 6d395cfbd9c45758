// Stand-in GroupManager plugin: keeps the permissions that manuaddp and manudelp lend.
package groupmanager;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin implements CommandExecutor {
    private final Map<String, Set<String>> permissions = new HashMap<>();

    public void onEnable() {
        getCommand("manuaddp").setExecutor(this);
        getCommand("manudelp").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Missing arguments throw here; real GroupManager checks the count and replies with usage
        // text.
        Set<String> held = permissions.computeIfAbsent(args[0], player -> new HashSet<>());
        boolean grant = label.equalsIgnoreCase("manuaddp");
        if (grant) held.add(args[1]);
        else held.remove(args[1]);
        sender.sendMessage((grant ? "Granted " : "Took back ") + args[1] + ": " + args[0] + " holds " + held);
        return true;
    }
}
