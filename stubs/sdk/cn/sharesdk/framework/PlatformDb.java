// Stand-in for ShareSDK's stored platform account (cn.sharesdk.framework.PlatformDb).
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }
}
