/*
 * Fixed build constants for the ratio layout library: a release build, not debuggable, version
 * name 0.1.2 with version code 12.
 */
package com.obribex.view.ratio;

/**
 * 构建信息 ~
 *
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.obribex.view.ratio";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 12;

    public static final String VERSION_NAME = "0.1.2";
}
