/*
 * Holds the FocusBean list in focus_list, which is null until it is assigned.
 */
package cn.torvavel.news.biz.core.data.model;

import cn.torvavel.news.biz.core.network.UnusedMarker;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

public class FocusResponse implements UnusedMarker {
    public List<FocusBean> focus_list;

}
