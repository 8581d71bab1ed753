package com.torvavel.news.login;

/**
 * Build constants of this module.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String APPLICATION_ID = "com.torvavel.news.login";
  public static final String BUILD_TYPE = "release";
}
