// Stand-in host: a world of the stand-in server: block types by position, plain chests' inventories, dropped items.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.*;

public class StandinWorld implements World {
    private final String name;
    private final Map<String, Material> types = new HashMap<>();
    private final Map<String, Inventory> chests = new HashMap<>();
    private final List<Map.Entry<Location, ItemStack>> drops = new ArrayList<>();
    public StandinWorld(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) {
        // Each call returns a new block with identity equality, unlike Bukkit's blocks, which are
        // equal by position.
        return new Block() {
            public Material getType() { return types.getOrDefault(toString(), Material.AIR); }
            public Location getLocation() { return new Location(StandinWorld.this, x, y, z); }
            public World getWorld() { return StandinWorld.this; }
            public String toString() { return x + " " + y + " " + z; }
        };
    }
    public void setType(Block block, Material type) { types.put(block.toString(), type); }
    public Inventory getChest(Block block) { return chests.computeIfAbsent(block.toString(), key -> Bukkit.createInventory(null, 27)); }
    public List<Map.Entry<Location, ItemStack>> getDrops() { return drops; }
    public Item dropItem(Location location, ItemStack item) {
        drops.add(new AbstractMap.SimpleEntry<>(location.clone(), item));
        System.out.println("drop at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + ": " + item);
        // The returned Item is not a placed entity and carries no stack.
        return new Item() {};
    }
}
