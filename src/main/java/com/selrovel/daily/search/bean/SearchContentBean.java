/*
 * Holds a channel id and name plus a start and end Date as one Serializable value, read and
 * written through plain getters and setters with no checks, so any of the four may be null.
 */
package com.selrovel.daily.search.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * The search filter the user last chose (channel and date range), kept in ConfigStore.
 */
public class SearchContentBean implements Serializable {
    private String channel_id;
    private String channel_name;
    /**
     * The range is kept as Date objects rather than formatted strings; a null start or end is
     * stored and returned as is.
     */
    private Date startTime;
    private Date endTime;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
