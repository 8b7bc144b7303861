package io.dcloud.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.dcloud.H5D1FB38E";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "2.6.3";
  public static final boolean LOG_ENABLED = false; 
}
