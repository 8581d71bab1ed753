/*
 * Serializable record of one live stream: cover, intro, title and reporter text, a stream URL and
 * a playback URL, plus int live_id, live_duration and stream_status. Setters store values as given
 * and getters return them. Nothing here chooses between stream_url and playback_url or checks
 * stream_status.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

/**
 * @des 响应参数
 */
public class NativeLiveInfoBean implements Serializable {
    private String cover;
    private String intro;
    /**
     * live_duration is an int with no unit fixed by this class, and it reads 0 when never set.
     */
    private int live_duration;
    private int live_id;
    private String playback_url;
    private String reporter;
    /**
     * stream_status reads 0 by default and accepts any int; no constants here name its values.
     */
    private int stream_status;
    private String stream_url;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public int getLive_duration() {
        return live_duration;
    }

    public int getLive_id() {
        return live_id;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getReporter() {
        return reporter;
    }

    public int getStream_status() {
        return stream_status;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLive_duration(int live_duration) {
        this.live_duration = live_duration;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
