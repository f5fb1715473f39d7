package de.belberio.morechests.listener;

import de.belberio.morechests.MoreChests;
import de.belberio.morechests.util.MoreChestInventory;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens page 1 of a tiered chest or tiered ender chest in place of the vanilla inventory.
 */
public class ChestOpenListener implements Listener {

    /**
     * A click that another listener already cancelled opens nothing here.
     */
    @EventHandler(ignoreCancelled = true)
    public void onChestOpen(PlayerInteractEvent event) {
        // Only block clicks count; a click in the air has no clicked block, so the lines below
        // would fail on null.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Location location = event.getClickedBlock().getLocation();
        Player player = event.getPlayer();
        if (event.getClickedBlock().getType().equals(Material.CHEST) && MoreChests.getInstance().getChestConfig().isBetterChest(location)) {
            // Cancelling keeps the vanilla chest inventory from opening as well.
            event.setCancelled(true);
            // ChestInvListener stores the pages at the location the player is mapped to.
            MoreChestInventory.getChestplayers().put(player, location);
            MoreChestInventory.openInventory(location, player, 1);
        } else if (event.getClickedBlock().getType().equals(Material.ENDER_CHEST) && MoreChests.getInstance().getChestConfig().hasBetterEnderchest(player)) {
            event.setCancelled(true);
            MoreChestInventory.openECInventory(player, 1);
        }
    }
}
