/*
 * Shows a header carousel of focus items, merging ad entries set through setAdList into the list
 * at their 1-based positions, with a line indicator whose selected dash is widened. bindFocusList
 * is the entry point: it merges ads, builds a new FocusPagerAdapter only when the list differs
 * from the shown one, collapses the header for an empty list unless keepHeight is set, and shows
 * the indicator only for more than one page. The inner adapter inflates each page, loads its image
 * with Glide, prefixes tag spans to the title and reports exposure of unreported ads; page clicks
 * come back through d.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.FocusBean;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseItemHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.ad.report.AdReporter;
import com.selrovel.daily.list.adapter.FocusConverter;
import com.selrovel.daily.list.span.TagSpan;
import com.selrovel.daily.list.utils.AnalyticsUtils;
import com.selrovel.daily.list.utils.NewsJumpUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.widget.span.RoundTagSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements c_2, whose d method below takes the clicked view and the page position.
 */
public class HeaderBannerHolder extends BaseItemHolder implements com.obribex.view.banner.c_2 {
    @BindView(R2.id.banner_view)
    protected BannerView mBannerView;
    @BindView(R2.id.view_stub)
    protected ViewStub mViewStub;
    @BindView(R2.id.banner_indicator)
    BannerIndicatorLayout indicator;
    /**
     * Indicator dash widths in pixels, converted from dp once per holder; onPageSelected switches
     * each indicator child between the wide and the narrow one.
     */
    int selectedIndicatorWidth = UIUtils.dip2px(20f);
    int indicatorWidth = UIUtils.dip2px(8f);
    /**
     * Ads to merge into the next bound list; null or empty means no merging.
     */
    List<AdModel> adList;
    /**
     * When true, bindFocusList leaves the root height alone even for an empty list.
     */
    private boolean keepHeight;
    /**
     * Adapter for the list currently shown; null until the first bind, and replaced only when
     * isListChanged reports a different list.
     */
    private FocusPagerAdapter adapter;
    /**
     * Page name sent with click analytics; may be null.
     */
    protected String pageLable;

    /**
     * Defaults keepHeight to false, so an empty list collapses the header.
     */
    public HeaderBannerHolder(ViewGroup parent) {
        this(parent, false);
    }

    public HeaderBannerHolder(ViewGroup parent, boolean keepHeight) {
        super(parent, R.layout.module_news_header_banner);
        // Fills the @BindView fields; everything below in this constructor uses them, so binding
        // must come first.
        ButterKnife.bind(this, this.rootView);
        this.keepHeight = keepHeight;

        //设置轮播缩放
        mBannerView.getViewPager().W(true, new com.obribex.view.banner.d.a(mBannerView.getViewPager(), UIUtils.dip2px(6.0f), 1f, 0.86f));
        mBannerView.getViewPager().setTransitionAnimationScale(2.0f);

        // The indicator adapter reuses a recycled line view when given one and inflates a new one
        // otherwise; its a callback does nothing, so dash widths change only in onPageSelected
        // below.
        indicator.setAdapter(new BannerIndicatorLayout.b() {
            @Override
            public View getView(int position, View reusedView, ViewGroup parent) {
                if (reusedView == null) {
                    reusedView = BaseItemHolder.inflate(R.layout.module_news_banner_item_indicator_line, parent, false);
                }
                return reusedView;
            }

            @Override
            public void a(int position, View itemView, float selectedPercentage, int totalOffset, View selectedView, float selectedPercentageOffset) {

            }
        });
        indicator.setupWithBanner(mBannerView);
        mBannerView.g(new BannerViewPager.i() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes every indicator child: the one whose index equals the selected position
                // gets the wide width, the rest the narrow one, so with three pages and position 1
                // the widths become 8, 20 and 8 dp. Skipped while the indicator is hidden, which
                // bindFocusList does for one page or fewer.
                if (indicator.getVisibility() == View.VISIBLE) {
                    for (int i = 0, count = indicator.getChildCount(); i < count; i++) {
                        View view = indicator.getChildAt(i);
                        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
                        layoutParams1.width = (i == position) ? selectedIndicatorWidth : indicatorWidth;
                        view.setLayoutParams(layoutParams1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Also sets the analytics labels; the moduleId and moduleName fields are declared further
     * down.
     */
    public HeaderBannerHolder(ViewGroup parent, boolean keepHeight, String pageLable, String moduleId, String moduleName) {
        this(parent, keepHeight);
        this.pageLable = pageLable;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    /**
     * Inflates a custom layout without ButterKnife.bind, so the bound view fields stay null and no
     * indicator adapter or page listener is set up; the null checks in startAutoPlay and
     * pauseAutoPlay cover this case.
     */
    public HeaderBannerHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);

    }

    /**
     * A missing adapter or a null list counts as changed, so a null list still gets a fresh
     * adapter; otherwise List.equals compares the lists element by element.
     */
    private boolean isListChanged(List<FocusBean> list) {
        if (adapter == null || list == null) {
            return true;
        }

        return !list.equals(adapter.focusList);
    }

    @Override
    public void d(View v, int position) {
        // Drops a click that ClickTracker counts as a repeat, so the item is not opened twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        // Opens the item from the fragment hosting the clicked view when one is found, else from
        // the root view's context.
        Fragment fragment = BaseFragment.findFragmentByView(v);
        if (fragment != null) {
            NewsJumpUtils.jumpFromFragment(fragment, adapter.getFocusBean(position));
        } else {
            NewsJumpUtils.jumpFromContext(rootView.getContext(), adapter.getFocusBean(position));
        }
        //点击统计
        AnalyticsUtils.clickFocus(rootView.getContext(), "200005", pageLable, "200005", adapter.getFocusBean(position), moduleId == null ? "" : moduleId, moduleName == null ? "" : moduleName);
    }

    /**
     * Builds the rounded style laid over the ad-tag text in page titles; subclasses may override
     * it.
     */
    protected CharacterStyle createAdTagSpan() {
        return new RoundTagSpan(new RoundTagSpan.Builder(rootView.getContext())
                .paddingLeft(6f)
                .paddingRight(6f)
                .paddingTop(1.5f)
                .paddingBottom(1.5f)
                .radius(8f)
                .textSize(11f)
                .textColor(Color.WHITE)
                .backgroundColor(UIUtils.getResources().getColor(R.color._CCFFFFFF)));
    }

    public List<FocusBean> getFocusList() {
        // Returns the list the current adapter shows, merged ads included, or null before the
        // first bind.
        return adapter != null ? adapter.focusList : null;
    }

    public void destroyBanner() {
        // Does nothing before the first bind.
        if (adapter != null) {
            adapter.l();
        }
    }

    public final void startAutoPlay() {
        // mBannerView is null only when the layoutRes constructor skipped binding.
        if (mBannerView != null) {
            mBannerView.m();
        }
    }

    public final void pauseAutoPlay() {
        if (mBannerView != null) {
            mBannerView.n();
        }
    }

    public void setPageName(String pageLable) {
        this.pageLable = pageLable;
    }

    public void setAdList(List<AdModel> adModels) {
        this.adList = adModels;
    }

    protected String moduleId;

    protected String moduleName;

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setFocusList(List<FocusBean> list) {
        // Binds with auto play turned on.
        bindFocusList(list, true);
    }

    public void bindFocusList(List<FocusBean> list, boolean autoPlay) {
        // Reads adList at call time, so setAdList must run before this call for its ads to be
        // merged.
        if (adList != null && !adList.isEmpty()) {
            // A null list becomes a new list so ads alone can fill the carousel; a non-null list
            // from the caller is changed in place.
            if (list == null) list = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                AdModel adModel = adList.get(i);
                FocusBean focusBean = FocusConverter.fromAd(adModel);
                //判断推广位置是否超过所有焦点图位置（默认不超过）
                if (adModel.getPosition() - 1 <= list.size()) {
                    list.add(adModel.getPosition() - 1, focusBean);
                } else {
                    list.add(focusBean);
                }
            }
        }
        // Keeps the current adapter when the merged list equals the shown one, so rebinding the
        // same content does not replace the pages.
        if (isListChanged(list)) {
            adapter = new FocusPagerAdapter(list);
            adapter.A(this);
            mBannerView.setAdapter(adapter);
        }
        // 没焦点图时隐藏banner区域
        if (!keepHeight) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // When the root has no layout params yet, the height is left unchanged.
            if (layoutParams != null) {
                // Height 0 hides the header for a null or empty list; otherwise it wraps its
                // content.
                layoutParams.height = (list == null || list.isEmpty()) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                rootView.setLayoutParams(layoutParams);
            }
        }

        mBannerView.setAuto(autoPlay);
        // The indicator shows only when the adapter holds more than one page, as counted by y
        // below; a single page or none hides it.
        if (adapter != null && adapter.y() > 1) {
            indicator.setVisibility(View.VISIBLE);
            mBannerView.o(0, true);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Pages one focus list: y reports its size, getFocusBean guards the index and w builds each
     * page view.
     */
    class FocusPagerAdapter extends BannerPagerAdapter {

        List<FocusBean> focusList;

        public FocusPagerAdapter(List<FocusBean> focusList) {
            // Passes false when the list is null or has exactly one item, and true otherwise, an
            // empty list included.
            super(!(focusList == null || focusList.size() == 1));
            this.focusList = focusList;
        }

        @Override
        public int y() {
            return focusList == null ? 0 : focusList.size();
        }

        public FocusBean getFocusBean(int position) {
            // Returns null for a null list or an index outside 0 to size minus 1 instead of
            // throwing.
            if (focusList == null || position < 0 || position >= focusList.size()) {
                return null;
            }
            return focusList.get(position);
        }

        /**
         * Builds one page from the item layout: image through Glide, then the title with optional
         * tag spans; the bean is used without a null check, so the position must lie inside the
         * list.
         */
        @Override
        protected View w(ViewGroup container, int position) {
            View item = BaseItemHolder.inflate(R.layout.module_news_banner_item_layout, container, false);
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            ImageView ivPicture = (ImageView) item.findViewById(R.id.iv_picture);
            FocusBean focusBean = getFocusBean(position);
            GlideApp.with(ivPicture)
                    .load(focusBean.getImage_url())
                    .apply(ImageOptions.defaultOptions())
                    .into(ivPicture);

            //构建标题的样式,新增广告标签
            String single_tag = focusBean.getTag();

            String adTag = focusBean.adTag;

            // The text is tag, then ad tag, then title: for a tag and an ad tag of two characters
            // each, the tag span covers 0 to 2 and the ad span 2 to 4, and with no tag the ad span
            // starts at 0.
            if (!TextUtils.isEmpty(single_tag) || !TextUtils.isEmpty(adTag)) {
                StringBuilder builder = new StringBuilder();

                builder.append(TextUtils.isEmpty(single_tag) ? "" : single_tag);
                builder.append(TextUtils.isEmpty(adTag) ? "" : adTag);
                builder.append(focusBean.getTitle());
                SpannableString str = new SpannableString(builder);
                if (!TextUtils.isEmpty(single_tag)) {
                    str.setSpan(
                            new TagSpan(tvTitle.getContext(),
                                    "广告".equals(single_tag) ? R.color._CCFFFFFF : R.color._CCFFFFFF,
                                    7, 1, 7, 1, 0, 4, 12F),
                            0,
                            single_tag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(adTag)) {
                    str.setSpan(createAdTagSpan(),
                            TextUtils.isEmpty(single_tag) ? 0 : single_tag.length(),
                            adTag.length() + (TextUtils.isEmpty(single_tag) ? 0 : single_tag.length()),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(str);
            } else {
                tvTitle.setText(focusBean.getTitle());
            }
            // Ad pages report exposure only while their AdModel is not yet marked reported; ad
            // pages without an AdModel are skipped.
            if (focusBean.isAd) {
                if (focusBean.adModel != null && !focusBean.adModel.isReported()) {
                    new AdReporter(item)
                            .reportExposure(focusBean.adModel);
                }
            }

            return item;
        }
    }
}
