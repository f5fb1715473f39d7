/*
 * Fluent builder for item stacks. Display name, lore and skull owner edit a held ItemMeta that is
 * written back on build. Each nbt call first flushes that meta, replaces the stack with the
 * NBTHelper result and re-reads the meta, so edits made before and after it both survive.
 */
package de.belberio.morechests.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

    private ItemStack item;
    private ItemMeta meta;

    /**
     * The short is the item's data value, passed straight to the ItemStack constructor; the
     * shorter constructors default to amount 1 and data 0.
     */
    public ItemBuilder(Material material, int amount, short subId) {
        item = new ItemStack(material, amount, subId);
        meta = item.getItemMeta();
    }

    public ItemBuilder(Material material, int amount) {
        this(material, amount, (short) 0);
    }

    public ItemBuilder(Material material, short subId) {
        this(material, 1, subId);
    }

    public ItemBuilder(Material material) {
        this(material, 1);
    }

    public ItemBuilder name(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder lore(List<String> lines) {
        meta.setLore(lines);
        return this;
    }

    public ItemBuilder lore(String... lines) {
        return lore(Arrays.asList(lines));
    }

    /**
     * Unsafe enchanting accepts levels above the enchantment's normal maximum and items it would
     * not normally apply to.
     */
    public ItemBuilder enchant(Enchantment enchantment, int level) {
        item.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    /**
     * Without writing the meta first, a name or lore set earlier would be lost, since the stack
     * returned by modify replaces the held one.
     */
    public ItemBuilder nbt(String key, String value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setString(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Boolean value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setBoolean(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Integer value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setInteger(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Float value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setFloat(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Double value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setDouble(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Short value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setShort(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    public ItemBuilder nbt(String key, Byte value) {
        item.setItemMeta(meta);
        item = new NBTHelper(item).setByte(key, value).modify();
        meta = item.getItemMeta();
        return this;
    }

    /**
     * Does nothing for items whose meta is not SkullMeta, so calling it on a chest leaves the item
     * unchanged.
     */
    public ItemBuilder skullOwner(String name) {
        if (meta instanceof SkullMeta) {
            SkullMeta skull = (SkullMeta) meta;
            skull.setOwner(name);
            item.setItemMeta(skull);
        }
        return this;
    }

    /**
     * Returns the held stack itself, so calling build twice yields the same object.
     */
    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
