/*
 * Describes one column through public fields: identity and text, image and share URLs, and rank
 * hits. It also holds article and subscriber counts with string companions, a priority, a sort
 * order and status flags.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;

public class SailColumnBean implements UnusedMarker {
    public String  background_url;
    public String  card_url;
    public String  description;
    public int     hit_rank_count;
    public String  hit_rank_count_general;
    public int     id;
    public String  name;
    public String  pic_url;
    public String  rank_card_url;
    public String  rank_share_url;
    public int     article_count;
    public String  article_count_general;
    public int     actual_article_count;
    public int     current_subscribe_count;
    public String  subscribe_count_general;
    public String  share_url;
    public String  url;
    public int     subscribe_count;
    public int     priority_level;
    public long    sort_number;

    /**
     * Starts false; no code here keeps it consistent with the subscriber counts.
     */
    public boolean subscribed = false;   //是否被订阅
    public boolean rank_hited;
    public boolean recommended;
    public boolean red_boat_column;
    public boolean normal_column;
}
