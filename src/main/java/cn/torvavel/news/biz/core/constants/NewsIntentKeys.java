/*
 * Lists the extra and argument keys used by news screens: comment, share and image-gallery data,
 * channel and city switching, push and scheme launches, H5 selection limits and column navigation.
 * Some values repeat strings from IntentKeys, so a constant from either class reads the same
 * extra.
 */
package cn.torvavel.news.biz.core.constants;

/**
 * 类作用：news中 使用到的EXTRA_KEY
 */
public final class NewsIntentKeys {


    public static final String REPLAYER            = "replayer";             //回复人

    public static final String FROM_TYPE           = "from_type";             //来源

    public static final String OFFICIAL_TITLE           = "offical_title";             //媒体名称

    public static final String IS_COMMENT_ACTIVITY = "is_comment_activity";//是否是评论过来

    public static final String FROM_NEWS_PAPER     = "from_news_paper";         // 是否来自报纸

    /**
     * The key string is zjxw_control. It stands as written.
     */
    public static final String ZJXW_CONTROL        = "zjxw_control";           //是否是控制类

    public static final String SCANER_TEXT         = "scaner_text";           //二维码

    //c.f.daily协议是native类型的内容url
    public static final String NATIVE_FLAG         = "native";             //native flag

    //外部调起app schema协议
    public static final String URI_SCHEME          = "uri_scheme";         //uri_scheme

    //外部点击通知栏消息或者广播后回到首页添加启动首页标记
    public static final String HOME_PAGE           = "home_page";

    //新闻详情传递图集集合
    public static final String IMAGE_INDEX         = "image_index";        //position
    /**
     * IMAGE_INDEX, IMAGE_URLS and IMAGE_SRCS travel together to pass a gallery: a start position
     * plus two link collections.
     */
    public static final String IMAGE_URLS          = "image_urls";         //图集链接
    public static final String IMAGE_SRCS           = "image_srcs";        //图集链接路径

    /**
     * The key is also used to mark a top-channel switch on the home page.
     */
    public final static String CHANNEL_CHANGED     = "channel_changed";     //首页顶部 频道切换

    /**
     * 切换本地City重新刷新首页
     */
    public final static String CHANNEL_CLICK_ID    = "channel_click_id";


    /**
     * 切换本地城市时使用
     */
    public final static String LOCAL_SWITCH_CITY   = "local_switch_city";

    /**
     * 忽略新版本apk升级的版本号
     */
    public final static String IGNORE_NEW_VERSION_CODE   = "ignore_new_version_code";

    //首页Banner定位提示
    public static final String BANNER_LOCATION_TIPS= "banner_location_tips";

    public final static String FROM_CHANNEL_ID     = "from_channel_id";

    public final static String PUSH_DATA           = "push_data";

    /**
     * INDEX is the generic "index" key. DATA_EXTRA is "data", the same string as IntentKeys.DATA.
     */
    public static final String INDEX = "index";
    public static final String DATA_EXTRA = "data";

    //导航调起H5传递是否单次还是多个的标识
    public final static String IS_SINGLE = "is_single";
    //导航调起H5传递最大可选数量的标识
    public final static String MAX_NUM = "max_num";
    //导航调起H5传递剩余可选数量的标识
    public final static String SURPLUS_NUM = "surplus_num";
    //导航调起H5标题标识
    public final static String LINK_TITLE = "link_title";

    //H5返回数据
    public final static String NEWS_DETAIL = "news_detail";
    public final static String NEWS_JS_SHARE_BEAN = "news_js_share_bean";
    public static final String IS_SELECT_LIST = "is_select_list";


    /**民生哭ID**/
    public final static String MLF_ID = "mlf_id";


    /**
     * 跟帖内容
     */
    public final static String COMMENT_SET = "comment_set";

    //定制--专栏
    public static final String TITLE_KEY = "title";
    /**
     * Holds "id", the same as IntentKeys.ID_KEY.
     */
    public static final String ID_KEY = "id";
    public static final String FROM_CHANNEL = "from_channel";
    /**
     * Names the Bundle key under which fragment arguments are nested.
     */
    public final static String FRAGMENT_ARGS = "fragment_args";
    /**
     * 跳转到设置定制后打开个人中心
     */
    public static final String FRAGMENT_PERSIONAL_RELATER = "fragment_persional_relater";
    /**
     * 跳转到一级定制专栏的个人信息页面
     */
    public static final String FRAGMENT_PERSIONAL_INFO= "fragment_persional_info";

    //单聊
    public static final String ARTICLE_COMMENT_EDITING = "article_comment_editing";
    //定制专栏分类
    public static final String OFFICIAL_ID = "official_id";

    public static final String GROUP_ID = "group_id";

    public static final String COLUMN_ID = "column_id";
    /**
     * CHANNEL_ID and CHANNEL_NAME hold the same strings as the IntentKeys constants of the same
     * names.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANNEL_NAME = "channel_name";

    public static final String PARENT_ID = "parent_id";

    public static final String CONTENT = "content";
}
