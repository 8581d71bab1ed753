package cn.torvavel.news.biz.core.utils;

/**
 * 默认值常量类文件
 **/
public class DefaultConstants {

    /**
     * 默认值，数据类型是int
     */
    public static final int DEFAULT_VALUE = 0;
}
