/*
 * Source-retained annotation listing four int prise kinds numbered 0 to 3; as compile-time
 * constants they are inlined into the code that uses them.
 */
package cn.torvavel.news.biz.core.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PriseType {
    //爱心
    int HEART = 0;
    //蜡烛
    int LAZHU = 1;
    //祈福
    int QIFU = 2;
    //红旗
    int HONGQI = 3;
}
