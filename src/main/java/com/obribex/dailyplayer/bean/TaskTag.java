package com.obribex.dailyplayer.bean;

/**
 * Marks which danmu request (start cursor and request time) an entry came from.
 */
public class TaskTag {
    private String start;
    private long time;

    public TaskTag(String start, long time) {
        this.start = start;
        this.time = time;
    }
}
