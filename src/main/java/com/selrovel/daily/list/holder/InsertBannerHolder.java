/*
 * Drives the focus-image carousel at the head of a news list. bindView merges ad entries into the
 * data's focus list, rebuilds FocusBannerAdapter only when that list changed, and sets height,
 * auto-scroll and the page indicator; FocusBannerAdapter inflates each page, loads its image,
 * builds its tagged title and tags the page view so playAt can find it. Page selection calls
 * playAt, which gives the page's FocusBean to its BannerVideoView and lets playVideo choose video
 * or still image, toggling titles, indicator and auto-scroll through setBannerVisible. Window
 * attach and detach, activity lifecycle callbacks and the news adapter's visibility observer start
 * and stop auto-scroll.
 */
package com.selrovel.daily.list.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.utils.NetworkUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;
import cn.torvavel.news.biz.core.widget.span.RoundedBackgroundSpan;

import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerItemClickListener;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.transformer.PageScaleTransformer;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.ad.exposure.AdExposureTracker;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.AdBeanConverter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.utils.BannerVideoHelper;
import com.selrovel.daily.list.widget.BannerVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the click listener that every FocusBannerAdapter created in bindView reports page clicks
 * to.
 */
public class InsertBannerHolder extends BaseRecyclerViewHolder<FocusWrapperBean> implements BannerItemClickListener {

    /**
     * instantiateItem tags each page view with this prefix plus its pager position, and playAt
     * looks the current page up by the same key, e.g. "banner_3" for pager item 3.
     */
    public static final String BANNER_TAG_PREFIX = "banner_";

    @BindView(R2.id.banner_view)
    protected BannerView mBannerView;
    @BindView(R2.id.view_stub)
    protected ViewStub mViewStub;
    @BindView(R2.id.banner_indicator)
    BannerIndicatorLayout indicator;
    /**
     * Last pager item and data index given to playAt; written only after playAt passes its
     * visibility check, and replayed by onViewAttachedToWindow.
     */
    public int pageIndex = 0;
    public int currentItem = 0;
    /**
     * Both widths are 16dp, so the loop in onPageSelected gives the selected dot and the others
     * the same width; the selected dot differs only if one of these values is changed.
     */
    int selectedDotWidth = DensityUtils.dipToPx(16f);
    int dotWidth = DensityUtils.dipToPx(16f);
    List<AdModel> adModels;
    /**
     * Set by playVideo when a page shows a video; onViewAttachedToWindow reads it to leave an
     * unfinished video alone instead of restarting auto-scroll.
     */
    private boolean videoPlaying = false;
    /**
     * Read only in the background choice at the end of bindView.
     */
    public boolean atListHead;
    protected FocusBannerAdapter bannerAdapter;
    private boolean fixedHeight;
    /**
     * Title block of the page last handled by createView or playAt, not of a fixed page;
     * setBannerVisible shows or hides whichever block this holds.
     */
    ViewGroup titleContainer;
    private TextSizeHelper textSizeHelper;
    protected String channelName;
    protected String channelId;
    protected String channelExtra;
    private NewsBaseAdapter newsAdapter;
    private ActivityCallbacks activityCallbacks;

    /**
     * Null when the holder was built without a NewsBaseAdapter, as the one- and two-argument
     * constructors do; then bindView never turns auto-scroll on and playVideo returns right after
     * handing null to the play manager.
     */
    private Fragment getCurrentFragment() {
        if (newsAdapter != null && newsAdapter.getDailyFragment() != null) {
            return newsAdapter.getDailyFragment();
        } else {
            return null;
        }
    }

    public InsertBannerHolder(ViewGroup parent) {
        this(parent, false);

    }

    /**
     * No adapter yet or a null list always counts as changed; otherwise List.equals compares
     * elements in order, so the same beans in the same order keep the current adapter and its
     * pages.
     */
    private boolean isFocusListChanged(List<FocusBean> focusList) {

        if (bannerAdapter == null) return true;

        if (focusList == null) return true;

        return !focusList.equals(bannerAdapter.focusList);
    }

    /**
     * Only this constructor stores channel data and the news adapter and registers lifecycle
     * hooks; the fields are set before registerLifecycle because it checks newsAdapter.
     */
    public InsertBannerHolder(ViewGroup parent, boolean fixedHeight, String channelName, String channelId, String channelExtra, NewsBaseAdapter newsAdapter) {
        this(parent, fixedHeight);
        this.channelName = channelName;
        this.channelId = channelId;
        this.channelExtra = channelExtra;
        this.newsAdapter = newsAdapter;
        registerLifecycle(parent);
    }

    private void initBanner() {
        mBannerView.getViewPager().setPageTransformer(true, new PageScaleTransformer(mBannerView.getViewPager(), DensityUtils.dipToPx(6f), 1f, 0.86f));
        mBannerView.getViewPager().setTransitionAnimationScale(2f);
        indicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public void onIndicatorScrolled(int oldPosition, View oldView, float oldOffset, int newPosition, View newView, float newOffset) {

            }

            @Override
            public View getView(int position, View reuseView, ViewGroup container) {
                // Indicator item views are inflated only when the layout has none to hand back for
                // reuse.
                if (reuseView == null) {
                    reuseView = inflate(R.layout.module_news_banner_item_indicator_line, container, false);
                }
                return reuseView;
            }
        });
        indicator.setupWithBanner(mBannerView);

        mBannerView.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // pagerItem is the pager's own item index, used for dot widths and the page tag
                // lookup. position is the index later passed to getFocusBean.
                int pagerItem = mBannerView.getViewPager().getCurrentItem();
                // 选中的指示点加宽
                if (indicator.getVisibility() == View.VISIBLE) {
                    // Every dot is resized, and the params are set back on each child so the new
                    // width is laid out.
                    int count = indicator.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = indicator.getChildAt(i);
                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        layoutParams.width = i == pagerItem ? selectedDotWidth : dotWidth;
                        child.setLayoutParams(layoutParams);
                    }
                }
                // Runs on every page change, so video playback or the still-image fallback is
                // decided afresh for each newly selected page.
                playAt(pagerItem, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void registerLifecycle(View parent) {
        // Hooks are registered only when the list lives in a DailyActivity; in any other context
        // auto-scroll follows window attach and detach alone.
        if (parent.getContext() instanceof DailyActivity) {
            DailyActivity activity = (DailyActivity) parent.getContext();
            if (activityCallbacks == null) {
                activityCallbacks = new ActivityCallbacks();
            }
            activity.registerActivityCallbacks(activityCallbacks);
            if (newsAdapter != null) {
                // The observer lets the news adapter pause auto-scroll on release, and pause or
                // resume it as the list's visibility changes.
                newsAdapter.setNewsBaseAdapterObservable(new NewsBaseAdapter.NewsAdapterObserver() {
                    @Override
                    public void release() {
                        pauseBanner();
                    }

                    @Override
                    public void setUserVisible(boolean isVisibleToUser) {
                        if (isVisibleToUser) {
                            resumeBanner();
                        } else {
                            pauseBanner();
                        }
                    }
                });
            }

        }
    }

    /**
     * 需要对焦点图进行配置
     */
    public InsertBannerHolder(ViewGroup parent, boolean fixedHeight) {
        // ButterKnife.bind needs itemView from super and must run before initBanner, which uses
        // mBannerView and indicator.
        super(parent, R.layout.module_news_header_banner);
        ButterKnife.bind(this, itemView);
        this.fixedHeight = fixedHeight;
        initBanner();
        // On a text size change the adapter is dropped, so isFocusListChanged reports a change and
        // bindView builds new pages with the new title size; mData must already be set when this
        // fires.
        textSizeHelper = new TextSizeHelper(() -> {
            //重新bindData
            bannerAdapter = null;
            bindView();
        }, itemView);
    }

    @Override
    public void bindView() {
        boolean isFocusCarousel = mData.isFocusCarousel();
        // This is the data's own list, so the ad inserts below change mData itself.
        List<FocusBean> focusList = mData.getFocus_list();

        this.adModels = mData.getFocusAdsList();

        // 按广告指定的位置插入焦点图列表
        if (adModels != null && !adModels.isEmpty()) {
            if (focusList == null) {
                focusList = new ArrayList<>();
                mData.setFocus_list(focusList);
            }
            // Ads go in one at a time in list order, so each insert shifts later entries: with 3
            // focus items and ads at positions 2 and 6, the first lands at index 1 (size becomes
            // 4), and the second, since 5 > 4, is appended at index 4.
            for (int i = 0; i < adModels.size(); i++) {
                AdModel adModel = adModels.get(i);
                FocusBean adBean = AdBeanConverter.toFocusBean(adModel);
                if (adModel.getPosition() - 1 <= focusList.size()) {
                    focusList.add(adModel.getPosition() - 1, adBean);
                } else {
                    focusList.add(adBean);
                }
            }
            // The ads now sit in the data's own list, which HomeFragment reads by banner position
            // for the header colours; they are taken off the wrapper so that a later bind of the
            // same data does not insert them again.
            mData.setFocusAdsList(null);
        }

        if (isFocusListChanged(focusList)) {
            bannerAdapter = new FocusBannerAdapter(focusList);
            // The click listener lives on the adapter, so each new adapter must be given this
            // holder again.
            bannerAdapter.setOnBannerItemClickListener(this);
            mBannerView.setAdapter(bannerAdapter);
        }
        // Unless fixedHeight, a null or empty list collapses the row to zero height and any other
        // list wraps its content.
        if (!fixedHeight) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = focusList == null || focusList.isEmpty() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }
        // Every bind returns to the first page without animation, whether or not the adapter was
        // replaced.
        mBannerView.setCurrentItem(0, false);
        // Auto-scroll is on only for carousel data inside a fragment the user can see.
        boolean canPlay = (isFocusCarousel && getCurrentFragment() != null && getCurrentFragment().getUserVisibleHint());
        mBannerView.setAuto(canPlay);
        // The indicator shows only with two or more pages, counting inserted ads.
        if (bannerAdapter != null && bannerAdapter.getRealCount() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        // Evaluated as (atListHead && position == 0) || position <= 3, so any adapter position up
        // to 3 takes _00000000_ffffff whatever atListHead holds, e.g. position 2, while position 5
        // takes _ffffff.
        if (atListHead && getAdapterPosition() == 0 || getAdapterPosition() <= 3) {
            itemView.setBackgroundResource(R.color._00000000_ffffff);
        } else {
            itemView.setBackgroundResource(R.color._ffffff);
        }
    }

    /**
     * Builds the rounded title tag style: true gives the topic tag 7 side and 1 vertical padding
     * with a 4 right margin, false gives the ad tag 6 and 1.5 padding with an 8 margin; both use
     * 11 size text and the same colours.
     */
    protected CharacterStyle createTagSpan(boolean isTagSpan) {
        return new RoundedBackgroundSpan(new RoundedBackgroundSpan.Builder(itemView.getContext())
                .setPaddingLeft(isTagSpan ? 7f : 6f)
                .setPaddingTop(isTagSpan ? 1f : 1.5f)
                .setPaddingRight(isTagSpan ? 7f : 6f)
                .setPaddingBottom(isTagSpan ? 1f : 1.5f)
                .setMarginRight(isTagSpan ? 4f : 8f)
                .setTextSize(11f)
                .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color._d12324))
                .setStrokeWidth(0.5f)
                .setStrokeColor(itemView.getContext().getResources().getColor(R.color._FCD2D2))
                .setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color._CCFFFFFF)));
    }

    public void playAt(int currentItem, int pageIndex) {
        // Does nothing while the fragment is hidden, leaving the stored positions unchanged; with
        // no fragment at all it goes ahead.
        if (getCurrentFragment() != null && !getCurrentFragment().getUserVisibleHint()) {
            return;
        }
        this.currentItem = currentItem;
        this.pageIndex = pageIndex;
        // The page is found by pager item, matching the tag set in instantiateItem; if that page
        // view is not instantiated, nothing plays.
        View currentView = mBannerView.getViewPager().findViewWithTag(BANNER_TAG_PREFIX + currentItem);
        if (currentView != null) {
            BannerVideoView videoContainer = (BannerVideoView) currentView.findViewById(R.id.video_container);
            titleContainer = (ViewGroup) currentView.findViewById(R.id.rl_titles);
            if (videoContainer != null) {
                // The bean comes from the data index, which may differ from the pager item used to
                // find the view.
                videoContainer.setFocusBean(bannerAdapter.getFocusBean(pageIndex));
                playVideo(getCurrentFragment(), videoContainer);
            }
        }
    }

    /**
     * Both resume and pause skip a null banner view, which the view binding's unbind sets to null.
     */
    public final void resumeBanner() {
        if (mBannerView != null) {
            mBannerView.startAutoScroll();
        }
    }

    public final void pauseBanner() {
        if (mBannerView != null) {
            mBannerView.stopAutoScroll();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks that ClickGuard counts as too fast are dropped before both navigation and the
        // analytics report.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null) {
            // position indexes the focus list including inserted ads, so an ad page opens and is
            // reported with its converted FocusBean.
            NewsNavigator.openFromFragment(fragment, bannerAdapter.getFocusBean(position));
        } else {
            NewsNavigator.openDetail(itemView.getContext(), bannerAdapter.getFocusBean(position));
        }
        // Reports the click with the channel name, and with an empty string in place of a null
        // channel id or extra.
        ArticleAnalytics.reportFocusImageClick(itemView.getContext(),
                "200005",
                channelName,
                "200005",
                bannerAdapter.getFocusBean(position),
                channelId == null ? "" : channelId,
                channelExtra == null ? "" : channelExtra);
    }


    /**
     * Its focusList field is what isFocusListChanged compares new data against.
     */
    class FocusBannerAdapter extends BannerPagerAdapter {

        List<FocusBean> focusList;

        public FocusBannerAdapter(List<FocusBean> focusList) {
            // The base class gets false for a null or one-item list and true for anything else,
            // including an empty list.
            super(focusList == null || focusList.size() == 1 ? false : true);
            this.focusList = focusList;
        }

        @Override
        protected View createView(ViewGroup container, int position) {
            View view = inflate(R.layout.module_news_banner_item_layout, container, false);
            TextView titleView = view.findViewById(R.id.tv_title);
            float fontSize = FontSettings.getInstance().getFontSize();
            // Title size is the extra-large base size times the user's font scale, in pixels; a
            // scale of 1.2 makes the title 20% larger than the base.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XXL * fontSize);
            ImageView picture = view.findViewById(R.id.iv_picture);
            FocusBean focusBean = getFocusBean(position);
            ImageLoader.with(picture)
                    .load(focusBean.getImage_url())
                    .apply(ImageOptions.defaultOptions())
                    .into(picture);
            BannerVideoView videoContainer = view.findViewById(R.id.video_container);
            // Points the holder's titleContainer at the page just built, until playAt sets it to
            // the current page's titles.
            InsertBannerHolder.this.titleContainer = view.findViewById(R.id.rl_titles);
            videoContainer.setFocusBean(focusBean);
            videoContainer.setInsertBannerHolder(InsertBannerHolder.this);

            String topic = focusBean.getTag();
            String adTag = focusBean.adTag;
            // Plain title when there is neither topic nor ad tag; otherwise the text is topic + ad
            // tag + title and each non-empty tag gets its own span.
            if (TextUtils.isEmpty(topic) && TextUtils.isEmpty(adTag)) {
                titleView.setText(focusBean.getTitle());
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(TextUtils.isEmpty(topic) ? "" : topic).append(TextUtils.isEmpty(adTag) ? "" : adTag).append(focusBean.getTitle());
                SpannableString spannableString = new SpannableString(sb);
                if (!TextUtils.isEmpty(topic)) {
                    spannableString.setSpan(createTagSpan(true), 0, topic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(adTag)) {
                    // The ad tag starts right after the topic: with a 2-character topic and a
                    // 2-character ad tag, the topic span covers 0 to 2, the ad span 2 to 4, and
                    // the title begins at 4.
                    int start = (TextUtils.isEmpty(topic)) ? 0 : topic.length();
                    spannableString.setSpan(createTagSpan(false), start, start + adTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleView.setText(spannableString);
            }
            // An exposure tracker is bound only to ad pages whose ad is not yet reported, so an ad
            // for which isReported returns true gets no tracker when its page is rebuilt.
            if (focusBean.isAd && focusBean.adModel != null && !focusBean.adModel.isReported()) {
                AdExposureTracker adExposureTracker = new AdExposureTracker(view);
                adExposureTracker.bindAd(focusBean.adModel);
            }

            return view;
        }

        public FocusBean getFocusBean(int position) {
            // Returns null for a null list or an index outside 0 to size - 1 rather than throwing.
            return focusList == null || position < 0 || position >= focusList.size() ? null : focusList.get(position);
        }

        @Override
        public int getRealCount() {
            // Number of real items, 0 for a null list; bindView and setBannerVisible show the
            // indicator only when it is above 1.
            return focusList == null ? 0 : focusList.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = (View) super.instantiateItem(container, position);
            // The tag is set on every instantiation, so a page rebuilt at the same position keeps
            // the key playAt searches for.
            view.setTag(BANNER_TAG_PREFIX + position);
            return view;
        }

    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        //回弹到本页自动播放
        if (mBannerView != null && mBannerView.getViewPager() != null && !DailyBannerPlayManager.getInstance().isPlaying() && getCurrentFragment() != null && getCurrentFragment().getUserVisibleHint()) {
            playAt(currentItem, pageIndex);
        } else if (videoPlaying && !DailyBannerPlayManager.getInstance().isPlayEnd()) {

        } else {
            if (mBannerView != null) {
                mBannerView.startAutoScroll();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Leaving the window stops auto-scroll and pauses any playing banner video, which
        // onViewAttachedToWindow can pick up again.
        if (mBannerView != null) {
            mBannerView.stopAutoScroll();
        }
        if (DailyBannerPlayManager.getInstance().isPlaying()) {
            DailyBannerPlayManager.getInstance().onPause();
        }
    }

    /**
     * false hides the title block and indicator and stops auto-scroll so a playing video is seen
     * alone; true reverses this but shows the indicator only with more than one page.
     */
    public void setBannerVisible(boolean visible) {
        if (visible) {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.VISIBLE);
            }
            if (bannerAdapter != null && bannerAdapter.getRealCount() > 1) {
                indicator.setVisibility(View.VISIBLE);
            }
            mBannerView.startAutoScroll();
        } else {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.GONE);
            }
            indicator.setVisibility(View.GONE);
            mBannerView.stopAutoScroll();
        }
    }

    public void playVideo(Fragment fragment, BannerVideoView videoContainer) {
        // Cleared first and set back to true only on the path that shows a video.
        videoPlaying = false;
        FocusBean focusBean = videoContainer.focusBean;
        // The play manager gets the fragment even when playback is then skipped for a null or
        // hidden fragment.
        DailyBannerPlayManager.getInstance().setFragment(fragment);
        if (fragment == null || !fragment.isVisible() || !fragment.getUserVisibleHint()) {
            return;
        }
        //如果这两个数据都不符合 则显示普通图文
        if (focusBean.getDoc_type() == 8 && (focusBean.getLive_status() == 1 || focusBean.getLive_status() == 0) || focusBean.getDoc_type() == 9) {
            String url = BannerVideoHelper.INSTANCE.getBannerVideoUrl(focusBean);
            // A qualifying bean without a video URL falls back to the image exactly as a non-video
            // bean does.
            if (TextUtils.isEmpty(url)) {
                videoContainer.setVisibility(View.GONE);
                videoPlaying = false;
                setBannerVisible(true);
                videoContainer.stopPlay();
                DailyBannerPlayManager.getInstance().onPause();
                return;
            }
            videoContainer.setVisibility(View.VISIBLE);
            videoContainer.showLiveTag();
            videoPlaying = true;
            boolean isWifi = NetworkUtils.isWifi(videoContainer.getContext());
            // On Wi-Fi the video starts at once with titles, indicator and auto-scroll switched
            // off; otherwise playback is paused, the play status icon shows, and the banner keeps
            // its titles and auto-scroll.
            if (isWifi) {
                setBannerVisible(false);
                videoContainer.startAutoPlay();
            } else {
                DailyBannerPlayManager.getInstance().onPause();
                videoContainer.getBinding().ivPlayStatus.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);
                setBannerVisible(true);
                videoContainer.stopPlay();
            }
        } else {
            DailyBannerPlayManager.getInstance().onPause();
            videoContainer.setVisibility(View.GONE);
            videoPlaying = false;
            setBannerVisible(true);
            videoContainer.stopPlay();
        }
    }

    /**
     * Ties auto-scroll to the activity: it starts on activity start, stops on pause, and the
     * object unregisters itself when the activity is destroyed.
     */
    private class ActivityCallbacks extends LifecycleActivity.LifecycleCallbacks {

        @Override
        public void onActivityStarted(LifecycleActivity activity) {
            super.onActivityStarted(activity);
            resumeBanner();
        }

        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            pauseBanner();
        }


        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
            super.onActivityDestroyed(activity);
            activity.unregisterActivityCallbacks(this);
        }
    }
}
