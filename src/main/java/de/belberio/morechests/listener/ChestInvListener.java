/*
 * Drives the paged 36-slot chest views built by MoreChestInventory. A click on a page control
 * stores the visible 27 content slots under the page number read from the title, marks the player
 * as switching and opens the target page. Closing a view stores its page unless the close came
 * from such a switch. The player-to-location map decides whether a page belongs to a placed chest
 * or to the player's ender chest, and every close ends with the configuration written to disk.
 */
package de.belberio.morechests.listener;

import de.belberio.morechests.MoreChests;
import de.belberio.morechests.util.MoreChestInventory;
import de.belberio.morechests.util.NBTHelper;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestInvListener implements Listener {

    @EventHandler
    public void onChestInv(InventoryClickEvent event) {
        if (event.getCurrentItem() == null) {
            return;
        }
        // A paged view is recognised by its 36 slots plus a filler pane in slot 27 tagged with the
        // "air" flag; other inventories pass through untouched.
        if (event.getClickedInventory().getSize() != 36) {
            return;
        }
        if (event.getClickedInventory().getItem(27) == null) {
            return;
        }
        if (!new NBTHelper(event.getClickedInventory().getItem(27)).getBoolean("air"))
            return;
        // Filler panes are frozen by cancelling the click, while anything else in the view,
        // including items in the 27 content slots, moves normally.
        if (event.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
            if (new NBTHelper(event.getCurrentItem()).getBoolean("air")) {
                event.setCancelled(true);
                return;
            }
        }
        if (event.getCurrentItem().getType().equals(Material.WOOL)) {
            Integer control = new NBTHelper(event.getCurrentItem()).getInteger("control");
            // Page controls built by MoreChestInventory never carry 0, because page 1 shows a
            // filler pane instead of Previous, so wool with 0 is handled as an ordinary item.
            if (control == 0) {
                return;
            }
            event.setCancelled(true);

            // Only slots 0 to 26 are copied, which leaves the control row out of what gets stored.
            ItemStack[] items = new ItemStack[27];
            Inventory inventory = event.getClickedInventory();
            for (int i = 0; i < 27; i++) {
                items[i] = inventory.getItem(i);
            }
            Inventory chestInv = Bukkit.createInventory(null, 27);
            chestInv.setContents(items);

            // the current page is the number inside the trailing parentheses of the title
            int part = Integer.valueOf(event.getClickedInventory().getTitle().substring(event.getClickedInventory().getTitle().lastIndexOf('(') + 1, event.getClickedInventory().getTitle().length() - 1));
            Player player = (Player) event.getWhoClicked();
            if (MoreChestInventory.getChestplayers().containsKey(player)) {
                MoreChests.getInstance().getChestConfig().setChestInv(MoreChestInventory.getChestplayers().get(player), part, chestInv);
                // The player is flagged before the new page opens, because opening it closes the
                // current view and onClose must not store that view a second time.
                MoreChestInventory.getSwitching().add(player);
                MoreChestInventory.openInventory(MoreChestInventory.getChestplayers().get(player), player, control);
            } else {
                MoreChests.getInstance().getChestConfig().setEnderChestInv(player, part, chestInv);
                MoreChestInventory.getSwitching().add(player);
                MoreChestInventory.openECInventory(player, control);
            }
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // Any inventory close, paged or not, ends in a save of the whole configuration file.
        if (event.getInventory().getSize() != 36) {
            MoreChests.getInstance().getChestConfig().save();
            return;
        }
        if (!new NBTHelper(event.getInventory().getItem(27)).getBoolean("air")) {
            MoreChests.getInstance().getChestConfig().save();
            return;
        }

        ItemStack[] items = new ItemStack[27];
        Inventory inventory = event.getInventory();
        for (int i = 0; i < 27; i++) {
            items[i] = inventory.getItem(i);
        }
        Inventory chestInv = Bukkit.createInventory(null, 27);
        chestInv.setContents(items);

        // The title ends in "(n)"; the page is the number inside the last parentheses.
        int part = Integer.valueOf(event.getInventory().getTitle().substring(event.getInventory().getTitle().lastIndexOf('(') + 1, event.getInventory().getTitle().length() - 1));
        Player player = (Player) event.getPlayer();
        // closing caused by switching pages; the page was already stored on click
        if (MoreChestInventory.getSwitching().contains(player)) {
            MoreChestInventory.getSwitching().remove(player);
            return;
        }
        if (MoreChestInventory.getChestplayers().containsKey(player)) {
            MoreChests.getInstance().getChestConfig().setChestInv(MoreChestInventory.getChestplayers().get(player), part, chestInv);
            // Dropping the mapping ends the chest session, so the player's next view without a
            // mapping is stored as an ender chest page.
            MoreChestInventory.getChestplayers().remove(player);
            player.playSound(event.getPlayer().getLocation(), Sound.CHEST_CLOSE, 10, 2);
        } else {
            MoreChests.getInstance().getChestConfig().setEnderChestInv(player, part, chestInv);
            player.playSound(event.getPlayer().getLocation(), Sound.CHEST_CLOSE, 10, 2);
        }
        MoreChests.getInstance().getChestConfig().save();
    }
}
