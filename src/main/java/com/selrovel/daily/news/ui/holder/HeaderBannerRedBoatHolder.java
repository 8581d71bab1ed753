/*
 * Shows a header carousel of focus items without ad merging or an indicator. bindFocusList builds
 * a new RedBoatPagerAdapter only when the list differs from the shown one, collapses the header
 * for an empty list unless keepHeight is set, and calls o(0, true) when there is more than one
 * page. The adapter inflates each page, loads its image and prefixes optional tag and ad-tag spans
 * to the title. A page click comes back through d, which opens the item and sends an analytics
 * event built from the item's fields.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.text.span.LabelSpan;

import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.view.BannerViewPager;
import com.umeng.socialize.utils.DeviceConfig;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseItemHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.list.utils.NewsJumpUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.widget.span.RoundTagSpan;

import java.util.List;

/**
 * Implements two page-change listener interfaces with empty bodies, and c_2, whose d method below
 * takes the clicked view and the page position.
 */
public class HeaderBannerRedBoatHolder extends BaseItemHolder
        implements ViewPager.OnPageChangeListener, com.obribex.view.banner.c_2, BannerViewPager.i {
    @BindView(R2.id.banner_view)
    BannerView mBannerView;
    @BindView(R2.id.view_stub)
    protected ViewStub mViewStub;
    /**
     * When true, bindFocusList leaves the root height alone even for an empty list.
     */
    private boolean keepHeight;
    /**
     * Null until the first bind; replaced only when isListChanged reports a different list.
     */
    private RedBoatPagerAdapter adapter;
    protected String pageLable;
    public HeaderBannerRedBoatHolder(ViewGroup parent) {
        this(parent, false);
    }

    public HeaderBannerRedBoatHolder(ViewGroup parent, boolean keepHeight) {
        super(parent, R.layout.module_news_header_redboat_banner);
        ButterKnife.bind(this, this.rootView);
        this.keepHeight = keepHeight;
        // This holder is passed as its own page listener, and its page callbacks below are empty,
        // so page changes trigger nothing in this class.
        mBannerView.g(this);
        mBannerView.getViewPager().W(true, new com.obribex.view.banner.d.a(mBannerView.getViewPager(), UIUtils.dip2px(6.0f), 1f, 0.86f));
        mBannerView.getViewPager().setTransitionAnimationScale(2.0f);
    }

    public HeaderBannerRedBoatHolder(ViewGroup parent, boolean keepHeight, String pageLable, String moduleId, String moduleName) {
        this(parent, keepHeight);
        this.pageLable = pageLable;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    /**
     * Skips ButterKnife.bind and the banner setup, so mBannerView stays null for this constructor.
     */
    public HeaderBannerRedBoatHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);

    }

    /**
     * A missing adapter or a null list counts as changed; otherwise List.equals compares the lists
     * element by element.
     */
    private boolean isListChanged(List<FocusBean> list) {
        if (adapter == null || list == null) {
            return true;
        }

        return !list.equals(adapter.focusList);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void d(View v, int position) {

        // Drops a click that ClickTracker counts as a repeat, so the item is not opened twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }

        // Finds the fragment from the holder's root view rather than the clicked view, and opens
        // the item from that fragment or else from the root view's context.
        Fragment fragment = BaseFragment.findFragmentByView(rootView);
        if (fragment != null) {
            NewsJumpUtils.jumpFromFragment(fragment, adapter.getFocusBean(position));
        } else {
            NewsJumpUtils.jumpFromContext(rootView.getContext(), adapter.getFocusBean(position));
        }

        // The analytics chain reads the same item both through this variable and through fresh
        // getFocusBean calls; numeric ids become strings by concatenation or String.valueOf.
        FocusBean data = adapter.getFocusBean(position);
        //埋点
        Analytics.create(DeviceConfig.context, "200005", "AppContentClick", false)
                .setEventName("焦点图点击")
                .setPageType("首页")
                .setObjectId(adapter.getFocusBean(position).getMlf_id() + "")
                .setObjectName(adapter.getFocusBean(position).getTitle())
                .setObjectType(ObjectType.C01)
                .setClassifyId(moduleId)
                .setClassifyName(moduleName)
                .setObjectUrl(adapter.getFocusBean(position).getUrl())
                .setSelfObjectId(adapter.getFocusBean(position).getChannel_article_id() + "")
                .setNewsId(String.valueOf(data.getMlf_id()))
                .setSelfNewsId(String.valueOf(data.getId()))
                .setNewsTitle(data.getTitle())
                .setChannelId(moduleId)
                .setChannelName(moduleName)
                .setSection("焦点图")
                .setNewsUrl(data.getUrl())
                .build()
                .send();
    }

    public void setPageName(String pageLable) {
        this.pageLable = pageLable;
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
        // Unlike HeaderBannerHolder, no ads are merged and there is no indicator to show or hide.
        if (isListChanged(list)) {
            adapter = new RedBoatPagerAdapter(list);
            adapter.A(this);
            mBannerView.setAdapter(adapter);
        }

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
        // o(0, true) is called only when there are at least two pages.
        if (adapter != null && adapter.y() > 1) {
            mBannerView.o(0, true);
        }
    }

    /**
     * Uses the no-argument BannerPagerAdapter constructor, where FocusPagerAdapter passes a flag.
     */
    class RedBoatPagerAdapter extends BannerPagerAdapter {

        List<FocusBean> focusList;

        public RedBoatPagerAdapter(List<FocusBean> focusList) {
            this.focusList = focusList;
        }

        /**
         * Ad-tag style for this carousel, with larger padding and text than HeaderBannerHolder's
         * and a fixed background colour value.
         */
        protected CharacterStyle createAdTagSpan() {
            return new RoundTagSpan(new RoundTagSpan.Builder(rootView.getContext())
                    .paddingLeft(8f)
                    .paddingRight(8f)
                    .paddingTop(3f)
                    .paddingBottom(3f)
                    .radius(6f)
                    .textSize(12f)
                    .textColor(Color.WHITE)
                    .backgroundColor(0xB2000000));
        }

        @Override
        public int y() {
            return this.focusList == null ? 0 : this.focusList.size();
        }

        public FocusBean getFocusBean(int position) {
            // Returns null for a null list or an index outside 0 to size minus 1 instead of
            // throwing.
            if (this.focusList == null || position < 0 || position >= this.focusList.size()) {
                return null;
            }
            return this.focusList.get(position);
        }

        /**
         * 返回 View 的实例。
         */
        @Override
        protected View w(ViewGroup container, int position) {
            View item = BaseItemHolder.inflate(R.layout.module_news_banner_item_layout, container, false);
            ImageView ivPicture = (ImageView) item.findViewById(R.id.iv_picture);
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            FocusBean focusBean = getFocusBean(position);
            // A null bean, from an out-of-range position, leaves the inflated page without image
            // or title set.
            if (focusBean != null) {
                GlideApp.with(ivPicture)
                        .load(focusBean.getImage_url())
                        .apply(ImageOptions.defaultOptions())
                        .into(ivPicture);

                String single_tag = focusBean.getTag();

                String adTag = focusBean.adTag;

                // The text is tag, then ad tag, then title: for a tag and an ad tag of two
                // characters each, the tag span covers 0 to 2 and the ad span 2 to 4, and with no
                // tag the ad span starts at 0.
                if (!TextUtils.isEmpty(single_tag) || !TextUtils.isEmpty(adTag)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(TextUtils.isEmpty(single_tag) ? "" : single_tag);
                    builder.append(TextUtils.isEmpty(adTag) ? "" : adTag);
                    builder.append(focusBean.getTitle());
                    SpannableString str = new SpannableString(builder);
                    if (!TextUtils.isEmpty(single_tag)) {
                        // A tag equal to the literal in the condition takes the first colour
                        // resource, any other tag the second.
                        str.setSpan(new LabelSpan(tvTitle.getContext(),
                                "广告".equals(single_tag) ? R.color._4d95fa_315277 : R.color._f44b50_8e3636,
                                3, 1, 3, 1, 0, 3, 11F),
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
            }


            // No exposure is reported for ad pages here, unlike in HeaderBannerHolder.
            return item;
        }
    }

}
