/*
 * Registers tiered chests and ender chests when the tier-tagged items from MoreChestCreator are
 * placed. A chest is recorded at its block location only if the owner's placement limit allows it,
 * while an ender chest tier is stored per player.
 */
package de.belberio.morechests.listener;

import de.belberio.morechests.MoreChests;
import de.belberio.morechests.util.NBTHelper;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class ChestPlaceListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onChestPlace(BlockPlaceEvent event) {
        if (event.getItemInHand().getType().equals(Material.CHEST)) {
            Integer tier = new NBTHelper(event.getItemInHand()).getInteger("tier");
            // A tier of 0 marks an ordinary chest, which is placed without any record.
            if (tier == 0) {
                return;
            }
            if (MoreChests.getInstance().getChestConfig().addChest(event.getBlock().getLocation(), tier, event.getPlayer())) {
                event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ANVIL_USE, 10, 2);
            } else {
                // Cancelling leaves the block unplaced and the item in hand when addChest refuses
                // because of the limit.
                event.setCancelled(true);
                event.getPlayer().sendMessage("§cYou do not have the permission to use this!");
            }
        } else if (event.getItemInHand().getType().equals(Material.ENDER_CHEST)) {
            Integer tier = new NBTHelper(event.getItemInHand()).getInteger("tier");
            if (tier == 0) {
                return;
            }
            // The tier is bound to the player rather than to the block, so placing another tiered
            // ender chest overwrites the earlier tier.
            MoreChests.getInstance().getChestConfig().setEnderchest(event.getPlayer(), tier);
            // The vanilla ender chest contents become page 1 unless a page 1 is stored.
            if (MoreChests.getInstance().getChestConfig().getEnderChestInv(event.getPlayer(), 1) == null) {
                MoreChests.getInstance().getChestConfig().setEnderChestInv(event.getPlayer(), 1, event.getPlayer().getEnderChest());
            }
            event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ANVIL_USE, 10, 2);
        }
    }
}
