/*
 * Builds the tiered chest and ender chest items; ChestPlaceListener reads the integer NBT tag
 * "tier" on placement, and the name shows the tier as "T2", "T3" and so on.
 */
package de.belberio.morechests.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MoreChestCreator {

    public static ItemStack getBetterChest(int tier) {
        return new ItemBuilder(Material.CHEST)
                .name("Chest T" + tier)
                .nbt("tier", tier)
                .build();
    }

    public static ItemStack getBetterEnderChest(int tier) {
        return new ItemBuilder(Material.ENDER_CHEST)
                .name("Enderchest T" + tier)
                .nbt("tier", tier)
                .build();
    }
}
