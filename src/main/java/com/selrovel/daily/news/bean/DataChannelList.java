/*
 * Holds the navigation channel list together with an integer nav_version. The list uses the
 * db-layer ChannelBean rather than the same-package ChannelBean, and this holder never compares
 * versions itself.
 */
package com.selrovel.daily.news.bean;

import java.util.List;

public class DataChannelList {
    private List<com.selrovel.daily.db.bean.ChannelBean> nav;
    /**
     * nav 版本号(用于区分对于最的版本配置，如果相同则不更新)
     */
    private int nav_version;

    public List<com.selrovel.daily.db.bean.ChannelBean> getNav() {
        return nav;
    }

    public void setNav(List<com.selrovel.daily.db.bean.ChannelBean> nav) {
        this.nav = nav;
    }

    public int getNav_version() {
        return nav_version;
    }

    public void setNav_version(int nav_version) {
        this.nav_version = nav_version;
    }
}
