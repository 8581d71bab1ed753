/*
 * Base for list rows that show a video or live article: cover picture, video container, title,
 * tag, column logo and name, and a read-count line. The constructor binds the views and hooks both
 * ViewStubs, so inflating either one records whether the row is live. isPlayable refuses playback
 * for live rows. bindData fills the views from the article held by the base class, and overriding
 * subclasses are marked to call through to it. onViewClicked handles the two share views and the
 * column area, shares or navigates, and sends an analytics event whose page type comes from the
 * fragment hosting the row.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareManager;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.common.text.ColumnTextHelper;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.utils.TextViewUtils;
import com.selrovel.daily.video.fragment.VideoListFragment;

public abstract class SuperVideoHolder extends VideoViewHolder {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.video_container)
    public FrameLayout mVideoContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_timeline)
    TextView mTvTimeline;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    /**
     * Inflating either stub updates isLive through the listeners attached in
     * setupViewStubListeners.
     */
    @BindView(R.id.view_stub_video)
    ViewStub mViewStubVideo;
    @BindView(R.id.view_stub_live)
    ViewStub mViewStubLive;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_column)
    ImageView ivColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_duration)
    protected TextView tvDuration;

    public SuperVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_video);
        ButterKnife.bind(this, itemView);
        // The listeners must be attached before a stub inflates, or a live row would keep isLive
        // false.
        setupViewStubListeners();
    }

    /**
     * 配置ViewStub监听
     */
    private void setupViewStubListeners() {
        mViewStubVideo.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // A ViewStub inflates at most once, so each listener fires at most once; isLive
                // reflects the last stub inflated in this holder.
                isLive = false;
            }
        });
        mViewStubLive.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isLive = true;
            }
        });
    }

    /**
     * Starts false, so a row whose live stub never inflates counts as video; package-private so
     * other holders in this package can read it.
     */
    boolean isLive;

    /**
     * 获取 video 容器
     *
     * @return the video container
     */
    @Override
    public ViewGroup getVideoContainer() {
        return mVideoContainer;
    }

    @Override
    public boolean isPlayable() {
        // Live rows are never playable, whatever the base class decides.
        if (isLive) return false;
        return super.isPlayable();
    }


    @Override
    @CallSuper
    public void bindData() {
        // Nothing is bound without an article.
        if (article == null) return;
        //栏目信息
        if (TextUtils.isEmpty(article.getColumn_logo())) {
            ivColumn.setVisibility(View.GONE);
        } else {
            ivColumn.setVisibility(View.VISIBLE);
            ImageLoader.with(itemView.getContext()).load(article.getColumn_logo()).into(ivColumn);
        }
        if (TextUtils.isEmpty(article.getColumn_name())) {
            tvColumn.setVisibility(View.GONE);
        } else {
            tvColumn.setVisibility(View.VISIBLE);
            tvColumn.setText(article.getColumn_name());
        }

        ImageLoader.with(mIvPicture).load(article.urlByIndex(0))
                .apply(ImageOptions.getDefault())
                .into(mIvPicture);

        if (!TextUtils.isEmpty(article.getList_tag())) {
            // A tag equal to "广告" (advert) gets the 1ca1e7 background; any other non-empty tag
            // gets the d12324 one. An empty tag hides the view.
            if ("广告".equals(article.getList_tag())) {
                tvTag.setBackgroundResource(R.drawable.module_news_bg_special_column_tag_1ca1e7);
            } else {
                tvTag.setBackgroundResource(R.drawable.module_news_bg_special_column_tag_d12324);
            }
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(article.getList_tag());
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // The title text is filled by the base class's bindTitle.
        bindTitle(mTvTitle);

        TextUtils.isEmpty(article.getList_tag());
        TextUtils.isEmpty(ColumnTextHelper.format(article.getColumn_name()));

        // Parts are joined with three spaces, and the separator is added only when readStr already
        // holds text. With the read count as the only part, a count of "1200" gives "1200" and an
        // empty count gives an empty line.
        String readStr = "";
        if (!TextUtils.isEmpty(article.getRead_count_general())) {
            if (!TextUtils.isEmpty(readStr)) {
                readStr += "   ";
            }
            readStr += article.getRead_count_general();
        }
        SpannableString spannableString = new SpannableString(readStr);
        mTvOther.setText(spannableString);
        TextViewUtils.applyStyle(mTvOther);
    }


    /**
     * Reached through the binding's debouncing listeners; it also returns early when there is no
     * article or ClickTracker reports a double click.
     */
    @OnClick({R.id.iv_share, R.id.tv_share, R.id.column_container})
    public void onViewClicked(View view) {
        if (article == null || ClickTracker.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.iv_share || view.getId() == R.id.tv_share) {
            Fragment fragment = BaseFragment.findFragment(view);
            // Page type: NewsFragment on its home channel gives 首页 (home), NewsFragment on another
            // channel gives 本地页面 (local page), VideoListFragment gives 视频页面 (video page). Any
            // other host leaves it empty.
            String pageType = "";
            if (fragment instanceof NewsFragment) {
                boolean isAllChannel = ((NewsFragment) fragment).isHomeChannel();
                if (isAllChannel) {
                    pageType = "首页";
                } else {
                    pageType = "本地页面";
                }
            } else if (fragment instanceof VideoListFragment) {
                pageType = "视频页面";
            }
            // The share request carries the page type, the mlf and own ids as strings, the URL,
            // and the channel and column fields for share analytics, plus the card URL, first
            // image, title and summary.
            ShareManager.getInstance()
                    .share(UmengShareBean.getInstance()
                            .setSingle(false)
                            .setNewsCard(true)
                            .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                    .setPageType(pageType)
                                    .setObjectID(article.getMlf_id() + "")
                                    .setSelfobjectID(article.getId() + "")
                                    .setUrl(article.getUrl())
                                    .setClassifyID(article.getChannel_id())
                                    .setClassifyName(article.getChannel_name())
                                    .setColumn_id(article.getColumn_id())
                                    .setColumn_name(article.getColumn_name())
                                    .setObjectType(ObjectType.C01))
                            .setShareType("视频")
                            .setCardUrl(article.getCard_url())
                            .setEventName("NewsShare")
                            .setArticleId(article.getId() + "")
                            .setImgUri(article.urlByIndex(0))
                            .setTitle(article.getDoc_title())
                            .setTextContent(article.getSummary())
                            .setTargetUrl(article.getUrl()));

            // The share-click event is sent only while the row is attached to a parent view. Its
            // event code and detail text switch on isLive.
            if (itemView.getParent() instanceof View) {
                Analytics.create(itemView.getContext(), isLive ? "400012" : "400011", "AppTabClick", false)
                        .setEventDetail(isLive ? "直播列表分享按钮点击" : "视频列表分享按钮点击")
                        .setObjectID(String.valueOf(article.getMlf_id()))
                        .setObjectName(article.getDoc_title())
                        .setClassifyID(article.getChannel_id())
                        .setClassifyName(article.getChannel_name())
                        .setPageType(pageType)
                        .setNewsID(String.valueOf(article.getMlf_id()))
                        .setSelfNewsID(String.valueOf(article.getId()))
                        .setNewsTitle(article.getDoc_title())
                        .setChannelID(article.getChannel_id())
                        .setChannelName(article.getChannel_name())
                        .setActionName("分享")
                        .build().send();
            }
        } else if (view.getId() == R.id.column_container) {
            // Navigates to the column URL first, then records the click.
            Nav.with(view.getContext()).to(getArticle().getColumn_url());
            Fragment fragment1 = BaseFragment.findFragment(view);
            String location = "";
            // Same fragment-to-page-type mapping as for sharing, used here as the event's page
            // type.
            if (fragment1 instanceof NewsFragment) {
                //为首页
                boolean isAllChannel = ((NewsFragment) fragment1).isHomeChannel();
                if (isAllChannel) {
                    location = "首页";
                } else {
                    location = "本地页面";
                }
            } else if (fragment1 instanceof VideoListFragment) {
                location = "视频页面";
            }

            Analytics.create(view.getContext(), "200026", "ToDetailColumn", false)
                    .setEventDetail("点击栏目头像+名称区域进入栏目详情页")
                    .setPageType(location)
                    .setClassifyID(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnID(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectType(ObjectType.C90)
                    .setChannelID(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .build().send();
        }

    }

    /**
     * Builds the same share card as the share button, but with the page type fixed to 视频页面 and no
     * share type or event name; protected so subclasses can share an arbitrary article.
     */
    protected void shareArticle(ArticleBean articleBean) {
        ShareManager.getInstance()
                .share(UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(true)
                        .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                .setPageType("视频页面")
                                .setObjectID(articleBean.getMlf_id() + "")
                                .setSelfobjectID(articleBean.getId() + "")
                                .setUrl(articleBean.getUrl())
                                .setClassifyID(articleBean.getChannel_id())
                                .setClassifyName(articleBean.getChannel_name())
                                .setColumn_id(articleBean.getColumn_id())
                                .setColumn_name(articleBean.getColumn_name())
                                .setObjectType(ObjectType.C01))
                        .setCardUrl(articleBean.getCard_url())
                        .setArticleId(articleBean.getId() + "")
                        .setImgUri(articleBean.urlByIndex(0))
                        .setTitle(articleBean.getDoc_title())
                        .setTextContent(articleBean.getSummary())
                        .setTargetUrl(articleBean.getUrl()));
    }
}
