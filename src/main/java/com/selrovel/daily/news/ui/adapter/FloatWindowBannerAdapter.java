/*
 * Supplies the pages of a floating-window banner from IndexWindowBean items. Each page is an
 * inflated image loaded with Glide, plus a click handler that opens the item's url and sends an
 * analytics event. The inPopup flag, set through setPopup, picks which event id and page label the
 * click reports. When the page sits inside a NewsFragment, that fragment's channel is added to the
 * event.
 */
package com.selrovel.daily.news.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.IndexWindowBean;
import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.view.banner.BannerPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.NewsFragment;

import java.util.List;

public class FloatWindowBannerAdapter extends BannerPagerAdapter {
    List<IndexWindowBean> windowBeans;
    /**
     * Read at click time, so setPopup also affects pages that already exist.
     */
    private boolean inPopup;

    public FloatWindowBannerAdapter(List<IndexWindowBean> windowBeans) {
        // The flag passed up is false only when there is exactly one window.
        super(windowBeans.size() != 1);
        this.windowBeans = windowBeans;
    }

    public IndexWindowBean getWindow(int pos) {
        // Returns null for a null list or an out-of-range position.
        return windowBeans == null || pos < 0 || pos >= windowBeans.size() ? null : windowBeans.get(pos);
    }

    @Override
    public int getRealCount() {
        return windowBeans == null ? 0 : windowBeans.size();
    }

    public void setPopup(boolean inPopup) {
        this.inPopup = inPopup;
    }

    @Override
    protected View createView(ViewGroup container, int position) {
        final View view = LayoutInflater.from(container.getContext()).
                inflate(R.layout.module_news_banner_item_home_float_window,
                        container, false);
        final ImageView image = view.findViewById(R.id.iv_small_packet);
        // Reads the list directly, so position must be a real index below getRealCount().
        final IndexWindowBean bean = windowBeans.get(position);

        // The default placeholder shows while loading and on error, and the image is
        // center-cropped.
        RequestOptions options = new RequestOptions()
                .placeholder(GlideOptions.defaultPlaceholder())
                .error(GlideOptions.defaultPlaceholder())
                .centerCrop();
        Glide.with(container.getContext())
                .load(bean.getPic_url())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning true stops Glide from setting the target itself, so the
                        // drawable is applied here.
                        image.setImageDrawable(resource);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeholder is set as the background, not as the image.
                        image.setBackgroundResource(GlideOptions.defaultPlaceholder());
                        return true;
                    }
                }).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.fromContext(v.getContext()).to(bean.getUrl());
                // Channel id and name are sent only when the image sits inside a NewsFragment;
                // otherwise both stay empty.
                Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                String id = "";
                String name = "";
                if (fragment instanceof NewsFragment) {
                    id = ((NewsFragment) fragment).mChannelId;
                    name = ((NewsFragment) fragment).mChannelName;
                }
                // inPopup chooses between the two event ids and the two page names.
                Analytics.create(v.getContext(), inPopup ? "200007" : "210020", inPopup ? "弹框" : "首页", false)
                        .Event_Name("新闻列表点击")
                        .Event_Name_Parameter(bean.getUrl())
                        .Page_ID(id)
                        .Column_Name(name)
                        .Page_Type("C01")
                        .build()
                        .send();
            }
        });
        return view;
    }
}
