/*
 * Source-only int constants that choose a column's display style: avatar (0) or background image
 * (1).
 */
package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ColumnStyleType {
    // 展示头像
    int COLUMN_AVATAR = 0;
    // 展示背景图
    int COLUMN_BG = 1;
}
