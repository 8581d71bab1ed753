/*
 * Compile-time build constants: a debug switch, the application package name, the build type, a
 * flavor name and a version code.
 */
package com.selrovel.daily.news;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.selrovel.daily.news";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;
}
