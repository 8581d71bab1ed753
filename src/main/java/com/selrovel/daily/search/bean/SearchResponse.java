/*
 * Holds one page of search results: articles, columns, an author entry, a timestamp and the
 * has_more flag.
 */
package com.selrovel.daily.search.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.UnusedMarker;

import java.util.List;

public class SearchResponse implements UnusedMarker {
    public long time_stamp;
    public List<ArticleBean> article_list;
    public List<ColumnBean> columns;
    public boolean has_more;
    public ArticleBean author_search_data;

}
