// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();
    boolean addRecipe(Recipe recipe);
    Inventory createInventory(InventoryHolder owner, int size);
    Inventory createInventory(InventoryHolder owner, int size, String title);
    PluginCommand getPluginCommand(String name);
}
