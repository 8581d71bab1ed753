/*
 * Compile-time constants for the list module: debug flag, application id, build type, and shared
 * sentinels of -1 and the empty string.
 */
package com.selrovel.daily.list;

/**
 * BuildConfig
 */
public final class ListBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrovel.daily.list";
  public static final String BUILD_TYPE = "release";
  public static final int NO_VALUE = -1;
  public static final String EMPTY="";
}
