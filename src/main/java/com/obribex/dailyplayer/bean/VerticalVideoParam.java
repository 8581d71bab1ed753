package com.obribex.dailyplayer.bean;

/**
 * Paging of the vertical video list of a channel: the article to start from, the last sort number,
 * the ids already shown and how many items to fetch.
 */
public class VerticalVideoParam {

    private String id;
    private String channelId;
    private Long start;
    private String excludeIds;
    private int listCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public String getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(String excludeIds) {
        this.excludeIds = excludeIds;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }
}
