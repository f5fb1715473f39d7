// Stand-in host: an inventory of the stand-in server, a chest's, a player's or a plugin's view.
package standin;

import java.util.*;
import org.bukkit.inventory.*;

public class StandinInventory implements PlayerInventory {
    private final ItemStack[] slots;
    private final String title;
    public StandinInventory(int size, String title) { slots = new ItemStack[size]; this.title = title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int index) { return slots[index]; }
    public void setItem(int index, ItemStack item) { slots[index] = item; }
    /**
     * Unlike Bukkit, this stub never merges into matching stacks or splits by stack size; each
     * item takes the first empty slot whole.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free < 0) {
                left.put(i, items[i]);
            } else {
                slots[free] = items[i];
            }
        }
        return left;
    }
    public ItemStack[] getContents() { return slots.clone(); }
    /**
     * Bukkit throws when given more items than slots; this stub silently drops the extra ones.
     */
    public void setContents(ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length ? items[i] : null;
        }
    }
    public String getTitle() { return title; }
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + slots.length + " slots)");
        for (int i = 0; i < slots.length; i++) {
            text.append(slots[i] == null ? "" : "\n  " + i + ": " + slots[i]);
        }
        return text.toString();
    }
}
