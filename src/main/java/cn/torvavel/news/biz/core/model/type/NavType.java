package cn.torvavel.news.biz.core.model.type;

/**
 * 页面Nav type字段类型的定义
 */

public class NavType {
    /**
     * 精选
     */
    public static final String RECOMMEND = "recommend";
    /**
     * 本地
     */
    public static final String LOCAL = "local";
    /**
     * 频道
     */
    public static final String CHANNEL = "channel";
    /**
     * 热点
     */
    public static final String HOT = "hot";
    /**
     * 公共链接
     */
    public static final String LINK = "link";
    /**
     * 专栏
     */
    public static final String COLUMNS = "columns";
    /**
     * 专题
     */
    public static final String SPECIAL = "vertical_special";
    /**
     * 纸质版
     */
    public static final String PAPER = "paper";
    /**
     * 历史上的今日
     */
    public static final String HISTORY = "vertical_history";
    /**
     * 视频
     */
    public static final String VIDEO = "video";
    /**
     * 我的消息
     */
    public static final String MSG_PUSH = "vertical_msg_push";
    /**
     * 红船
     */
    public static final String REDSHIP = "redboat";
    /**
     * 收藏
     */
    public static final String COLLECTIONS = "vertical_collections";
    /**
     * 搜索结果
     */
    public static final String SEARCH_RESULT = "vertical_search_result";
    /**
     * 原生新闻列表
     */
    public static final String NATIVE_NEWS_LIST = "vertical_native_news_list";
    /**
     * 直播
     */
    public static final String LIVE = "live";
    /**
     * 红歌
     */
    public static final String REDBOAT = "vertical_redboat";
    /**
     * 关联文章
     */
    public static final String RELATE_NEWS = "vertical_relate_news";
    /**
     * 发现
     */
    public static final String FIND = "discover";
    /**
     * 有声
     */
    public static final String AUDIO = "audio";
    /**
     * 新闻卡片详情
     */
    public static final String NEWS_CARD_DETAIL = "vertical_news_card_detail";
}
