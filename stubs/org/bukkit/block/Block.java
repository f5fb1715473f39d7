// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.block;

import org.bukkit.*;

public interface Block {
    Material getType();
    Location getLocation();
    World getWorld();
}
