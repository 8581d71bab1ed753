/*
 * Recommendation block inserted into a home list. It extends InsertData and overrides
 * getInsertPosition to return its own settable insertPosition. It also carries a mode, a picture
 * mode, a carousel flag and the recommendation list.
 */
package com.selrovel.daily.news.bean;

import com.selrovel.daily.list.bean.InsertData;

import java.util.List;

public class HomeRecommendListData extends InsertData{
    private int mode;     // 日报模式 1 文章,2追热点
    private boolean isRound_carousel; // 相关推荐是否是 4个轮播
    private int picMode; // 1 标准模式 ； 2 大配图模式；3 小配图模式；
    private List<RecommendBean> recommend_list;  //相关推荐列表
    /**
     * Defaults to 0, so an instance whose position is never set reports position 0.
     */
    private int insertPosition = 0;

    @Override
    public int getInsertPosition() {
        return insertPosition;
    }

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPicMode() {
        return picMode;
    }

    public void setPicMode(int picMode) {
        this.picMode = picMode;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }


    public boolean isRound_carousel() {
        return isRound_carousel;
    }

    /**
     * The setter is named setRound_carousel although the field is isRound_carousel. The getter
     * isRound_carousel reads that same field.
     */
    public void setRound_carousel(boolean round_carousel) {
        isRound_carousel = round_carousel;
    }
}
