package com.obribex.dailyplayer.bean;

import java.io.Serializable;

/**
 * Marks which danmu request (start cursor and request time) an entry came from.
 */
public class TaskTag implements Serializable {
    private String start;
    private long time;

    public TaskTag(String start, long time) {
        this.start = start;
        this.time = time;
    }
}
