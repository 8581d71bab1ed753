/*
 * Fixed build constants for the SDK: release build type, debugging off, no flavor, plus version
 * code and name.
 */
package com.netease.insightar;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.netease.insightar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.4.6";
}
