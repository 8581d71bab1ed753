/*
 * Subclass of the base special SpecialListAdapter of the same simple name. It is fed from a
 * SubjectListBean's article_list for one group id.
 */
package com.selrovel.zjxw.detail.ui.special.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

/**
 * 专题列表 adapter: the subject group's article list, paged by its footer.
 */
public class SpecialListAdapter extends com.selrovel.zjxw.detail.ui.special.SpecialListAdapter {

    public SpecialListAdapter(SubjectListBean data, RecyclerView recycler, String groupId) {
        super(recycler, null, groupId, false);
        setSubjectList(data);
    }

    public void setSubjectList(SubjectListBean data) {
        // Any request tagged with this adapter is cancelled first, so a load-more reply still in
        // flight is dropped before the rows are replaced.
        cancelLoadMore();
        setData(data != null ? data.getArticle_list() : null);
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }
}
