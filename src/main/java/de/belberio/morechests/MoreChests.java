package de.belberio.morechests;

import de.belberio.morechests.commands.MCGiveCommand;
import de.belberio.morechests.listener.ChestBreakListener;
import de.belberio.morechests.listener.ChestInvListener;
import de.belberio.morechests.listener.ChestOpenListener;
import de.belberio.morechests.listener.ChestPlaceListener;
import de.belberio.morechests.util.ChestConfig;
import de.belberio.morechests.util.CraftingRecipes;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: loads the chest config and registers the listeners, the mcgive command
 * and the recipes.
 */
public class MoreChests extends JavaPlugin {

    private static MoreChests instance;
    private ChestConfig chestConfig;

    @Override
    public void onEnable() {
        // getInstance returns null until this line runs, so it is set before the config and the
        // listeners are made.
        instance = this;
        chestConfig = new ChestConfig();
        getServer().getPluginManager().registerEvents(new ChestPlaceListener(), this);
        getServer().getPluginManager().registerEvents(new ChestBreakListener(), this);
        getServer().getPluginManager().registerEvents(new ChestInvListener(), this);
        getServer().getPluginManager().registerEvents(new ChestOpenListener(), this);
        // getCommand gives null when plugin.yml declares no mcgive command, and this line would
        // then throw.
        getCommand("mcgive").setExecutor(new MCGiveCommand());
        CraftingRecipes.init();
    }

    @Override
    public void onDisable() {
        // Placing and breaking change the config, but only an inventory close saves it.
        chestConfig.save();
    }

    /**
     * Null before onEnable has run.
     */
    public static MoreChests getInstance() {
        return instance;
    }

    public ChestConfig getChestConfig() {
        return chestConfig;
    }
}
