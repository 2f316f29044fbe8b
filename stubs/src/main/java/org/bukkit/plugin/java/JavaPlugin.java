// Stand-in for the Bukkit API (not the real one): the base of a plug-in's main class, set up by StandInServer.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    /** plugins/NAME/ of the server. */
    public File dataFolder;
    /** The commands that plugin.yml names. */
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {}

    public void onDisable() {}

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }
}
