// Stand-in for Umeng share's device config holder (com.umeng.socialize.utils.DeviceConfig): the context UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
