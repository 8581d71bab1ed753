/*
 * Holds a navigation channel list and its version number. The list uses the database ChannelBean
 * type, written fully qualified because this package declares its own ChannelBean.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class DataChannelList {
    private List<com.selrovel.daily.db.bean.ChannelBean> nav;
    private int nav_version;

    public List<com.selrovel.daily.db.bean.ChannelBean> getNav() {
        return nav;
    }

    public int getNav_version() {
        return nav_version;
    }

    public void setNav(List<com.selrovel.daily.db.bean.ChannelBean> nav) {
        this.nav = nav;
    }

    public void setNav_version(int nav_version) {
        this.nav_version = nav_version;
    }
}
