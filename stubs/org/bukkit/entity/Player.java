// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

public interface Player extends HumanEntity, CommandSender {
    UUID getUniqueId();
    Set<PermissionAttachmentInfo> getEffectivePermissions();
    void playSound(Location location, Sound sound, float volume, float pitch);
}
