// Stand-in for a 1.8.8 server internal.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.io.Serializable;
import java.util.List;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta, Serializable {
    private String name;
    private List<String> lore;
    NBTTagCompound tag;
    public String getDisplayName() { return name; }
    public void setDisplayName(String name) { this.name = name; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public CraftMetaItem clone() {
        CraftMetaItem copy = new CraftMetaItem();
        copy.name = name;
        // The lore list is shared with the clone, where Bukkit copies it.
        copy.lore = lore;
        copy.tag = tag == null ? null : tag.clone();
        return copy;
    }
    public String toString() { return (name == null ? "" : " \"" + name + "\"") + (lore == null ? "" : " " + lore) + (tag == null ? "" : " " + tag); }
}
