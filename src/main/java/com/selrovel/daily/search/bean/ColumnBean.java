/*
 * Plain data holder for one column entry, with counts, flags, links and text as public fields,
 * plus a HighLightBean list reached through a getter and setter; it implements UnusedMarker and
 * Serializable.
 */
package com.selrovel.daily.search.bean;

import cn.torvavel.news.biz.core.model.HighLightBean;
import cn.torvavel.news.biz.core.network.UnusedMarker;

import java.io.Serializable;
import java.util.List;

public class ColumnBean implements UnusedMarker, Serializable {
    public boolean subscribed;
    public boolean recommended;
    public int priority_level;
    public int id;
    public boolean red_boat_column;
    public boolean normal_column;
    public int article_count;
    public int subscribe_count;
    public String article_count_general;
    public String subscribe_count_general;
    public String background_url;
    public String url;
    public String name;
    public String description;
    public String share_url;
    public long sort_number;
    public String card_url;
    public String pic_url;

    public List<HighLightBean> getHighlight_fields() {
        return highlight_fields;
    }

    public void setHighlight_fields(List<HighLightBean> highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    /**
     * Not transient, so Java serialization of a ColumnBean succeeds only if the list object and
     * each HighLightBean in it are serializable at runtime.
     */
    private List<HighLightBean> highlight_fields;

}
