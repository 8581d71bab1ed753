/*
 * Source-retained IntDef of page kinds numbered from 1. Only the first three values are in the
 * checked list, so annotated values are checked against 1 to 3, while 4 and 5 are plain constants.
 */
package com.obribex.dailyplayer.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        PageType.NORMAL_LIST,
        PageType.VIDEO_DETAIL,
        PageType.FULL_SCREEN_LAND
})
public @interface PageType {
    /*普通列表*/
    int NORMAL_LIST = 1;
    /*普通详情页*/
    int VIDEO_DETAIL = 2;
    /*横屏详情页*/
    int FULL_SCREEN_LAND = 3;
    /*竖屏详情页*/
    int FULL_SCREEN_VERTICAL = 4;

    /*红船详情页*/
    int RED_BOAT_VIDEO_DETAIL = 5;
}
