/*
 * String keys for stored values, grouped by the comments below. They cover user data (login info,
 * nickname, avatar), app settings (font size, night mode, push, data-saving mode) and system
 * options (blur support, system config, hiding the located city).
 */
package com.selrovel.zjxw.detail.utils;

public final class PreferenceKeys {
    /*用户信息*/
    public static final String KEY_LOGIN_INFO = "login_info";
    public static final String KEY_USER_NICKNAME = "user_nickname";
    public static final String KEY_USER_AVATAR = "user_avatar";

    /*配置信息*/
    public static final String KEY_FONT_SIZE = "fontsize";
    public static final String KEY_NIGHT_MODE = "night_mode";
    public static final String KEY_MESSAGE_PUSH = "message_push";
    public static final String KEY_SAVE_FLOW_MODE = "saveflow_mode";

    /*系统设置*/
    // 是否支持高斯模糊
    public static String KEY_SUPPORT_BLUR = "support_blur";

    // 是否使用系统配置
    public static String KEY_USE_SYSTEM_CONFIG = "use_system_config";

    // 是否屏蔽定位的城市
    public static String KEY_SWITCH_IGNORE_CITY = "switch_ignore_city";
}
