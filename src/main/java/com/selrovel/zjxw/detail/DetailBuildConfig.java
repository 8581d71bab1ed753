/*
 * Compile-time build constants for the detail module, fixed here as a non-debug release build with
 * this application id.
 */
package com.selrovel.zjxw.detail;

public final class DetailBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrovel.zjxw.detail";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
