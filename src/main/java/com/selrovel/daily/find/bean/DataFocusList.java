/*
 * Response holder extending BaseData with one focus list; NoticeFocusListRequest is typed to
 * produce it, and the list may be null.
 */
package com.selrovel.daily.find.bean;

import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

public class DataFocusList extends BaseData {
    private List<FocusBean> focus_list;

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }
}
