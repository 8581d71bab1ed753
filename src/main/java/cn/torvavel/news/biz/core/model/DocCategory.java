/*
 * Source-retained holder of int document category constants; the annotation itself is dropped from
 * class files.
 */
package cn.torvavel.news.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocCategory {
    //普通新闻
    int NORMAL_NEWS = 1;
    //政务类新闻
    int GOVERNMENT_AFFAIRS_NEWS = 2;
}
