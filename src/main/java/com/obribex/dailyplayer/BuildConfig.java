package com.obribex.dailyplayer;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obribex.dailyplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int DEFAULT_CODE=-1;
}
