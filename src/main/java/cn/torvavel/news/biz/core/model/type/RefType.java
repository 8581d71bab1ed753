/*
 * Source-only int constants, numbered 0 to 6, that name what a reference points to, from articles
 * and followed media to hot lists and H5 pages.
 */
package cn.torvavel.news.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RefType {
    /**
     * 文章
     */
    int ARTICLES = 0;
    /**
     * 我的关注的媒体
     */
    int COLUMNS = 1;
    /**
     * 新闻卡片
     */
    int CARDS = 2;
    /**
     * 我的评论
     */
    int COMMENTS = 3;
    /**
     * 运营位
     */
    int Operations = 4;
    /**
     * 通用的热文列表
     */
    int HOT_LIST = 5;
    /**
     * H5 页面
     */
    int H5 = 6;
}
