// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.util.io;

import java.io.*;

/**
 * A plain ObjectInputStream, unlike Bukkit's, which rebuilds ConfigurationSerializable objects.
 */
public class BukkitObjectInputStream extends ObjectInputStream {
    public BukkitObjectInputStream(InputStream in) throws IOException { super(in); }
}
