/*
 * Compile-time constants for a release build with debugging off, no flavor and version code -1.
 */
package com.selrovel.daily.search;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrovel.daily.search";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
}
