// Stand-in host: the part of a Spigot 1.8.8 server that MoreChests needs; loads the plugin from plugin.yml.
package standin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Plugin plugin;
    public StandinServer() { Bukkit.setServer(this); }
    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
        plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }
    public void disable() { plugin.onDisable(); }
    public <T extends Event> T call(T event) {
        // Unlike Bukkit, this stub ignores priority and finds only public handlers, running them
        // in listener registration order.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                try {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
                            && !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                        method.invoke(listener, event);
                    }
                } catch (ReflectiveOperationException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return event;
    }
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        if (commands.containsKey(words[0])) {
            commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command.");
        }
    }
    public ItemStack craft(int count, Material material) {
        for (Recipe recipe : recipes) {
            List<ItemStack> ingredients = ((ShapelessRecipe) recipe).getIngredientList();
            if (ingredients.size() == count && ingredients.stream().allMatch(item -> item.getType() == material)) {
                return recipe.getResult();
            }
        }
        return null;
    }
    public PluginManager getPluginManager() { return this; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    public boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }
    public Inventory createInventory(InventoryHolder owner, int size) { return createInventory(owner, size, "Chest"); }
    /**
     * Unlike Bukkit, this stub does not require the size to be a multiple of nine, and it ignores
     * the owner.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new StandinInventory(size, title); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
