/*
 * Keeps all plugin state in one YAML file. Each block location holds a tier, an owner UUID and
 * Base64 page inventories, and each player holds a count of placed chests, an ender chest tier and
 * ender chest pages. Every setter changes only the in-memory configuration, so nothing reaches
 * disk until save is called. Placement limits come from numeric morechests.N permissions, checked
 * against the stored count.
 */
package de.belberio.morechests.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class ChestConfig {

    /**
     * The relative path resolves against the server's working directory.
     */
    private File folder = new File("plugins/MoreChests");
    private File file = new File(folder, "chests.yml");
    private FileConfiguration configuration;

    public ChestConfig() {
        folder.mkdirs();
        try {
            file.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * A location counts as a tiered chest once its serialized key exists, and addChest creates
     * that key by writing tier and owner.
     */
    public boolean isBetterChest(Location location) {
        return configuration.contains(serializeLocation(location));
    }

    /**
     * Returns false without changing anything when the limit is reached. Otherwise it raises the
     * owner's count, starting at 1, and records tier and owner under the location key.
     */
    public boolean addChest(Location location, int tier, Player player) {
        if (configuration.contains("chests." + player.getUniqueId().toString())) {
            int chests = configuration.getInt("chests." + player.getUniqueId().toString());
            // The check uses the count before the new chest is added, as for the first chest, so
            // with morechests.3 the fourth chest is refused.
            if (!hasPermission(player, chests)) {
                return false;
            }
            chests++;
            configuration.set("chests." + player.getUniqueId().toString(), chests);
        } else {
            if (!hasPermission(player, 0)) {
                return false;
            }
            configuration.set("chests." + player.getUniqueId().toString(), 1);
        }
        configuration.set(serializeLocation(location) + ".tier", tier);
        configuration.set(serializeLocation(location) + ".owner", player.getUniqueId().toString());
        return true;
    }

    public void setEnderchest(Player player, int tier) {
        configuration.set("enderchests." + player.getUniqueId().toString() + ".tier", tier);
    }

    public boolean hasBetterEnderchest(Player player) {
        return configuration.contains("enderchests." + player.getUniqueId().toString());
    }

    public int getEnderchestTier(Player player) {
        return configuration.getInt("enderchests." + player.getUniqueId().toString() + ".tier");
    }

    /**
     * The lowest numeric limit decides: with morechests.5 and morechests.2, a count of 2 is
     * refused because 2 is not below 2. A player with no numeric morechests permission has no
     * limit.
     */
    public boolean hasPermission(Player player, int chests) {
        boolean permission = true;
        for (PermissionAttachmentInfo info : player.getEffectivePermissions()) {
            if (info.getPermission().startsWith("morechests.")) {
                try {
                    Integer maxChests = Integer.valueOf(info.getPermission().split("\\.")[1]);
                    if (maxChests <= chests) {
                        permission = false;
                    }
                } catch (NumberFormatException exception) {
                    // permissions without a numeric limit are ignored
                }
            }
        }
        return permission;
    }

    /**
     * Pages are stored under keys part1, part2 and so on below the location key, each as one
     * Base64 string.
     */
    public void setChestInv(Location location, int part, Inventory inventory) {
        configuration.set(serializeLocation(location) + ".part" + part, BukkitSerialization.toBase64(inventory));
    }

    /**
     * Ender chest pages are kept under the "enderchest." prefix, apart from the "enderchests."
     * subtree that holds the tier.
     */
    public void setEnderChestInv(Player player, int part, Inventory inventory) {
        configuration.set("enderchest." + player.getUniqueId().toString() + ".part" + part, BukkitSerialization.toBase64(inventory));
    }

    /**
     * Returns null both when the page was never stored and when decoding fails, so callers treat a
     * broken page like an empty one.
     */
    public Inventory getChestInv(Location location, int part) {
        if (!configuration.contains(serializeLocation(location) + ".part" + part)) {
            return null;
        }
        Inventory inventory = null;
        try {
            inventory = BukkitSerialization.fromBase64(configuration.getString(serializeLocation(location) + ".part" + part));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return inventory;
    }

    public Inventory getEnderChestInv(Player player, int part) {
        if (!configuration.contains("enderchest." + player.getUniqueId().toString() + ".part" + part)) {
            return null;
        }
        Inventory inventory = null;
        try {
            inventory = BukkitSerialization.fromBase64(configuration.getString("enderchest." + player.getUniqueId().toString() + ".part" + part));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return inventory;
    }

    /**
     * Clearing the location key removes tier, owner and every stored page at once, and the owner's
     * count drops by one.
     */
    public void removeChest(Location location) {
        if (configuration.contains(serializeLocation(location))) {
            String owner = configuration.getString(serializeLocation(location) + ".owner");
            configuration.set("chests." + owner, configuration.getInt("chests." + owner) - 1);
            configuration.set(serializeLocation(location), null);
        }
    }

    /**
     * Unknown locations report tier 1, a plain single-page chest.
     */
    public int getTier(Location location) {
        if (!configuration.contains(serializeLocation(location))) {
            return 1;
        }
        return configuration.getInt(serializeLocation(location) + ".tier");
    }

    /**
     * Uses block coordinates, so world "world" at x 10.7, y 64, z -3.2 gives "world_10_64_-4",
     * since getBlockZ floors toward negative infinity.
     */
    private String serializeLocation(Location location) {
        return location.getWorld().getName() + "_" + location.getBlockX() + "_" + location.getBlockY() + "_" + location.getBlockZ();
    }

    /**
     * Write failures are only printed; the in-memory state stays and is written again on the next
     * save.
     */
    public void save() {
        try {
            configuration.save(file);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
}
