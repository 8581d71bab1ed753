/*
 * Holds a launch-time response: a show-first flag, splash ad placements and two lists of
 * start-page entries. getAdBean and getStartPageBean each pick the first entry of their list. They
 * return null when the container or the list is null or empty, so callers need only a null check.
 * Every nested bean also implements Serializable, which Java serialization needs in order to write
 * out the whole object graph.
 */
package com.torvavel.news.launcher.ad;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {

    public boolean is_adv_show_first;
    // 开屏广告
    public AdvPlacesBean adv_places;
    // 预加载启动页
    public List<AdSplashBean> preloading_start_page_list;
    // 正式启动页
    public List<AdSplashBean> app_start_page_list;


    /**
     * With splash = [A, B] this returns A; later entries are never read.
     */
    public AdBean getAdBean() {
        if (adv_places != null && adv_places.getSplash() != null && !adv_places.getSplash().isEmpty()) {
            return adv_places.getSplash().get(0);
        }
        return null;
    }

    public static class AdvPlacesBean implements Serializable {

        private List<AdBean> splash;

        public List<AdBean> getSplash() {
            return splash;
        }

        public void setSplash(List<AdBean> splash) {
            this.splash = splash;
        }
    }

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

    public static class AdSplashBean implements Serializable {
        public int view_type;
        public long delay_time;
        public int id;
        public String label;
        public String title;
        public String pic_url;
        public String creator;
        public String url;
        public int status;
    }

    /**
     * Reads only app_start_page_list; preloading_start_page_list is not consulted here.
     */
    public AdSplashBean getStartPageBean() {
        if (app_start_page_list != null && !app_start_page_list.isEmpty()) {
            return app_start_page_list.get(0);
        }
        return null;
    }
}
