// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit's ItemStack is ConfigurationSerializable, not Serializable; here Java serialization
 * writes the meta whole.
 */
public class ItemStack implements Serializable {
    private final Material type;
    private int amount;
    private final short damage;
    private CraftMetaItem meta = new CraftMetaItem();
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; this.damage = damage; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Gives a meta even for AIR, where Bukkit returns null.
     */
    public ItemMeta getItemMeta() { return meta.clone(); }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = ((CraftMetaItem) itemMeta).clone(); return true; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, damage);
        copy.meta = meta.clone();
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    public String toString() { return type + (damage == 0 ? "" : ":" + damage) + " x" + amount + meta; }
}
