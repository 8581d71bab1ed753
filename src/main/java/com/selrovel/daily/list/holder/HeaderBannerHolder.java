/*
 * Shows a paging focus-image banner at the head of a news list, merging ad entries into its items
 * and playing video on pages whose document type and live status qualify. bindData builds a
 * BannerAdapter whose pages are tagged by pager index. Page selection resizes the indicator lines
 * and calls playVideoAt, which finds the tagged page and hands its BannerVideoView to
 * playBannerVideo. That method plays on Wi-Fi and otherwise leaves a play icon, toggling titles,
 * indicator and looping through setBannerVisible. The last selected indices and titleContainer are
 * shared state, updated both on selection and on page creation.
 */
package com.selrovel.daily.list.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import cn.torvavel.news.biz.core.utils.NetworkUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.span.BorderTextSpan;
import cn.torvavel.news.biz.core.widget.span.RoundedBackgroundSpan;

import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerItemClickListener;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.transformer.PageScaleTransformer;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.ad.exposure.AdExposureTracker;
import com.selrovel.daily.ad.model.AdModel;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.AdBeanConverter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.utils.BannerVideoHelper;
import com.selrovel.daily.list.widget.BannerVideoView;

import java.util.ArrayList;
import java.util.List;

public class HeaderBannerHolder extends HeaderItemHolder implements BannerItemClickListener {
    /**
     * Analytics context sent with focus-image clicks. refId and columnId go out as empty strings
     * when null.
     */
    protected String channelId;
    protected String refId;
    protected String columnId;
    @BindView(R.id.banner_view)
    protected BannerView mBannerView;
    @BindView(R.id.view_stub)
    protected ViewStub mViewStub;
    /**
     * Overwritten with each created page's title area and with the selected page's in playVideoAt,
     * so setBannerVisible toggles whichever was set most recently.
     */
    protected ViewGroup titleContainer;
    @BindView(R.id.banner_indicator)
    protected BannerIndicatorLayout indicator;
    protected BannerAdapter bannerAdapter;
    /**
     * Ads to merge into the list on the next bindData. Setting them does not rebind.
     */
    List<AdModel> adModels;
    private NewsBaseAdapter newsAdapter;

    //自定义指示器
    int selectedDotWidth = DensityUtils.dp2px(16f);
    /**
     * Both widths are 16 dp, so onPageSelected gives the selected and the other indicator lines
     * the same width.
     */
    int dotWidth = DensityUtils.dp2px(16f);

    /**
     * Last indices passed to playVideoAt. createView replays them so that a page built after its
     * selection can still start video.
     */
    public int dataPosition = 0;
    public int pageIndex = 0;
    /**
     * When false, bindData sets the row height to 0 for an empty list and to wrap content
     * otherwise.
     */
    private boolean fixedHeight;//定高

    private boolean videoPlaying = false;

    /**
     * Binds views and uses a height that follows the data.
     */
    public HeaderBannerHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        this(parent, false, adapter);
    }

    /**
     * Unlike the other constructors, this one neither binds views nor sets up the pager, indicator
     * and page listener. The annotated view fields stay null after it.
     */
    public HeaderBannerHolder(ViewGroup parent, int layoutId, NewsBaseAdapter adapter) {
        super(parent, layoutId);
        this.newsAdapter = adapter;
    }

    public HeaderBannerHolder(ViewGroup parent, boolean fixedHeight, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_header_banner);
        ButterKnife.bind(this, itemView);
        this.newsAdapter = adapter;
        this.fixedHeight = fixedHeight;
        mBannerView.getViewPager()
                .setPageTransformer(true, new PageScaleTransformer(mBannerView.getViewPager(), DensityUtils.dp2px(6f), 1f, 0.86f))
        ;
        // 设置动画延时
        mBannerView.getViewPager().setTransitionAnimationScale(2f);
        // Each indicator slot inflates one line view and reuses it when it is given back as
        // convertView. Scroll callbacks do nothing.
        indicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = HeaderItemHolder.inflate(R.layout.module_news_banner_item_indicator_line, parent, false);
                }
                return convertView;
            }

            @Override
            public void onIndicatorScrolled(int index, View convertView, float positionOffset, int positionOffsetPixels, View nexItemConvertView, float nextPositionOffset) {


            }

        });
        indicator.setupWithBanner(mBannerView);
        mBannerView.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //当前选中的页数
                int currentItem = mBannerView.getViewPager().getCurrentItem();
                //判断是否有indicator
                if (indicator.getVisibility() == View.VISIBLE) {
                    // Widths change only while the indicator is shown, which bindData and
                    // setBannerVisible allow only with more than one item.
                    int indicatorLength = indicator.getChildCount();
                    for (int i = 0; i < indicatorLength; i++) {
                        View childAt = indicator.getChildAt(i);
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (i == position) {
                            layoutParams.width = selectedDotWidth;
                        } else {
                            layoutParams.width = dotWidth;
                        }
                        childAt.setLayoutParams(layoutParams);
                    }
                }
                //播放
                playVideoAt(currentItem, position);

            }
        });
    }

    /**
     * Returns null when there is no adapter or it returns no fragment. playVideoAt then skips its
     * visibility check, but playBannerVideo does nothing without a fragment.
     */
    private Fragment getFragment(){

        if (newsAdapter!=null&& newsAdapter.getDailyFragment()!=null){
            return newsAdapter.getDailyFragment();
        }
        return null;
    }


    public HeaderBannerHolder(ViewGroup parent, boolean fixedHeight, String channelId, String refId, String columnId, NewsBaseAdapter adapter) {
        this(parent, fixedHeight, adapter);
        this.channelId = channelId;
        this.refId = refId;
        this.columnId = columnId;
    }

    private boolean isDataChanged(List<FocusBean> newData) {
        // A null adapter or a null list counts as changed. Otherwise List.equals compares the size
        // and each element with FocusBean.equals, so a list with equal beans in the same order
        // keeps the current adapter and pages.
        if (bannerAdapter == null || newData == null) return true;
        return !newData.equals(bannerAdapter.focusBeans);
    }

    protected CharacterStyle createTagSpan() {
        // Builds a new rounded, white-text span on each call; it is used for the ad tag in page
        // titles.
        return new RoundedBackgroundSpan(new RoundedBackgroundSpan.Builder(itemView.getContext())
                .setPaddingLeft(6f)
                .setPaddingRight(6f)
                .setPaddingTop(1.5f)
                .setPaddingBottom(1.5f)
                .setMarginRight(8f)
                .setTextSize(11f)
                .setTextColor(Color.WHITE)
                .setBackgroundColor(DensityUtils.getResources().getColor(R.color._CCFFFFFF))
        );
    }

    public List<FocusBean> getFocusBeans() {
        // Returns the adapter's list with ad entries included, or null before the first bind.
        return bannerAdapter != null ? bannerAdapter.focusBeans : null;
    }

    public void stopAutoPlay() {
        // Only notifies the adapter of a data change. Before the first bind it does nothing.
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    public void onAttached() {
    }

    public void playVideoAt(final int pagerItem, final int position) {
        // The indices are saved before the visibility check, so a call made while hidden still
        // sets what createView replays. The page is found by the tag that instantiateItem sets; if
        // that page has not been created yet, nothing plays here.
        pageIndex = pagerItem;
        dataPosition = position;
        final View pageView = mBannerView.getViewPager().findViewWithTag("banner_" + pagerItem);
        if (getFragment()!=null&&!getFragment().getUserVisibleHint()){
            return;
        }
        if (pageView != null) {
            final BannerVideoView videoView = pageView.findViewById(R.id.video_container);
            titleContainer = pageView.findViewById(R.id.rl_titles);
            if (videoView != null) {
                videoView.setFocusBean(bannerAdapter.getItem(position));
                playBannerVideo(getFragment(), videoView);
            }
        }
    }

    public final void resumeAutoPlay() {
        Fragment fragment = getFragment();
        boolean visible = true;
        // With no fragment, the banner counts as visible and the loop restarts.
        if (fragment != null) visible = fragment.getUserVisibleHint();
        if (mBannerView != null && (visible)) {
            mBannerView.startLoop();
        }
    }

    public final void pauseAutoPlay() {
        if (mBannerView != null) {
            mBannerView.stopLoop();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // ClickGuard drops rapid repeat taps. The item opens through the fragment attached to the
        // tapped view, or otherwise through the holder's context. The click is then reported with
        // the holder's channel, ref and column ids.
        if (ClickGuard.isFastClick()) return;
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment != null) {
            NewsNavigator.openFromFragment(fragment, bannerAdapter.getItem(position));
        } else {
            NewsNavigator.openDetail(this.itemView.getContext(), bannerAdapter.getItem(position));
        }
        ArticleAnalytics.reportFocusImageClick(this.itemView.getContext(),
                "200005",
                channelId,
                "200005",
                bannerAdapter.getItem(position),
                (refId == null ? "" : refId),
                (columnId == null ? "" : columnId)
        );
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAdModels(List<AdModel> adModels) {
        this.adModels = adModels;
    }

    /**
     * 控制播放
     *
     * @param show true 显示播放、false：暂停
     */
    public void setBannerVisible(boolean show) {
        // Showing restores the indicator only when there is more than one item, while hiding
        // always hides it. Both branches also start or stop the loop.
        if (show) {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.VISIBLE);
            }
            if (bannerAdapter != null) {
                if (bannerAdapter.getRealCount() > 1) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
            mBannerView.startLoop();
        } else {
            if (titleContainer != null) {
                titleContainer.setVisibility(View.GONE);
            }

            indicator.setVisibility(View.GONE);
            mBannerView.stopLoop();
        }
    }

    public void setSourceId(String sourceId) {
        this.refId = sourceId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setFocusBeans(List<FocusBean> focusBeans) {
        // Binds with auto-looping on.
        bindData(focusBeans, true);
    }

    public void bindData(List<FocusBean> focusBeans, boolean isAuto) {
        // Each ad is inserted at its 1-based position. It is appended when that position is past
        // the end plus one. With 3 items, an ad at position 2 goes to index 1 and one at position
        // 9 is appended. The ads go into a copy, so the caller's list is left as it is and a
        // rebind of it does not insert them twice; each insert shifts the ads that follow.
        if (adModels != null && !adModels.isEmpty()) {
            focusBeans = focusBeans == null ? new ArrayList<>() : new ArrayList<>(focusBeans);
            for (int i = 0; i < adModels.size(); i++) {
                AdModel adModel = adModels.get(i);
                FocusBean adBean = AdBeanConverter.toFocusBean(adModel);
                if ((adModel.getPosition() - 1) <= focusBeans.size()) {
                    focusBeans.add(adModel.getPosition() - 1, adBean);
                } else {
                    focusBeans.add(adBean);
                }
            }
        }
        // 对比： 如果数据一样，则不执行刷新操作
        if (isDataChanged(focusBeans)) {
            bannerAdapter = new BannerAdapter(focusBeans);
            bannerAdapter.setOnBannerItemClickListener(this);
            mBannerView.setAdapter(bannerAdapter);
        }

        // A height of 0 hides an empty header without removing it from the list. With fixedHeight,
        // the layout height is left as it is.
        if (!fixedHeight) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (focusBeans == null || focusBeans.isEmpty()) ?
                        0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }

        // This runs on every bind whether or not the data changed, as do the indicator update and
        // the jump to page 0 below.
        mBannerView.setAuto(isAuto);
        // Empty and single-item banners get no indicator and no jump. With two or more items, the
        // pager returns to its first page.
        if (bannerAdapter != null && bannerAdapter.getRealCount() > 1) {
            indicator.setVisibility(View.VISIBLE);
            mBannerView.setCurrentItem(0, true);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class, so it reads and writes the holder's titleContainer, pageIndex and dataPosition.
     */
    public class BannerAdapter extends BannerPagerAdapter {
        List<FocusBean> focusBeans;

        public BannerAdapter(List<FocusBean> focusBeans) {
            // The flag is true for an empty list or for two or more items, and false for null or
            // exactly one. For example, three items give true and one item gives false.
            super(focusBeans != null && focusBeans.size() != 1);
            this.focusBeans = focusBeans;
        }

        public FocusBean getItem(int index) {
            // Out-of-range indices and a null list return null rather than throwing.
            return focusBeans != null && index >= 0 && index < focusBeans.size() ? focusBeans.get(index) : null;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View itemView = (View) super.instantiateItem(container, position);
            // This tag is how playVideoAt finds a page view from a pager index.
            itemView.setTag("banner_" + position);
            return itemView;
        }

        @Override
        protected View createView(ViewGroup container, int position) {
            // Each call inflates a fresh page and hands it the bean and this holder for video
            // control.
            View view = inflate(R.layout.module_news_banner_item_layout, container, false);
            BannerVideoView videoView = view.findViewById(R.id.video_container);
            titleContainer = view.findViewById(R.id.rl_titles);
            final FocusBean bean = getItem(position);
            videoView.setFocusBean(bean);
            videoView.setHeadBannerHolder(HeaderBannerHolder.this);
            TextView tvName = view.findViewById(R.id.tv_title);
            ImageView imageView = view.findViewById(R.id.iv_picture);
            ImageLoader.with(imageView).load(bean.getImage_url()).apply(ImageOptions.defaultOptions()).into(imageView);

            String text = bean.getTag();
            String adTag = bean.adTag;

            // The title is built as tag, then ad tag, then title, with a span over each prefix.
            // With a 2-char tag and a 2-char ad tag, the border span covers 0 to 2, the ad span
            // covers 2 to 4, and the title starts at 4.
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(adTag)) {
                tvName.setText(bean.getTitle());
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(TextUtils.isEmpty(text) ? "" : text);
                builder.append(TextUtils.isEmpty(adTag) ? "" : adTag);
                builder.append(bean.getTitle());

                SpannableString spannableString = new SpannableString(builder);
                //标签文字
                if (!TextUtils.isEmpty(text)) {
                    Context context = tvName.getContext();
                    "广告".equals(text);
                    spannableString.setSpan(new BorderTextSpan(context, R.color._CCFFFFFF,
                            7f, 1f, 7f, 1f, 0f, 4f, 12f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //广告标签;
                if (!TextUtils.isEmpty(adTag)) {
                    // The ad tag starts after the tag, or at 0 when there is no tag.
                    int start = TextUtils.isEmpty(text) ? 0 : text.length();
                    spannableString.setSpan(createTagSpan(), start, start + adTag.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvName.setText(spannableString);
            }
            // Exposure tracking is attached only to ad pages whose model has not been reported
            // yet.
            if (bean.isAd && bean.adModel != null && !bean.adModel.isReported()) {
                new AdExposureTracker(view).bindAd(bean.adModel);
            }

            // Replays the last selected indices, because the selected page may be built after
            // onPageSelected has already run.
            if (getFragment() != null && getFragment().getUserVisibleHint()) {
                playVideoAt(pageIndex, dataPosition);
            }

            return view;
        }

        @Override
        public int getRealCount() {
            return focusBeans == null ? 0 : focusBeans.size();
        }

    }

    public void playBannerVideo(Fragment fragment, BannerVideoView videoView) {
        videoPlaying = false;
        FocusBean bean = videoView.focusBean;
        // The manager's fragment is set on every call. Every playback change below needs a visible
        // fragment whose user-visible hint is true.
        DailyBannerPlayManager.getInstance().setFragment(fragment);
        if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
            // By operator precedence this reads as (doc type 8 and live status 0 or 1) or doc type
            // 9. All other pages take the else branch.
            if (bean.getDoc_type() == 8 && ((bean.getLive_status() == 1 || bean.getLive_status() == 0)) || bean.getDoc_type() == 9) {
                // With no video URL, it hides the video view, pauses the shared manager, and shows
                // the banner with looping.
                if (TextUtils.isEmpty(BannerVideoHelper.INSTANCE.getBannerVideoUrl(bean))) {
                    videoView.setVisibility(View.GONE);
                    videoPlaying = false;
                    setBannerVisible(true);
                    videoView.stopPlay();
                    DailyBannerPlayManager.getInstance().onPause();
                    return;
                }
                videoView.setVisibility(View.VISIBLE);
                videoView.showLiveTag();
                videoPlaying = true;
                // On Wi-Fi it autoplays, hiding titles and indicator and stopping the loop. On
                // other networks it pauses the manager, shows the play icon, and keeps the banner
                // looping.
                if (NetworkUtils.isWifi(videoView.getContext())) {
                    setBannerVisible(false);
                    videoView.startAutoPlay();
                } else {
                    DailyBannerPlayManager.getInstance().onPause();
                    videoView.getBinding().ivPlayStatus.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    setBannerVisible(true);
                    videoView.stopPlay();
                }
            } else {
                // Non-video page: pause shared playback and return the banner to its looping,
                // titled state.
                DailyBannerPlayManager.getInstance().onPause();
                videoView.setVisibility(View.GONE);
                videoPlaying = false;
                setBannerVisible(true);
                videoView.stopPlay();
            }
        }
    }
}
