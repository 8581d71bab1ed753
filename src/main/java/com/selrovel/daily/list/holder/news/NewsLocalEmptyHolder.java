package com.selrovel.daily.list.holder.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.news.databinding.ModuleNewsLayoutFooterAutofitEmptyBinding;

/**
 * The empty page of a county channel: it fills the room left under the local banner.
 */
public class NewsLocalEmptyHolder extends HeaderItemHolder {

    public NewsLocalEmptyHolder(ViewGroup parent) {
        this(ModuleNewsLayoutFooterAutofitEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private NewsLocalEmptyHolder(ModuleNewsLayoutFooterAutofitEmptyBinding binding) {
        super(binding.getRoot());
        binding.ivIcon.setImageResource(R.mipmap.zjnews_news_empty_icon);
        binding.tvContent.setText("暂无内容");
    }
}
