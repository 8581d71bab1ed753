/*
 * Fixed build constants for the ad module: debug off, release build type, version code and name.
 */
package com.selrovel.daily.ad;

public final class AdConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.selrovel.daily.ad";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
