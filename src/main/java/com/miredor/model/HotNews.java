/*
 * Plain holder pairing an int rank_date with a list of ZBNews; the two fields stay 0 and null
 * until their setters run.
 */
package com.miredor.model;

import java.util.List;

public class HotNews {
    int rank_date;

    List<ZBNews> szcb_news_d_t_os;

    public int getRank_date() {
        return rank_date;
    }

    public void setRank_date(int rank_date) {
        this.rank_date = rank_date;
    }

    public List<ZBNews> getSzcb_news_d_t_os() {
        return szcb_news_d_t_os;
    }

    public void setSzcb_news_d_t_os(List<ZBNews> szcb_news_d_t_os) {
        this.szcb_news_d_t_os = szcb_news_d_t_os;
    }
}
