/*
 * Looks up the atlas detail page's top bar views once in the constructor and keeps them in public
 * fields, which callers reach either directly or through the getters. The subtitle setters and
 * setViewVisibility only forward to the matching Android view calls, so they rely on the
 * constructor having filled the fields.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;

import com.selrovel.zjxw.detail.R;

/**
 * 图集文章详情页头部view辅助类
 *
 */
public class AtlasTopBarHolder extends TopBarViewHolder {

    public ViewGroup titleBar;
    public TextView subtitleView;
    public ImageView shareIcon;
    public ImageView backIcon;
    public ImageView downloadIcon;
    public ViewGroup titleFrame;
    public ImageView subscribeIcon;
    public ImageView subscribeLabel;
    public TextView rankActionView;

    /**
     * Each lookup runs after super(...) returns and casts without checking, so every id here must
     * resolve to a view of the cast type in the layout, or a ClassCastException is thrown. The
     * back icon's id is then handed to the base class's bindBackButton.
     */
    public AtlasTopBarHolder(ViewGroup rootView, Activity activityContext) {
        super(rootView, activityContext);
        titleBar = (ViewGroup) findView(R.id.layout_title_bar);
        subtitleView = (TextView) findView(R.id.tv_top_bar_title_sub);
        shareIcon = (ImageView) findView(R.id.iv_share);
        backIcon = (ImageView) findView(R.id.iv_back);
        downloadIcon = (ImageView) findView(R.id.iv_top_download);
        titleFrame = (ViewGroup) findView(R.id.frl_title);
        subscribeIcon=(ImageView) findView(R.id.iv_top_subscribe_icon);
        // This id is cast to ImageView, so the layout must declare that view as an ImageView.
        subscribeLabel=(ImageView) findView(R.id.tv_top_bar_subscribe_text);
        rankActionView = (TextView) findView(R.id.rank_action_view);
        bindBackButton(R.id.iv_back);
    }

    /**
     * Overrides the base class hook with the atlas top bar layout resource.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_atlas_top_bar;
    }

    public ImageView getBackIcon() {
        return backIcon;
    }

    public ViewGroup getTitleBar() {
        return titleBar;
    }

    public ImageView getDownloadIcon() {
        return downloadIcon;
    }

    public ViewGroup getTitleFrame() {
        return titleFrame;
    }

    public ImageView getSubscribeIcon() {
        return subscribeIcon;
    }

    public ImageView getShareIcon() {
        return shareIcon;
    }
    public ImageView getSubscribeLabel() {
        return subscribeLabel;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public void setSubtitle(String subtitle){
        subtitleView.setText(subtitle);
    }
    public void setSubtitleColor(int color){
        subtitleView.setTextColor(color);
    }

    /**
     * The view must be non-null, and visibility is expected to be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setViewVisibility(View view,int visibility){
        view.setVisibility(visibility);
    }


}
