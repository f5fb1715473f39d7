// Stand-in for a 1.8.8 server internal.
package net.minecraft.server.v1_8_R3;

public final class ItemStack {
    public final org.bukkit.inventory.ItemStack bukkit;
    private NBTTagCompound tag;
    public ItemStack(org.bukkit.inventory.ItemStack bukkit) { this.bukkit = bukkit; }
    public boolean hasTag() { return tag != null; }
    public NBTTagCompound getTag() { return tag; }
    public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
