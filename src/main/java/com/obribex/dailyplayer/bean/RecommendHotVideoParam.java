package com.obribex.dailyplayer.bean;

/**
 * Paging of the recommended hot-video list: the article id to start from and the last sort number.
 */
public class RecommendHotVideoParam {

    private String id;
    private Long start;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }
}
