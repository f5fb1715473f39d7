// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

public enum Material { AIR, CHEST, ENDER_CHEST, STAINED_GLASS_PANE, WOOL, DIAMOND }
