// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();
    public ShapelessRecipe(ItemStack result) { this.result = result; }
    /**
     * Unlike Bukkit, which rejects more than nine ingredients in total, this stub accepts any
     * count.
     */
    public ShapelessRecipe addIngredient(int count, Material ingredient) {
        for (int i = 0; i < count; i++) {
            ingredients.add(new ItemStack(ingredient, 1, (short) 0));
        }
        return this;
    }
    public List<ItemStack> getIngredientList() { return ingredients; }
    public ItemStack getResult() { return result.clone(); }
}
