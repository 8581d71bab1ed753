package com.selrovel.daily.news.bean.type;

/**
 * 文章类型
 *
 */
public final class DocType {

    /**
     * 普通类文章
     */
    public static final int GENERAL = 2;

    /**
     * 链接类
     */
    public static final int LINK = 3;

    /**
     * 图集
     */
    public static final int ATLAS = 4;

    /**
     * 专栏
     */
    public static final int SPECIAL = 5;

    /**
     * 专题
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
     * vr
     */
    public static final int VIDEO_VR = 11;
}
