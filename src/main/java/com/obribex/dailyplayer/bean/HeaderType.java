/*
 * Source-retained IntDef of four header styles, numbered 0 for no title through 3, so lint can
 * check int values annotated with HeaderType.
 */
package com.obribex.dailyplayer.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        HeaderType.NO_TITLE,
        HeaderType.TEXT_TITLE,
        HeaderType.TEXT_IMAGE_TITLE,
        HeaderType.RED_BOAT_TITLE
})
public @interface HeaderType {
    /*无标题头*/
    int NO_TITLE = 0;
    /*文字标题头*/
    int TEXT_TITLE = 1;
    /*文字图片标题头*/
    int TEXT_IMAGE_TITLE = 2;
    /*红船标题头*/
    int RED_BOAT_TITLE = 3;
}
