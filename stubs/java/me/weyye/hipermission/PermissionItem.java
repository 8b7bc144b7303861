/* Stand-in for HiPermission (not served by any registry): a permission with the name and icon the
 * library's explaining dialog showed (this stand-in asks Android directly, without that dialog). */
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }
}
