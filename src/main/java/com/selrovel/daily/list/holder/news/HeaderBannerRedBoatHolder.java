/*
 * Header item that shows focus stories in a scaling banner and opens the tapped story with an
 * analytics event. updateBanner builds a new FocusAdapter only when the list differs from the
 * current one, sets the header height from the list size unless fixedHeight is on, then sets
 * auto-play and returns to the first page. FocusAdapter turns each FocusBean into a page with an
 * image and a title that may start with highlighted tag spans. Clicks come back through
 * onItemClick, which looks up the bean by position and records the channel and source names set
 * through the constructor or setters.
 */
package com.selrovel.daily.list.holder.news;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.span.RoundedTextSpan;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.span.RoundedBackgroundSpan;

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
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

import java.util.List;

/**
 * 轮播图
 */
public class HeaderBannerRedBoatHolder extends HeaderItemHolder implements ViewPager.OnPageChangeListener, BannerItemClickListener, BannerViewPager.PageCallback {

    @BindView(R2.id.banner)
    BannerView mBannerView;


    @BindView(R2.id.vs_focus)
    protected ViewStub mViewStub;

    /**
     * Replaced only when the incoming list differs; isDataChanged and onItemClick both read it.
     */
    private FocusAdapter adapter;
    /**
     * When true, updateBanner leaves the item height alone instead of collapsing it for an empty
     * list.
     */
    private boolean fixedHeight;

    protected String channelName;
    protected String sourceName;
    protected String sourceTag;

    public HeaderBannerRedBoatHolder(ViewGroup parent) {
        this(parent, false);
    }

    /**
     * A null list always counts as changed, as does the first call; otherwise List.equals compares
     * element by element, so an equal list keeps the current adapter and its pages.
     */
    private boolean isDataChanged(List<FocusBean> list) {

        return adapter == null || list == null || !list.equals(adapter.focusList);
    }


    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }


    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;

    }

    /**
     * Always turns auto-play on.
     */
    public void setFocusList(List<FocusBean> list) {
        updateBanner(list, true);
    }

    public void updateBanner(List<FocusBean> list, boolean loop) {
        if (isDataChanged(list)) {
            adapter = new FocusAdapter(list);

            adapter.setItemClickListener(this);
            mBannerView.setAdapter(adapter);
        }

        if (!fixedHeight) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                // A null or empty list gives height 0, hiding the header; otherwise the item wraps
                // its content.
                layoutParams.height = list == null || list.isEmpty() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }

        mBannerView.setAuto(loop);
        // With one page or none, the reset to the first item is skipped.
        if (null != adapter && adapter.getRealCount() > 1) {
            mBannerView.setCurrentItem(0, true);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //轮播图点击事件
    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat taps are ignored before any navigation or tracking.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Opens through the hosting fragment when one is found from itemView, otherwise straight
        // from the context.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (null != fragment) {
            NewsNavigator.openFromFragment(fragment, adapter.getFocusBean(position));
        } else {
            NewsNavigator.openDetail(itemView.getContext(), adapter.getFocusBean(position));
        }
        FocusBean bean = adapter.getFocusBean(position);
        // Event fields come from the clicked bean plus the channelName, sourceName and sourceTag
        // this holder was given; sourceTag fills both the classify source and the channel source.
        Analytics.newBuilder(view.getContext(), "200005", "AppContentClick", false)
                .setEventName("焦点图点击")
                .setPageType("首页")
                .setObjectId(String.valueOf(adapter.getFocusBean(position).getMlf_id()))
                .setObjectName(adapter.getFocusBean(position).getTitle())
                .setObjectType(ObjectType.C01)
                .setClassifyName(sourceName)
                .setClassifySource(sourceTag)
                .setObjectUrl(adapter.getFocusBean(position).getUrl())
                .setArticleId(String.valueOf(adapter.getFocusBean(position).getChannel_article_id()))
                .setSelfObjectId(String.valueOf(bean.getMlf_id()))
                .setNewsId(String.valueOf(bean.getId()))
                .setNewsTitle(bean.getTitle())
                .setChannelName(channelName)
                .setChannelSource(sourceTag)
                .setModuleName("焦点图")
                .setNewsUrl(bean.getUrl())
                .build()
                .send();

    }

    /**
     * Uses the given layout id but skips the binding, fixedHeight and banner setup done by the
     * boolean constructor.
     */
    public HeaderBannerRedBoatHolder(ViewGroup parent, int module_news_header_sidebar_item_view) {
        super(parent, module_news_header_sidebar_item_view);
    }

    public HeaderBannerRedBoatHolder(ViewGroup parent, boolean fixedHeight) {
        super(parent, R.layout.module_news_header_redboat_banner);

        ButterKnife.bind(this, itemView);
        this.fixedHeight = fixedHeight;

        mBannerView.addListener(this);

        //设置切换的角度和缩放比例
        mBannerView.getViewPager().setTransformer(true, new PageScaleTransformer(mBannerView.getViewPager(),
                DensityUtils.dp2px(6.0F), 1f, 0.86f));

        mBannerView.getViewPager().setTransitionAnimationScale(2f);


    }


    /**
     * Delegates the layout and banner setup, then stores the tracking names used by onItemClick.
     */
    public HeaderBannerRedBoatHolder(ViewGroup parent, boolean fixedHeight, String channelName, String sourceName, String sourceTag) {
        this(parent, fixedHeight);
        this.channelName = channelName;
        this.sourceName = sourceName;
        this.sourceTag = sourceTag;
    }


    /**
     * Pager adapter over one FocusBean list; the holder replaces the whole adapter when the list
     * changes.
     */
    class FocusAdapter extends BannerPagerAdapter {
        List<FocusBean> focusList;

        public FocusAdapter(List<FocusBean> focusList) {
            this.focusList = focusList;
        }

        /**
         * Builds a fresh span on each call for the adTag part of a title, with fixed text size,
         * padding and colours.
         */
        protected CharacterStyle createTagSpan() {

            return new RoundedBackgroundSpan(new RoundedBackgroundSpan.Builder(itemView.getContext())
                    .setPaddingLeft(8.0F)
                    .setPaddingRight(8.0F)
                    .setPaddingTop(3.0F)
                    .setPaddingBottom(3.0F)
                    .setMarginRight(6.0F)
                    .setTextSize(12.0F)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(Color.parseColor("#b2000000"))
            );
        }

        /**
         * Returns null for a null list or an out-of-range position instead of throwing.
         */
        public FocusBean getFocusBean(int position) {
            if (null == focusList || position < 0 || position >= focusList.size()) {
                return null;
            }
            return focusList.get(position);
        }

        @Override
        protected View createView(ViewGroup container, int position) {

            View view = HeaderItemHolder.inflate(R.layout.module_news_banner_item_layout, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_picture);
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);

            // A position with no bean still returns the inflated layout, just without an image or
            // title.
            FocusBean focusBean = getFocusBean(position);
            if (null != focusBean) {

                ImageLoader.with(imageView).load(focusBean.getImage_url()).apply(ImageOptions.defaultOptions()).into(imageView);

                String tag = focusBean.getTag();
                String adTag = focusBean.adTag;

                // Plain title when neither tag is present; otherwise the tags are prepended to the
                // title in one string.
                if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(adTag)) {
                    titleView.setText(focusBean.getTitle());
                } else {

                    StringBuilder sb = new StringBuilder();
                    sb.append(TextUtils.isEmpty(tag) ? "" : tag)
                            .append(TextUtils.isEmpty(adTag) ? "" : adTag)
                            .append(focusBean.getTitle());
                    SpannableString ss = new SpannableString(sb);

                    if (!TextUtils.isEmpty(tag)) {
                        // A tag equal to "广告" gets one colour resource and every other tag
                        // another.
                        RoundedTextSpan tagSpan = new RoundedTextSpan(
                                titleView.getContext(), "广告".equals(tag) ? R.color._4d95fa_315277 : R.color._f44b50_8e3636, 3f, 1f, 3f, 1f,
                                0f, 3f, 11f);
                        // Spans cover only the prepended text, e.g. a tag of length 2 and an adTag
                        // of length 2 give ranges [0,2) and [2,4), and the title starts at index
                        // 4.
                        ss.setSpan(tagSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (!TextUtils.isEmpty(adTag)) {
                        // adTag begins right after tag, or at 0 when there is no tag.
                        int start = 0;
                        if (!TextUtils.isEmpty(tag)) {
                            start = tag.length();
                        }
                        ss.setSpan(createTagSpan(), start, start + adTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    titleView.setText(ss);
                }


            }


            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            return focusList == null ? 0 : focusList.size();
        }
    }
}
