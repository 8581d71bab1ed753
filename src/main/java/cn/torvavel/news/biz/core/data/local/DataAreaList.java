/*
 * Wraps a list of CityBean areas behind a getter and setter; the list is null until setAreas is
 * called.
 */
package cn.torvavel.news.biz.core.data.local;

import com.selrovel.daily.db.bean.CityBean;

import java.util.List;

public class DataAreaList {
    private List<CityBean> areas;

    public List<CityBean> getAreas() {
        return areas;
    }

    public void setAreas(List<CityBean> areas) {
        this.areas = areas;
    }

}
