package com.obribex.dailyplayer.bean;

/**
 * Per url playback state kept by PlayerCache: the position to resume from.
 */
public class PlayerSettingBean {
    private String url;
    private long progress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
