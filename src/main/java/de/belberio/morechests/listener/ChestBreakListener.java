/*
 * When a registered tiered chest block is broken, drops the items of each stored page and a chest
 * item of the same tier one block above, then deletes the chest's record.
 */
package de.belberio.morechests.listener;

import de.belberio.morechests.MoreChests;
import de.belberio.morechests.util.MoreChestCreator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestBreakListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onChestBreak(BlockBreakEvent event) {
        if (!event.getBlock().getType().equals(Material.CHEST)) {
            return;
        } else {
            if (!MoreChests.getInstance().getChestConfig().isBetterChest(event.getBlock().getLocation())) {
                return;
            }
            Integer tier = MoreChests.getInstance().getChestConfig().getTier(event.getBlock().getLocation());
            // items are dropped one block above the broken chest
            Location above = event.getBlock().getLocation().clone().add(0, 1, 0);
            // Pages are numbered from 1 to the tier, so a tier 3 chest reads parts 1, 2 and 3; a
            // page that was never stored comes back as null and is skipped.
            for (int i = 1; i <= tier; i++) {
                Inventory chestInv = MoreChests.getInstance().getChestConfig().getChestInv(event.getBlock().getLocation(), i);
                if (chestInv != null) {
                    for (ItemStack itemStack : chestInv.getContents()) {
                        if (itemStack != null) {
                            event.getBlock().getWorld().dropItem(above, itemStack);
                        }
                    }
                }
            }
            event.getBlock().getWorld().dropItem(above, MoreChestCreator.getBetterChest(tier));
            // Removing the record also lowers the owner's placed-chest count, and the change stays
            // in memory until ChestConfig.save runs.
            MoreChests.getInstance().getChestConfig().removeChest(event.getBlock().getLocation());
        }
    }
}
