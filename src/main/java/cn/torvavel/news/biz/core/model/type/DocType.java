package cn.torvavel.news.biz.core.model.type;

/**
 * BaseArticleBean 特殊文章类型值
 */

public final class DocType {
    /**
     * 推荐干预文章
     */
    public static final int RECOMMEND_CONTENT = -1;
    /**
     * 组图
     */
    public static final int ATLAS = 4;
    /**
     * 获取相关文章中的普通文章类型
     */
    public static final int GENERAL = 2;
    /**
     * 链接
     */
    public static final int LINK = 3;
    /**
     * 专题
     */
    public static final int SPECIAL = 5;
    /**
     * 话题
     */
    public static final int TOPIC = 6;
    /**
     * 活动
     */
    public static final int ACTIVITY = 7;
    /**
     * 直播
     */
    public static final int LIVE = 8;
    /**
     * 视频
     */
    public static final int VIDEO = 9;
    /**
     * VR视频
     */
    public static final int VIDEO_VR = 11;
}
