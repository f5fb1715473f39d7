// Stand-in for a 1.8.8 server internal.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack extends ItemStack {
    private CraftItemStack() { super(Material.AIR, 0, (short) 0); }
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        if (original == null) {
            return null;
        }
        net.minecraft.server.v1_8_R3.ItemStack copy = new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
        // Only the custom tag is copied; the server's copy also writes name and lore into the tag.
        copy.setTag(((CraftMetaItem) original.getItemMeta()).tag);
        return copy;
    }
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack copy = original.bukkit.clone();
        CraftMetaItem meta = (CraftMetaItem) copy.getItemMeta();
        meta.tag = original.getTag();
        copy.setItemMeta(meta);
        return copy;
    }
}
