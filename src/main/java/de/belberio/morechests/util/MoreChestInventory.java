/*
 * Opens one page of a tiered chest or ender chest as a 36-slot view. Slots 0 to 26 hold the stored
 * page, 27 to 33 hold filler panes tagged "air", 34 holds Previous and 35 holds Next, each control
 * tagged with its target page. The title ends in "(page)" so ChestInvListener can parse the page
 * back. Two static collections are shared with that listener: the player-to-chest-location map and
 * the list of players whose close comes from a page switch.
 */
package de.belberio.morechests.util;

import de.belberio.morechests.MoreChests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MoreChestInventory {

    /**
     * A player absent from this map is treated as viewing their ender chest.
     */
    private static HashMap<Player, Location> chestplayers = new HashMap<>();
    private static List<Player> switching = new ArrayList<>();

    public static void openInventory(Location location, Player player, int part) {
        Inventory realinv = MoreChests.getInstance().getChestConfig().getChestInv(location, part);

        // A page with nothing stored opens empty.
        Inventory inventory = Bukkit.createInventory(player, 36, "Chest T" + MoreChests.getInstance().getChestConfig().getTier(location) + " (" + part + ")");
        if (realinv != null)
            inventory.setContents(realinv.getContents());
        // bottom row: filler panes plus previous/next page controls
        ItemStack air = new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").nbt("air", true).build();
        for (int i = 27; i < 34; i++) {
            inventory.setItem(i, air);
        }
        ItemStack previous = new ItemBuilder(Material.WOOL, (short) 14).name("§cPrevious").nbt("control", part - 1).build();
        ItemStack next = new ItemBuilder(Material.WOOL, (short) 5).name("§aNext").nbt("control", part + 1).build();
        // Edge pages get a pane instead of a control: for tier 3, page 1 shows only Next with
        // control 2, and page 3 shows only Previous with control 2.
        if (part == 1) {
            inventory.setItem(34, air);
        } else {
            inventory.setItem(34, previous);
        }
        if (part == MoreChests.getInstance().getChestConfig().getTier(location)) {
            inventory.setItem(35, air);
        } else {
            inventory.setItem(35, next);
        }
        player.openInventory(inventory);
    }

    public static void openECInventory(Player player, int part) {
        Inventory realinv = MoreChests.getInstance().getChestConfig().getEnderChestInv(player, part);

        // Same layout as openInventory, but the page and the tier come from the player's ender
        // chest records.
        Inventory inventory = Bukkit.createInventory(player, 36, "Enderchest T" + MoreChests.getInstance().getChestConfig().getEnderchestTier(player) + " (" + part + ")");
        if (realinv != null)
            inventory.setContents(realinv.getContents());
        ItemStack air = new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").nbt("air", true).build();
        for (int i = 27; i < 34; i++) {
            inventory.setItem(i, air);
        }
        ItemStack previous = new ItemBuilder(Material.WOOL, (short) 14).name("§cPrevious").nbt("control", part - 1).build();
        ItemStack next = new ItemBuilder(Material.WOOL, (short) 5).name("§aNext").nbt("control", part + 1).build();
        if (part == 1) {
            inventory.setItem(34, air);
        } else {
            inventory.setItem(34, previous);
        }
        if (part == MoreChests.getInstance().getChestConfig().getEnderchestTier(player)) {
            inventory.setItem(35, air);
        } else {
            inventory.setItem(35, next);
        }
        player.openInventory(inventory);
    }

    public static HashMap<Player, Location> getChestplayers() {
        return chestplayers;
    }

    public static List<Player> getSwitching() {
        return switching;
    }
}
