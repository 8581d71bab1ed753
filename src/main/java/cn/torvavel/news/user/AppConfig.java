/*
 * Fixed build constants for the release build of this application id, with debug mode switched
 * off.
 */
package cn.torvavel.news.user;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.torvavel.news.user";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
