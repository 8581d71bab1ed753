package com.miredor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miredor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 90202;
  public static final String VERSION_NAME = "9.2.2";

  public static final boolean IS_PRERELEASE = false;
}
