/*
 * Source-only int constants for a recommendation block's layout: horizontal (0), vertical (1) or
 * large picture (2).
 */
package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RecommendStyle {
    /**
     * 水平
     */
    int HORIZONTAL = 0;
    /**
     * 垂直
     */
    int VERTICAL = 1;
    /**
     * 大图
     */
    int LARGE_PIC = 2;

}
