/*
 * Fixed build constants for this module: application id, release build type, debugging off, and
 * version code 1 named 1.0.
 */
package daily.zjrb.com.daily_vr;

public final class BuildInfo {
    public static final String APPLICATION_ID = "daily.zjrb.com.daily_vr";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
