// Stand-in host: a console that starts the stand-in server with MoreChests and plays one player's actions from standard input.
package standin;

import java.io.*;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class Console {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandinServer server = new StandinServer();
        StandinWorld world = new StandinWorld("world");
        server.load();
        StandinPlayer player = new StandinPlayer("Steve", server, world);
        System.out.println("Steve joined \"world\"; one action a line, stop to end");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            try {
                run(server, world, player, line.trim().split("\\s+"));
            } catch (RuntimeException exception) {
                System.out.println("cannot do \"" + line + "\": " + exception);
            }
        }
        server.disable();
    }

    private static void run(StandinServer server, StandinWorld world, StandinPlayer player, String[] words) {
        if (words[0].startsWith("/")) {
            player.performCommand(String.join(" ", words).substring(1));
            return;
        }
        switch (words[0]) {
            case "op": player.setOp(true); break;
            case "perm": player.addPermission(words[1]); break;
            case "give": player.getInventory().addItem(item(words, 1)); break;
            case "craft":
                ItemStack result = server.craft(Integer.parseInt(words[1]), Material.valueOf(words[2]));
                System.out.println(result == null ? "no recipe" : "crafted: " + result);
                if (result != null) {
                    player.getInventory().addItem(result);
                }
                break;
            case "place": player.place(Integer.parseInt(words[1]), block(world, words, 2)); break;
            case "open": player.interact(block(world, words, 1)); break;
            case "put": player.getOpenInventory().setItem(Integer.parseInt(words[1]), item(words, 2)); break;
            case "click": player.click(Integer.parseInt(words[1])); break;
            case "close": player.closeInventory(); break;
            case "break": player.breakBlock(block(world, words, 1)); break;
            case "show":
                System.out.println(player.getInventory());
                System.out.println(player.getOpenInventory());
                break;
            default: System.out.println("unknown action: " + String.join(" ", words));
        }
    }

    private static ItemStack item(String[] words, int at) {
        return new ItemStack(Material.valueOf(words[at]), words.length > at + 1 ? Integer.parseInt(words[at + 1]) : 1, (short) 0);
    }

    private static Block block(StandinWorld world, String[] words, int at) {
        return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }
}
