// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

import org.bukkit.inventory.*;

public final class Bukkit {
    private static Server server;
    public static Server getServer() { return server; }
    /**
     * Replaces any earlier server, whereas Bukkit throws once one is set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static Inventory createInventory(InventoryHolder owner, int size) { return server.createInventory(owner, size); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}
