/*
 * Names the preference keys under which login data, user profile fields, and display, push and
 * data-saving settings are stored.
 */
package cn.torvavel.news.biz.core.constants;

/**
 * The last three keys are declared without final, so unlike the others they can be reassigned at
 * runtime.
 */
public final class PreferenceKeys {

    //登录数据
    public final static String LOGIN_INFO            = "login_info";

    //用户昵称
    public final static String USER_NICKNAME         = "user_nickname";

    //用户头像
    public final static String USER_AVATAR           = "user_avatar";

    //	字体大小
    public final static String FONT_SIZE             = "fontsize";

    //夜间模式
    public final static String NIGHT_MODE            = "night_mode";

    //消息推送
    public final static String MESSAGE_PUSH          = "message_push";

    //省流量模式
    public final static String SAVEFLOW_MODE         = "saveflow_mode";

    //是否支持图集模式模糊
    public static String        SUPPORT_BLUR          = "support_blur";

    //使用系统配置
    public static String        USE_SYSTEM_CONFIG     = "use_system_config";

    //忽略切换城市过滤
    public static String        SWITCH_IGNORE_CITY    = "switch_ignore_city";
}
