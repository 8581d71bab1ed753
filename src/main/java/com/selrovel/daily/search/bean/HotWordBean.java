/*
 * Data holder for one hot word; content starts non-null, tag null.
 */
package com.selrovel.daily.search.bean;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class HotWordBean implements UnusedMarker {
    public long sort_number;
    public int id;
    public String content = "";
    public String tag;
}
