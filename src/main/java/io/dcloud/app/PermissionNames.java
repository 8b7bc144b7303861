/*
 * Holds permission name constants declared in the manifest, grouped by push provider.
 */
package io.dcloud.app;

/**
 * AndroidManifest文件中定义的permission的名称
 */
public final class PermissionNames {

  /**
   * 小米推送的Permissions
   */
  public static final class MiPushPermissions {

    public static final String RECEIVE_PERMISSION = "io.dcloud.H5D1FB38E.permission.MIPUSH_RECEIVE";

  }
}
