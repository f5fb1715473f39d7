// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.util.io;

import java.io.*;

/**
 * A plain ObjectOutputStream, unlike Bukkit's, which wraps ConfigurationSerializable objects.
 */
public class BukkitObjectOutputStream extends ObjectOutputStream {
    public BukkitObjectOutputStream(OutputStream out) throws IOException { super(out); }
}
