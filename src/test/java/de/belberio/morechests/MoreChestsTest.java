/*
 * Each test starts from a deleted chests.yml, a fresh StandinServer loading the plugin and a
 * StandinPlayer, then drives the plugin with commands, crafting, placing, breaking, right-clicks
 * and inventory clicks. Results are checked on the live ChestConfig, or by saving it and reading
 * chests.yml back. In that file a chest at world (x, y, z) is keyed world_x_y_z with tier and
 * owner under it, and chests.<uuid> counts an owner's tiered chests.
 */
package de.belberio.morechests;

import static org.junit.Assert.*;

import de.belberio.morechests.util.ChestConfig;
import de.belberio.morechests.util.MoreChestCreator;
import de.belberio.morechests.util.NBTHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandinPlayer;
import standin.StandinServer;
import standin.StandinWorld;

/**
 * Runs the plugin's jobs through the stand-in server, which loads it from plugin.yml.
 */
public class MoreChestsTest {

    private static final File FILE = new File("plugins/MoreChests/chests.yml");
    private StandinServer server;
    private StandinWorld world;
    private StandinPlayer player;
    private ChestConfig config;

    @Before
    public void start() throws Exception {
        // Deleted before load because a new ChestConfig reads this file, as
        // aStoredPageReadsBackWithItsTags shows, so chests saved by an earlier test would
        // otherwise come back.
        FILE.delete();
        server = new StandinServer();
        world = new StandinWorld("world");
        server.load();
        player = new StandinPlayer("Steve", server, world);
        // Fetched only after load, since onEnable sets the instance and builds its ChestConfig.
        config = MoreChests.getInstance().getChestConfig();
    }

    private static ItemStack item(Material type) {
        return new ItemStack(type, 1, (short) 0);
    }

    private static Inventory page(ItemStack item) {
        Inventory page = Bukkit.createInventory(null, 27);
        page.setItem(4, item);
        return page;
    }

    /**
     * block gives the world block for placing and clicking, and at gives the matching Location for
     * config lookups, both at y 64, z 0.
     */
    private Block block(int x) {
        return world.getBlockAt(x, 64, 0);
    }

    private Location at(int x) {
        return new Location(world, x, 64, 0);
    }

    /**
     * Puts a tier 3 chest item in hotbar slot 0 and returns whether the config recorded a tiered
     * chest at x, which is false when placing was refused.
     */
    private boolean placeChest(StandinPlayer placer, int x) {
        placer.getInventory().setItem(0, MoreChestCreator.getBetterChest(3));
        placer.place(0, block(x));
        return config.isBetterChest(at(x));
    }

    @Test
    public void mcgiveGivesOperatorsATaggedChestAndAnswersEveryoneElse() {
        // Messages come in command order: mcgive 3 is refused without OP, 1 is below tier 2, two
        // is not a number, and only the last call gives a chest, so slot 1 stays empty.
        player.performCommand("mcgive 3");
        player.setOp(true);
        player.performCommand("mcgive 1");
        player.performCommand("mcgive two");
        player.performCommand("mcgive 3");
        assertEquals(Arrays.asList("§cYou must be OP to use this command.", "§c/mcgive [Tier as number min. 2]",
                "§c/mcgive [Tier as number e.g. 2]", "§aChest given!"), player.getMessages());
        assertEquals("Chest T3", player.getInventory().getItem(0).getItemMeta().getDisplayName());
        assertEquals(Integer.valueOf(3), new NBTHelper(player.getInventory().getItem(0)).getInteger("tier"));
        assertNull(player.getInventory().getItem(1));
        List<String> console = new ArrayList<>();
        // An OP sender that is not a Player collects its replies and gets the player-only refusal.
        server.dispatch(new CommandSender() {
            public void sendMessage(String message) {
                console.add(message);
            }

            public boolean isOp() {
                return true;
            }
        }, "mcgive 3");
        assertEquals(Arrays.asList("§cYou must be a player to use this command."), console);
    }

    @Test
    public void chestsCraftTheTierOfTheirCount() {
        assertEquals("Chest T3", server.craft(3, Material.CHEST).getItemMeta().getDisplayName());
        assertEquals("Enderchest T3", server.craft(3, Material.ENDER_CHEST).getItemMeta().getDisplayName());
        assertNull(server.craft(1, Material.CHEST));
    }

    @Test
    public void placingATaggedChestRecordsItAndAPlainChestIsLeftAlone() {
        // Three placings at x 1, 2 and 3: the tagged chest is recorded, the plain chest is placed
        // but not recorded, and the cancelled event is ignored, which is why the owner's count is
        // 1.
        assertTrue(placeChest(player, 1));
        player.getInventory().setItem(0, item(Material.CHEST));
        player.place(0, block(2));
        BlockPlaceEvent cancelled = new BlockPlaceEvent(block(3), MoreChestCreator.getBetterChest(3), player);
        cancelled.setCancelled(true);
        server.call(cancelled);
        // Placing changes only the in-memory config, so it is saved before the file is read.
        config.save();
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(FILE);
        assertEquals(3, saved.getInt("world_1_64_0.tier"));
        assertEquals(player.getUniqueId().toString(), saved.getString("world_1_64_0.owner"));
        assertEquals(1, saved.getInt("chests." + player.getUniqueId()));
        assertFalse(saved.contains("world_2_64_0"));
        assertEquals(Material.CHEST, block(2).getType());
    }

    @Test
    public void placingATaggedEnderChestKeepsTheVanillaItemsAsPageOne() {
        // Page 1 is seeded from the vanilla ender chest on the first tiered placing; the second
        // placing, after slot 4 was cleared, must not copy the empty vanilla chest over it, so the
        // diamond remains.
        player.getEnderChest().setItem(4, item(Material.DIAMOND));
        player.getInventory().setItem(0, MoreChestCreator.getBetterEnderChest(2));
        player.place(0, block(1));
        assertEquals(2, config.getEnderchestTier(player));
        player.getEnderChest().setItem(4, null);
        player.getInventory().setItem(0, MoreChestCreator.getBetterEnderChest(2));
        player.place(0, block(2));
        assertEquals(Material.DIAMOND, config.getEnderChestInv(player, 1).getItem(4).getType());
    }

    @Test
    public void aStoredPageReadsBackWithItsTags() {
        // A new ChestConfig reads page 2 from the saved file, and the tier 4 chest in slot 4 keeps
        // both its display name and its tier tag; slot 0 stays null.
        config.setChestInv(at(1), 2, page(MoreChestCreator.getBetterChest(4)));
        config.save();
        Inventory read = new ChestConfig().getChestInv(at(1), 2);
        assertEquals("Chest T4", read.getItem(4).getItemMeta().getDisplayName());
        assertEquals(Integer.valueOf(4), new NBTHelper(read.getItem(4)).getInteger("tier"));
        assertNull(read.getItem(0));
    }

    @Test
    public void aTieredChestOpensItsPagesAndStoresThem() {
        placeChest(player, 1);
        player.interact(block(1));
        Inventory view = player.getOpenInventory();
        // 36 slots: the last row holds glass panes in 27 to 34 and Next in 35, and the title adds
        // the page number to the chest name.
        assertEquals("Chest T3 (1)", view.getTitle());
        assertEquals(36, view.getSize());
        for (int i = 27; i < 35; i++) {
            assertEquals(Material.STAINED_GLASS_PANE, view.getItem(i).getType());
        }
        assertEquals("§aNext", view.getItem(35).getItemMeta().getDisplayName());
        view.setItem(0, item(Material.DIAMOND));
        // Next stores the open page before showing page 2, so the diamond is in page 1 without a
        // close.
        player.click(35);
        assertEquals(Material.DIAMOND, config.getChestInv(at(1), 1).getItem(0).getType());
        assertEquals("Chest T3 (2)", player.getOpenInventory().getTitle());
        // Clicking a bar pane, here slot 30, leaves it in place and moves nothing into the
        // player's inventory.
        player.click(30);
        assertEquals(Material.STAINED_GLASS_PANE, player.getOpenInventory().getItem(30).getType());
        assertNull(player.getInventory().getItem(0));
        player.getOpenInventory().setItem(3, item(Material.DIAMOND));
        // Closing stores page 2, and right-clicking again opens page 1, which still has the
        // diamond.
        player.closeInventory();
        player.interact(block(1));
        assertEquals(Material.DIAMOND, player.getOpenInventory().getItem(0).getType());
        assertEquals(Material.DIAMOND, config.getChestInv(at(1), 2).getItem(3).getType());
        // An untagged chest at x 2 opens the vanilla 27-slot inventory.
        player.getInventory().setItem(0, item(Material.CHEST));
        player.place(0, block(2));
        player.interact(block(2));
        assertEquals(27, player.getOpenInventory().getSize());
        // A tier 11 chest is registered straight through the config, without placing. Ten Next
        // clicks go from page 1 to page 11, and pages 10 and 11 are both stored.
        config.addChest(at(4), 11, player);
        world.setType(block(4), Material.CHEST);
        player.interact(block(4));
        for (int i = 1; i <= 10; i++) {
            player.click(35);
        }
        player.closeInventory();
        assertNotNull(config.getChestInv(at(4), 10));
        assertNotNull(config.getChestInv(at(4), 11));
    }

    @Test
    public void aTieredEnderChestOpensTheStoredFirstPage() {
        // Tier and page 1 are set directly on the config; right-clicking an ender chest block then
        // shows that page rather than the vanilla ender chest.
        config.setEnderchest(player, 2);
        config.setEnderChestInv(player, 1, page(item(Material.DIAMOND)));
        world.setType(block(1), Material.ENDER_CHEST);
        player.interact(block(1));
        assertEquals("Enderchest T2 (1)", player.getOpenInventory().getTitle());
        assertEquals(Material.DIAMOND, player.getOpenInventory().getItem(4).getType());
    }

    @Test
    public void breakingATieredChestDropsEveryPageAndTheChest() {
        placeChest(player, 1);
        config.setChestInv(at(1), 1, page(item(Material.DIAMOND)));
        config.setChestInv(at(1), 3, page(item(Material.DIAMOND)));
        // A cancelled break is ignored, so nothing drops.
        BlockBreakEvent cancelled = new BlockBreakEvent(block(1), player);
        cancelled.setCancelled(true);
        server.call(cancelled);
        assertTrue(world.getDrops().isEmpty());
        // Pages 1 and 3 each drop their diamond, with the missing page 2 skipped, and the chest
        // item comes last, one block above at y 65.
        player.breakBlock(block(1));
        assertEquals(3, world.getDrops().size());
        assertEquals(Material.DIAMOND, world.getDrops().get(1).getValue().getType());
        assertEquals("Chest T3", world.getDrops().get(2).getValue().getItemMeta().getDisplayName());
        assertEquals(65, world.getDrops().get(2).getKey().getBlockY());
        assertFalse(config.isBetterChest(at(1)));
        config.save();
        // Breaking lowers the owner's chest count back to 0.
        assertEquals(0, YamlConfiguration.loadConfiguration(FILE).getInt("chests." + player.getUniqueId()));
    }

    @Test
    public void morechestsNLetsAPlayerHaveNChests() {
        // morechests.2 allows two chests: the third is refused with a message and leaves air until
        // breaking one frees a place. morechests.0 allows none, and Noor, with no morechests
        // permission, places all five.
        player.addPermission("morechests.2");
        assertTrue(placeChest(player, 1) && placeChest(player, 2));
        assertFalse(placeChest(player, 3));
        assertEquals("§cYou do not have the permission to use this!", player.getMessages().get(0));
        assertEquals(Material.AIR, block(3).getType());
        player.breakBlock(block(1));
        assertTrue(placeChest(player, 3));
        StandinPlayer none = new StandinPlayer("Alex", server, world);
        none.addPermission("morechests.0");
        assertFalse(placeChest(none, 4));
        StandinPlayer unlimited = new StandinPlayer("Noor", server, world);
        for (int x = 5; x < 10; x++) {
            assertTrue(placeChest(unlimited, x));
        }
    }
}
