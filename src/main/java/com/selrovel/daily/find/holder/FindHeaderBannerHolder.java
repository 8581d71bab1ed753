/*
 * Banner header for the discovery home page built on HeaderBannerHolder: it passes false and null
 * to the parent constructor, sets a fixed channel id label, and leaves binding entirely to the
 * parent.
 */
package com.selrovel.daily.find.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.daily.list.holder.HeaderBannerHolder;

import java.util.List;

public class FindHeaderBannerHolder extends HeaderBannerHolder {

    View banner;
    public FindHeaderBannerHolder(ViewGroup parent) {

        super(parent,false,null);

        setChannelId("发现首页");
    }

    @Override
    public void bindData(List<FocusBean> data, boolean indicatorVisible) {
        super.bindData(data, indicatorVisible);
    }
}
