/*
 * toBase64 writes the slot count and then each slot's item, as getItem returns it, through a
 * Bukkit object stream, and Base64-encodes the bytes. fromBase64 reads them back in the same
 * order, so the two methods must change together.
 */
package de.belberio.morechests.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Turns an inventory into Base64 text, its size and then each slot, and back.
 */
public class BukkitSerialization {

    public static String toBase64(Inventory inventory) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BukkitObjectOutputStream output = new BukkitObjectOutputStream(bytes)) {
            // The size goes first because fromBase64 needs it to create the inventory before it
            // reads any item.
            output.writeInt(inventory.getSize());
            for (int i = 0; i < inventory.getSize(); i++) {
                output.writeObject(inventory.getItem(i));
            }
        } catch (IOException exception) {
            // The checked IOException becomes an unchecked one, so toBase64 declares no exception.
            throw new IllegalStateException("Could not save the inventory", exception);
        }
        // Encoding after the try block means the stream is already closed and flushed when the
        // bytes are taken.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static Inventory fromBase64(String data) throws IOException {
        // Text that is not valid Base64 fails here in decode with IllegalArgumentException, not
        // IOException.
        try (BukkitObjectInputStream input = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
            // The inventory has no holder and takes its size from the first int, so a saved
            // 27-slot page reads back as 27 slots.
            Inventory inventory = Bukkit.createInventory(null, input.readInt());
            for (int i = 0; i < inventory.getSize(); i++) {
                // Each object is cast to ItemStack; a null written for an empty slot reads back as
                // null.
                inventory.setItem(i, (ItemStack) input.readObject());
            }
            return inventory;
        } catch (ClassNotFoundException exception) {
            // A missing class is reported as IOException, the one checked exception callers of
            // fromBase64 handle.
            throw new IOException("Unknown item class", exception);
        }
    }
}
