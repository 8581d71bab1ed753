/*
 * Carries a recommendation block to be placed into a list: the recommend_list entries, a display
 * mode, a picture mode, a round-carousel flag, and the insert position it reports through
 * InsertData.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.data.InsertData;

import java.util.List;

public class HomeRecommendListData extends InsertData{

    /**
     * Starts at 0; getInsertPosition returns it unchanged until setInsertPosition stores another
     * value.
     */
    private int insertPosition = 0;

    @Override
    public int getInsertPosition() {
        return insertPosition;
    }

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }


    private List<RecommendBean> recommend_list;
    private int mode;
    private boolean isRound_carousel;
    private int picMode;

    public int getMode() {
        return mode;
    }

    public int getPicMode() {
        return picMode;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }

    public boolean isRound_carousel() {
        return isRound_carousel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPicMode(int picMode) {
        this.picMode = picMode;
    }

    public void setRecommend_list(List<RecommendBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    /**
     * Stores into the isRound_carousel field, whose name differs from this setter's name.
     */
    public void setRound_carousel(boolean round_carousel) {
        isRound_carousel = round_carousel;
    }
}
