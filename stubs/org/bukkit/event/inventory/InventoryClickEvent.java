// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final Inventory clicked;
    private final int slot;
    public InventoryClickEvent(HumanEntity whoClicked, Inventory clicked, int slot) { this.whoClicked = whoClicked; this.clicked = clicked; this.slot = slot; }
    public ItemStack getCurrentItem() { return clicked.getItem(slot); }
    public Inventory getClickedInventory() { return clicked; }
    public HumanEntity getWhoClicked() { return whoClicked; }
}
