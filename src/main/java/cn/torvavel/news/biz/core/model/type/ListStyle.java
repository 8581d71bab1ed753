package cn.torvavel.news.biz.core.model.type;

/**
 * 频道List数据中风格的定义
 */

public final class ListStyle {
    /**
     * 说明性文字
     */
    public static final int TEXT = 1;
    /**
     * 多图
     */
    public static final int IMAGE_TEXT = 2;
    /**
     * 大图
     */
    public static final int MULTI_IMAGE = 3;
    /**
     * 多列大图
     */
    public static final int LARGE_IMAGE = 4;
    /**
     * 四图风格
     */
    public static final int FOUR_IMAGE = 5;
    /**
     * 支持H5 的一些风格
     */
    public static final int H5 = 6;
    /**
     * 特殊长图
     */
    public static final int SPECIAL_LONG = 7;
}
