// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK }
