package de.belberio.morechests.util;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes custom NBT tags of an item through the 1.8.8 server's item copy; modify returns
 * a new item carrying the tags.
 */
public class NBTHelper {

    private net.minecraft.server.v1_8_R3.ItemStack item;
    private NBTTagCompound tag;

    public NBTHelper(ItemStack itemStack) {
        // A null item, such as an empty slot, reads as an item without tags.
        item = CraftItemStack.asNMSCopy(itemStack);
        // The item's own compound is edited by the setters; an item without tags gets a fresh one.
        tag = item != null && item.hasTag() ? item.getTag() : new NBTTagCompound();
    }

    /**
     * Setters return this, so calls chain, e.g. new NBTHelper(stack).setInteger("tier",
     * 3).modify().
     */
    public NBTHelper setString(String key, String value) {
        tag.setString(key, value);
        return this;
    }

    public NBTHelper setBoolean(String key, boolean value) {
        tag.setBoolean(key, value);
        return this;
    }

    public NBTHelper setInteger(String key, int value) {
        tag.setInt(key, value);
        return this;
    }

    public NBTHelper setFloat(String key, float value) {
        tag.setFloat(key, value);
        return this;
    }

    public NBTHelper setDouble(String key, double value) {
        tag.setDouble(key, value);
        return this;
    }

    public NBTHelper setShort(String key, short value) {
        tag.setShort(key, value);
        return this;
    }

    public NBTHelper setByte(String key, byte value) {
        tag.setByte(key, value);
        return this;
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return tag.getBoolean(key);
    }

    public Integer getInteger(String key) {
        // A missing key reads as 0, so this Integer is never null.
        return tag.getInt(key);
    }

    public ItemStack modify() {
        // Built from a null stack, item stays null and this line throws.
        item.setTag(tag);
        return CraftItemStack.asBukkitCopy(item);
    }
}
