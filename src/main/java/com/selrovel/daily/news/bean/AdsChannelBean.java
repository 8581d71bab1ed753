/*
 * Groups the ad configuration for each slot of a column. The banner, video and window slots hold
 * lightweight AdBean entries, while the feed and focus slots hold AdIndexModel entries. It is a
 * plain Serializable holder with no logic, and any slot stays null until it is set. Each getter
 * returns the stored list itself, so a caller that modifies that list changes this bean.
 */
package com.selrovel.daily.news.bean;

import com.selrovel.daily.ad.model.AdIndexModel;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目接口内部广告配置
 */
public class AdsChannelBean implements Serializable {
    private List<AdBean> banner;
    private List<AdIndexModel> feed;
    private List<AdIndexModel> focus;
    private List<AdBean> video;
    private List<AdBean> window;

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
     * Minimal ad entry used by the banner, video and window slots. It carries only an id, a
     * placement id and a name, and it is Serializable itself so its lists can be serialized with
     * the outer bean.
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
