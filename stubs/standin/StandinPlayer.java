// Stand-in host: a player on the stand-in server, with the actions a client would send.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class StandinPlayer implements Player {
    private final String name;
    private final StandinServer server;
    private final StandinWorld world;
    private final PlayerInventory inventory = new StandinInventory(36, "Inventory");
    private final Inventory enderChest = new StandinInventory(27, "Ender Chest");
    private final Set<PermissionAttachmentInfo> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private boolean op;
    private InventoryView view;
    public StandinPlayer(String name, StandinServer server, StandinWorld world) { this.name = name; this.server = server; this.world = world; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public void addPermission(String node) { permissions.add(new PermissionAttachmentInfo(node)); }
    public Set<PermissionAttachmentInfo> getEffectivePermissions() { return permissions; }
    public void sendMessage(String message) { messages.add(message); System.out.println("message: " + message); }
    public List<String> getMessages() { return messages; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("sound: " + sound); }
    public PlayerInventory getInventory() { return inventory; }
    public Inventory getEnderChest() { return enderChest; }
    /**
     * This is always x 0, y 64, z 0 in the player's world, unlike Bukkit, which gives the current
     * position.
     */
    public Location getLocation() { return new Location(world, 0, 64, 0); }
    /**
     * Unlike Bukkit, no InventoryOpenEvent is called, so a listener cannot stop the opening.
     */
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        System.out.println("open: " + top);
        return view = new InventoryView() {
            public Inventory getTopInventory() { return top; }
        };
    }
    public void closeInventory() {
        if (view != null) {
            Inventory top = view.getTopInventory();
            // The view is cleared before the close event, so a listener that calls
            // getOpenInventory gets an exception.
            view = null;
            server.call(new InventoryCloseEvent(top, this));
        }
    }
    public Inventory getOpenInventory() {
        // Bukkit returns a view even when nothing is open; this stub throws instead.
        if (view == null) {
            throw new IllegalStateException("no inventory is open");
        }
        return view.getTopInventory();
    }
    public void performCommand(String line) { server.dispatch(this, line); }
    public void place(int slot, Block block) {
        ItemStack item = Objects.requireNonNull(inventory.getItem(slot), "empty slot");
        if (!server.call(new BlockPlaceEvent(block, item, this)).isCancelled()) {
            world.setType(block, item.getType());
            item.setAmount(item.getAmount() - 1);
            inventory.setItem(slot, item.getAmount() == 0 ? null : item);
        }
    }
    public void interact(Block block) {
        if (server.call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, block)).isCancelled()) {
            return;
        }
        if (block.getType() == Material.CHEST) {
            openInventory(world.getChest(block));
        } else if (block.getType() == Material.ENDER_CHEST) {
            openInventory(enderChest);
        }
    }
    public void click(int slot) {
        Inventory top = getOpenInventory();
        ItemStack item = top.getItem(slot);
        // Every click moves the whole stack into the player's inventory, like a shift-click.
        // Anything that does not fit is lost here, whereas a real shift-click leaves it in place.
        if (!server.call(new InventoryClickEvent(this, top, slot)).isCancelled() && item != null) {
            top.setItem(slot, null);
            inventory.addItem(item);
        }
    }
    public void breakBlock(Block block) {
        // Unlike a real server, breaking drops nothing, and a chest's stored contents come back if
        // a chest is placed at that spot again.
        if (!server.call(new BlockBreakEvent(block, this)).isCancelled()) {
            world.setType(block, Material.AIR);
        }
    }
}
