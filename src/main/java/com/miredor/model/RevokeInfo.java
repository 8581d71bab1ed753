/*
 * Serializable holder with the same shape as HotNews, a list of ZBNews plus an int rank_date, but
 * with private fields; the two default to null and 0.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class RevokeInfo implements Serializable {

    private List<ZBNews> szcb_news_d_t_os;

    private int rank_date;

    public List<ZBNews> getSzcb_news_d_t_os() {
        return szcb_news_d_t_os;
    }

    public void setSzcb_news_d_t_os(List<ZBNews> szcb_news_d_t_os) {
        this.szcb_news_d_t_os = szcb_news_d_t_os;
    }

    public int getRank_date() {
        return rank_date;
    }

    public void setRank_date(int rank_date) {
        this.rank_date = rank_date;
    }

}
