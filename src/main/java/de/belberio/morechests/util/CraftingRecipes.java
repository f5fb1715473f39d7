package de.belberio.morechests.util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ShapelessRecipe;

/**
 * Registers shapeless recipes for tiers 2 to 9.
 */
public class CraftingRecipes {

    public static void init() {
        // tier N is crafted from N chests of the base type
        for (int i = 2; i <= 9; i++) {
            Bukkit.getServer().addRecipe(new ShapelessRecipe(MoreChestCreator.getBetterChest(i)).addIngredient(i, Material.CHEST));
            Bukkit.getServer().addRecipe(new ShapelessRecipe(MoreChestCreator.getBetterEnderChest(i)).addIngredient(i, Material.ENDER_CHEST));
        }
    }
}
