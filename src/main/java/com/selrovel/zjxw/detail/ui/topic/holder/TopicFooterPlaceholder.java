/*
 * Adds an empty footer row at the end of the topic list, inflated from
 * module_detail_topic_footer_place_holder and tagged with tag_fit_child set to true.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.zjxw.detail.R;

/**
 * 话题列表底部空占位
 */
public class TopicFooterPlaceholder extends HeaderItemHolder {
    public TopicFooterPlaceholder(ViewGroup parent) {
        super(parent, R.layout.module_detail_topic_footer_place_holder);
        itemView.setTag(R.id.tag_fit_child, true);
    }
}
