/*
 * Plain holder of a like state: whether the item was liked, and the display text for its like
 * count, kept as a string rather than a number.
 */
package com.obribex.dailyplayer.bean;

public class LikeStatusBean {

    /**
     * 是否点过赞
     */
    private boolean isLiked;
    /**
     * 点赞次数文案
     */
    private String likeCountGeneral;

    public String getLikeCountGeneral() {
        return likeCountGeneral;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLikeCountGeneral(String likeCountGeneral) {
        this.likeCountGeneral = likeCountGeneral;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }
}
