/*
 * Carries the list of focus items from a response, with no other state.
 */
package cn.torvavel.android.sail.list.model;

import cn.torvavel.news.biz.core.k.i;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.util.List;

/**
 * 关注响应实体
 */
public class FocusResponse implements i {
    public List<FocusBean> focus_list;
}
