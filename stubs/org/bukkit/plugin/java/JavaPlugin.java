// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Unlike Bukkit, this stub neither lowercases the name nor checks that this plugin owns the
     * command.
     */
    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
}
