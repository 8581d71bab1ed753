/*
 * Shows the carousel at the top of the service page. The constructor inflates the banner layout
 * into this frame and links its dot strip to the banner. setData makes the view visible and
 * installs a new adapter over the given list. Each page loads its picture with Glide, and a tap
 * opens the entry's service_url through Nav. Calling setData again replaces the adapter
 * completely.
 */
package cn.torvavel.news.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.databinding.ServiceBannerBinding;
import cn.torvavel.news.service.databinding.ServiceBannerItemLayoutBinding;
import cn.torvavel.news.service.model.ServiceResponse;

import com.bumptech.glide.Glide;
import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerItemClickListener;
import com.obribex.view.banner.BannerPagerAdapter;

import java.util.List;

/**
 * 服务页顶部轮播
 */
public class ServiceBanner extends FrameLayout {

    private final ServiceBannerBinding binding;

    public ServiceBanner(Context context) {
        this(context, null);
    }

    public ServiceBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, the banner layout becomes this frame's child at once.
        binding = ServiceBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.indicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled dot view is returned as is; a new dot is inflated only when none is
                // passed in.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_banner_item_indicator, parent, false);
                }
                return convertView;
            }

            @Override
            public void onIndicatorScrolled(int position, View view, float progress, int nextPosition, View nextView, float nextProgress) {
            }
        });
        binding.indicator.setupWithBanner(binding.banner);
    }

    /**
     * A null list gives zero pages. The list is read each time a page is created, so entries
     * changed later show up on later pages.
     */
    public void setData(final List<ServiceResponse.DataBean.TopListBean> data) {
        setVisibility(VISIBLE);
        BannerPagerAdapter adapter = new BannerPagerAdapter() {
            @Override
            public int getRealCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            protected View createView(ViewGroup container, int position) {
                ServiceBannerItemLayoutBinding item = ServiceBannerItemLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                Glide.with(item.image).load(data.get(position).pic_url).into(item.image);
                return item.getRoot();
            }
        };
        adapter.setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Nav.fromContext(view.getContext()).to(data.get(position).service_url);
            }
        });
        binding.banner.setAdapter(adapter);
    }
}
