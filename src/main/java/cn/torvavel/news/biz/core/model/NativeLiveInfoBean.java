package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class NativeLiveInfoBean implements Serializable {
    private String intro;
    private String cover;
    private int multi_stream;
    private boolean has_realtime;
    private long live_duration;
    private int stream_status;
    private List<StreamInfoBean> stream_infos;
    private String stream_url;
    private String playback_url;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public boolean isMulti_stream() {
        return multi_stream == 1;
    }

    public int getMulti_stream() {
        return multi_stream;
    }

    public void setMulti_stream(boolean multi_stream) {
        this.multi_stream = multi_stream ? 1 : 0;
    }

    public boolean isHas_realtime() {
        return has_realtime;
    }

    public long getLive_duration() {
        return live_duration;
    }

    public void setLive_duration(long live_duration) {
        this.live_duration = live_duration;
    }

    public int getStream_status() {
        return stream_status;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public List<StreamInfoBean> getStream_infos() {
        return stream_infos;
    }

    public void setStream_infos(List<StreamInfoBean> stream_infos) {
        this.stream_infos = stream_infos;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public static class StreamInfoBean implements Serializable {
        private String id;
        private String name;
        private int stream_status;
        private String stream_url;
        private String playback_url;
        private String frame_img;
        private String replay_cover;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStream_status() {
            return stream_status;
        }

        public String getStream_url() {
            return stream_url;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public String getFrame_img() {
            return frame_img;
        }

        public String getReplay_cover() {
            return replay_cover;
        }
    }

}
