/*
 * Serializable response that holds the ad places for the splash screen plus two lists of
 * start-page entries. getAdBean and getStartPageBean each pick the first entry of their list, or
 * return null when the list is missing or empty. The nested types are plain holders with either
 * accessors or public fields.
 */
package cn.torvavel.news.biz.core.data;

import java.io.Serializable;
import java.util.List;

public class AdResponse implements Serializable {
    /**
     * 当日app广告开屏第一轮是否已经展示
     */
    public boolean is_adv_show_first;
    /**
     * May be null; getAdBean checks it before reaching its splash list.
     */
    public AdvPlacesBean adv_places;
    public List<AdSplashBean> app_start_page_list;
    /**
     * Has no accessor here, so callers read the field directly and must handle null themselves.
     */
    public List<AdSplashBean> preloading_start_page_list;

    /**
     * Checks the places, then their splash list, then emptiness, in that order. Only index 0 is
     * returned, and later entries are ignored. The outer class reads the nested private splash
     * field directly.
     */
    public AdBean getAdBean() {
        if (adv_places != null && adv_places.splash != null && !adv_places.splash.isEmpty()) {
            return adv_places.splash.get(0);
        }
        return null;
    }
    /**
     * Looks only at app_start_page_list and never falls back to the preloading list.
     */
    public AdSplashBean getStartPageBean() {
        if (app_start_page_list != null && !app_start_page_list.isEmpty()) {
            return app_start_page_list.get(0);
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

        public void setAdv_place_id(int adv_place_id) {
            this.adv_place_id = adv_place_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    public static class AdSplashBean implements Serializable {

        /**
         * 	{
         * 		'id': '预加载广告ID',
         * 		'title': '广告标题',
         * 		'label': '广告标签',
         * 		'pic_url': '广告预加载图片url',
         * 		'url': '活动链接',
         * 		'delay_time': '广告展示时长',
         * 		'creator': '创建人',
         * 		'view_type': '广告类型 1 正常展示 2 初始化加载资源',
         * 		'status': '状态，0：禁用，1：正常',
         * 	}
         */
        public int id;
        public String title;
        public String label;
        public String pic_url;
        public String url;
        public long delay_time;
        public String creator;
        /*1 正常展示 2 初始化加载资源*/
        public int view_type;
        public int status;

    }
}
