/*
 * Shows the title of the first entry in a SubjectVoiceMassBean comment list as a row. The whole
 * item is hidden when that list is null or empty, or when the first title is empty. Tapping the
 * title area first records an analytics event with the draft detail stored by setDraftDetail. It
 * then navigates to the first entry's url, passing that entry's channel article id under the "id"
 * extra. Call setDraftDetail before clicks happen, or the tracking call receives null.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.SubjectVoiceMassBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

/**
 * 描    述：特刊列表 专题观点
 */
public class SpecialCommentHolder extends BaseRecyclerViewHolder<SubjectVoiceMassBean> {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ry_container)
    RelativeLayout ryContainer;
    /**
     * Only passed to the click tracking call; it stays null until setDraftDetail runs.
     */
    private DraftDetailBean draftDetail;
    /**
     * Created on the first click and reused afterwards, so each later click overwrites the same
     * "id" key.
     */
    private Bundle bundle;

    public SpecialCommentHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_comment_subject_comment, parent, false));
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindView() {
        // The || chain short-circuits, so get(0) is only reached once the list is known to be
        // non-null and non-empty.
        if (mData.getComment_list() == null || mData.getComment_list().size() <= 0
                || TextUtils.isEmpty(mData.getComment_list().get(0).getTitle()))
            itemView.setVisibility(View.GONE);
        else {
            itemView.setVisibility(View.VISIBLE);
            tvTitle.setText(mData.getComment_list().get(0).getTitle());
        }
    }

    public void setDraftDetail(DraftDetailBean draftDetail) {
        this.draftDetail = draftDetail;
    }

    @OnClick(R2.id.ry_title)
    public void onClick(View v) {
        // Drops a tap that ClickGuard judges too soon after the previous one.
        if (ClickGuard.isFastClick()) return;
        if (v.getId() == R.id.ry_title) {
            // Same check as bindView, so get(0) cannot throw on an empty or missing list.
            if (mData.getComment_list() == null || mData.getComment_list().size() <= 0
                    || TextUtils.isEmpty(mData.getComment_list().get(0).getTitle()))
                return;
            DetailAnalyticsHelper.getInstance().trackCommentClick(mData.getComment_list().get(0),draftDetail);
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The id goes into the bundle as text, and the url of the same first entry picks the
            // navigation target.
            bundle.putString("id", String.valueOf(mData.getComment_list().get(0).getChannel_article_id()));
            Nav.with(DensityUtils.getContext()).setExtras(bundle).toPath(mData.getComment_list().get(0).getUrl());
        }
    }
}
