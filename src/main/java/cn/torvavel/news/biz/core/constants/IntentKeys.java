/*
 * Collects the string keys used for Intent extras, arguments and broadcast actions across the news
 * module. It also holds a few int mode values and int request codes. Two nested interfaces group
 * the share broadcast actions and the image-viewer keys. Several constants share one string value,
 * so they name the same extra and must carry the same type when both are in use.
 */
package cn.torvavel.news.biz.core.constants;

public class IntentKeys {

    public final static String FRAGMENT_TYPE = "fragment_type";

    public final static String KEY_WORD = "key_word";

    public final static String ACCOUNT_ID = "account_id";

    public final static String UUID = "uuid";

    public final static String CHANNEL_ID = "channel_id";

    public final static String CHANNEL_NAME = "channel_name";

    public final static String CHANNEL_TYPE = "channel_type";

    public final static String TAG_RECOMMEND_VIDEO = "tag_recommend_video";

    public final static String IGNORE_INVISIBLE_ARTICLES = "ignore_invisible_articles";//忽略不可见文章

    public final static String KEY_COLOR = "key_color";

    public final static String TIME_STAMP = "time_stamp";


    /**
     * MODE_NONE, MODE_ONE and MODE_TWO are plain int values 0, 1 and 2, not strings, so they are
     * passed as extra values rather than used as keys.
     */
    public final static int    MODE_NONE             = 0;//none

    public final static int    MODE_ONE              = 1;//1

    public final static int    MODE_TWO              = 2;//2


    /**
     * local_fragment
     */
    public final static String FROM_LOCAL            = "from_local";

    public final static String CITY_ENABLED          = "city_enabled";

    /**
     * 评论
     */
    public final static String PLAY_DISABLE = "play_disable";

    /**
     * 专题专用
     */
    public final static String SHOW_AUDIO = "show_audio";

    /**
     * 阅读数据统计
     */
    public static final int REQUEST_CODE_210 = 210;


    public final static String SUBSCRIBE_SUCCESS     = "subscribe_success";

    public final static String SUBSCRIBE             = "subscribe";

    public final static String FROM_REDBOAT_FRAGMENT = "from_redboat_fragment";

    //Activity是否支持竖屏滑动(部分活动不支持竖屏滑动,避免和滑动容器冲突)
    public final static String ACTIVITY_SUPPORT_VERTICAL_SCROLL = "activity_support_vertical_scroll";
    public static final String VIDEO_VERTICAL = "video_vertical";


    /*所有红点更新广播字段值*/
    public final static String REDPOINT_UPDATE = "redpoint_update";

    //权限弹窗
    public final static String LAST_TOAST_PERMISSION = "last_toast_permission";

    /**
     * These int request codes sit among the string keys. They should stay distinct from the other
     * request codes in this class so results can be told apart.
     */
    public static final int REQUEST_CODE_355 = 355;
    public static final int REQUEST_CODE_356 = 356;
    public static final int REQUEST_CODE_357 = 357;
    public final static String ACTION_PAGE_FINISH = "action_page_finish";

    //视频页面广播类型（与Android原生冲突防止）
    public static final String  VIDEO_EVENT  = "video_event";
    public static final String  PAGE_FROM = "page_from";
    public static final String  ROTATE_SCREEN = "rotate_screen";
    /**
     * Holds the string "data", which is the same as NewsIntentKeys.DATA_EXTRA, so both constants
     * read one extra.
     */
    public static final String  DATA = "data";
    public static final String  EVENT = "event";
    public static final String  VIDEO_CONTAINER = "video_container";
    public static final String  CONTROLLER = "controller";

    //视频播放器带的控制器，关于Seekbar拖动状态播放状态的扩展key
    public final static String KEY_URL                 = "key_url";

    public final static String KEY_TITLE               = "key_title";

    public final static String KEY_PAUSE               = "key_pause";

    public final static String KEY_ORIENTATION         = "key_orientation";

    public final static String KEY_USER_SPREAD         = "key_user_spread";

    public final static String KEY_STATE_END           = "key_state_end";

    /*视频播放 该广播针对多Id为同一URL的更新*/

    public final static String UPDATE_ELEMENTS_BEAN    = "update_elements_bean";

    public final static String KEY_ELEMENT             = "key_element";
    /**
     * Holds "id", which is the same as NewsIntentKeys.ID_KEY.
     */
    public static final String ID_KEY = "id" ;
    public static final String POSITION = "position";

    public static final String TOPIC_ID = "topic_id";
    public static final String SORT_BY = "sort_by";
    /**
     * Has the same string as CHANNEL_ID, so an extra written under either name is read back by the
     * other.
     */
    public static final String  LIST_CHANNEL_ID= "channel_id";
    /**
     * The stored key is "start", not the constant's name.
     */
    public static final String START_INDEX = "start";
    public static final String LIST_COUNT = "list_count";

    //分享
    public static interface ShareActions {

        // 分享数据请求完成通知
        String UPDATE_SHARE_DATA_FINISH_ACTION = "action_update_share_data_finish";

        // 隐藏分享面板广播
        String HIDE_SHARE_BOTTOM_FRAGMENT_ACTION = "action_hide_share_bottom_fragment";

        // 优盟分享成功广播
        String YOUMENG_SHARE_SUCCESS_ACTION = "action_youmeng_share_success";

        // 图片长按保存（营销页）广播
        String PREVIEW_IMAGE_LONG_PRESS_SAVE_ACTION = "action_preview_image_long_press_save";
    }


    /**
     * These image-viewer keys are reached as IntentKeys.ImageKeys.X. Interface fields are
     * implicitly public, static and final.
     */
    public static interface ImageKeys {

        String IMAGE_URL = "image_url";

        String INIT_RESOURCES = "initialization_resources";

        /**
         * Has the same value as the outer POSITION, so both names address one extra.
         */
        String POSITION = "position";

        /**
         * An int request code rather than a key, kept next to the image keys it goes with.
         */
        int IMAGE_REQUEST_CODE = 1000;
    }
}
