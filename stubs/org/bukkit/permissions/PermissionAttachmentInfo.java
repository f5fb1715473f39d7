// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.permissions;

public class PermissionAttachmentInfo {
    private final String permission;
    /**
     * Holds only the node, not Bukkit's permission value or attachment.
     */
    public PermissionAttachmentInfo(String permission) { this.permission = permission; }
    public String getPermission() { return permission; }
}
