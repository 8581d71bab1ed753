/*
 * Holds a list of OfficerBean items, the same type OfficalDetailBean uses for a single officer.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class OfficalListBean implements java.io.Serializable {
    private List<OfficalDetailBean.OfficerBean> officer_list;

    public List<OfficalDetailBean.OfficerBean> getOfficer_list() {
        return officer_list;
    }
}
