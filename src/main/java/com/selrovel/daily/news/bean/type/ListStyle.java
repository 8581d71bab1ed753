/*
 * Integer codes for list item layouts, from text only (1) to four images (5).
 */
package com.selrovel.daily.news.bean.type;

/**
 * 列表类型
 *
 */
public final class ListStyle { // 取值范围1-5

    public static final int TEXT = 1;

    public static final int IMAGE_TEXT = 2;

    public static final int MULTI_IMAGE = 3;

    public static final int LARGE_IMAGE = 4;

    public static final int FOUR_IMAGE = 5;

}
