/*
 * Holds a channel's ad slots as five separately settable lists. Window, banner and video hold
 * AdBean entries, while focus and feed hold AdIndexModel entries from the imported ad library.
 */
package cn.torvavel.news.biz.core.data.news;

import com.selrovel.daily.ad.model.AdIndexModel;

import java.io.Serializable;
import java.util.List;

public class AdsChannelBean implements Serializable {
    /**
     * Each list field stays null until its setter runs, and getters hand back the stored
     * reference, so callers must null-check before iterating.
     */
    private List<AdBean> window;
    private List<AdBean> banner;
    private List<AdBean> video;
    private List<AdIndexModel> focus;
    private List<AdIndexModel> feed;

    public List<AdBean> getBanner() {
        return banner;
    }

    public List<AdIndexModel> getFeed() {
        return feed;
    }

    public List<AdIndexModel> getFocus() {
        return focus;
    }

    public List<AdBean> getVideo() {
        return video;
    }

    public List<AdBean> getWindow() {
        return window;
    }

    public void setBanner(List<AdBean> banner) {
        this.banner = banner;
    }

    public void setFeed(List<AdIndexModel> feed) {
        this.feed = feed;
    }

    public void setFocus(List<AdIndexModel> focus) {
        this.focus = focus;
    }

    public void setVideo(List<AdBean> video) {
        this.video = video;
    }

    public void setWindow(List<AdBean> window) {
        this.window = window;
    }

    /**
     * Entry type for the window, banner and video lists, carrying id, name and adv_place_id. Both
     * ints read 0 when never set, and the class itself implements Serializable, as the outer class
     * does.
     */
    public static class AdBean implements Serializable {
        private int adv_place_id;
        private int id;
        private String name;

        public int getAdv_place_id() {
            return adv_place_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAdv_place_id(int adv_place_id) {
            this.adv_place_id = adv_place_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
