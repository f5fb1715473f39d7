// Stand-in for a 1.8.8 server internal.
package net.minecraft.server.v1_8_R3;

import java.io.Serializable;
import java.util.TreeMap;

public class NBTTagCompound implements Serializable {
    private final TreeMap<String, Object> map = new TreeMap<>();
    public void setString(String key, String value) { map.put(key, value); }
    public void setBoolean(String key, boolean value) { map.put(key, value); }
    public void setInt(String key, int value) { map.put(key, value); }
    public void setFloat(String key, float value) { map.put(key, value); }
    public void setDouble(String key, double value) { map.put(key, value); }
    public void setShort(String key, short value) { map.put(key, value); }
    public void setByte(String key, byte value) { map.put(key, value); }
    /**
     * A byte 1 reads false here; the real compound stores booleans as bytes, so any nonzero byte
     * reads true.
     */
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(map.get(key)); }
    public int getInt(String key) { return map.get(key) instanceof Number ? ((Number) map.get(key)).intValue() : 0; }
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.map.putAll(map);
        return copy;
    }
    public String toString() { return map.toString(); }
}
