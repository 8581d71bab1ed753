/*
 * User-center settings payload extending BaseData. It holds an AppFeature set of boolean switches,
 * an InviteRepacket with a received flag and two URLs, and an int recommend_switch. Values are
 * only stored and returned through getters and setters; nothing here combines or checks them.
 */
package cn.torvavel.news.user.api.bean;

import cn.torvavel.news.biz.core.model.BaseData;

public class UserCenterConfig extends BaseData {

    private AppFeature app_feature;
    private InviteRepacket invite_repacket;
    /**
     * An int rather than a boolean, so any value, not only 0 or 1, passes through unchanged; the
     * class defines no meaning for the numbers.
     */
    private int recommend_switch;

    public AppFeature getApp_feature() {
        return app_feature;
    }

    public InviteRepacket getInvite_repacket() {
        return invite_repacket;
    }

    public int getRecommend_switch() {
        return recommend_switch;
    }

    public void setApp_feature(AppFeature app_feature) {
        this.app_feature = app_feature;
    }

    public void setInvite_repacket(InviteRepacket invite_repacket) {
        this.invite_repacket = invite_repacket;
    }

    public void setRecommend_switch(int recommend_switch) {
        this.recommend_switch = recommend_switch;
    }

    /**
     * Seven independent boolean switches, each false until set; each is read through a matching
     * is-getter.
     */
    public static class AppFeature {

        private boolean jfdh;
        private boolean tjlm;
        private boolean tjhy;
        /**
         * broke_news keeps its snake_case name, so its getter is isBroke_news.
         */
        private boolean broke_news;
        private boolean xyqm;
        private boolean grggw;
        private boolean arscan;

        public boolean isArscan() {
            return arscan;
        }

        public boolean isBroke_news() {
            return broke_news;
        }

        public boolean isGrggw() {
            return grggw;
        }

        public boolean isJfdh() {
            return jfdh;
        }

        public boolean isTjhy() {
            return tjhy;
        }

        public boolean isTjlm() {
            return tjlm;
        }

        public boolean isXyqm() {
            return xyqm;
        }

        public void setArscan(boolean arscan) {
            this.arscan = arscan;
        }

        public void setBroke_news(boolean broke_news) {
            this.broke_news = broke_news;
        }

        public void setGrggw(boolean grggw) {
            this.grggw = grggw;
        }

        public void setJfdh(boolean jfdh) {
            this.jfdh = jfdh;
        }

        public void setTjhy(boolean tjhy) {
            this.tjhy = tjhy;
        }

        public void setTjlm(boolean tjlm) {
            this.tjlm = tjlm;
        }

        public void setXyqm(boolean xyqm) {
            this.xyqm = xyqm;
        }
    }

    /**
     * Holds a received flag and two separate URL strings, jump_url and share_url.
     */
    public static class InviteRepacket {

        /**
         * Defaults to false, so a new instance reports not received.
         */
        private boolean task_received;
        private String jump_url;
        private String share_url;

        public String getJump_url() {
            return jump_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public boolean isTask_received() {
            return task_received;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTask_received(boolean task_received) {
            this.task_received = task_received;
        }
    }
}
