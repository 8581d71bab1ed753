/*
 * Holds the key names used by the module as shared string constants. The first seven are final;
 * the last three are plain static fields, so any code can reassign them at runtime.
 */
package com.selrovel.daily.local.constant;

/**
 * 键名常量
 */

public final class SpKeys {

    public static final String loginInfo = "login_info";

    public static final String userNickname = "user_nickname";

    public static final String userAvatar = "user_avatar";

    public static final String fontSize = "fontsize";

    public static final String nightMode = "night_mode";

    public static final String messagePush = "message_push";

    public static final String saveflowMode = "saveflow_mode";

    /**
     * This key and the two below it are not final.
     */
    public static String supportBlur = "support_blur";
    //是否使用系统设置
    public static String useSystemConfig = "use_system_config";

    public static String switchIgnoreCity = "switch_ignore_city";

}
