/*
 * Binds a video or live article card in a news list. The constructor inflates the video item
 * layout, binds the views and records which ViewStub inflates, and bindView then fills the title,
 * column, channel, cover image and read count from mData. The isLive flag, set by the stub
 * listeners, drives two things: the auto-play rule, which for live cards also demands a usable
 * stream or playback address, and the analytics event sent when sharing. Text sizes are rescaled
 * from the global font factor on each bind. Clicks on the share, column and channel views all go
 * to onViewClicked, which opens the share sheet with copy-link support, opens the column or opens
 * the channel.
 */
package com.selrovel.daily.list.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.callback.tags.CallbackMarker;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

public abstract class SuperVideoHolder extends PlayVideoHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;

    /**
     * Public and returned by getVideoContainer, so the player view can be attached inside it.
     */
    @BindView(R2.id.video_container)
    public FrameLayout mVideoContainer;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_timeline)
    TextView mTvTimeline;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_share)
    protected ImageView mIvShare;
    /**
     * Inflating either stub updates isLive through the listeners installed in the constructor.
     */
    @BindView(R2.id.view_stub_video)
    ViewStub mViewStubVideo;
    @BindView(R2.id.view_stub_live)
    ViewStub mViewStubLive;

    @BindView(R2.id.iv_column)
    ImageView ivColumn;
    @BindView(R2.id.tv_column)
    TextView tvColumn;
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.tv_sourceChannel)
    TextView tv_sourceChannel;
    @BindView(R2.id.tv_duration)
    protected TextView tvDuration;
    @BindView(R2.id.tv_share)
    TextView tvShare;

    /**
     * False until the live stub inflates. After that it reflects whichever stub inflated most
     * recently.
     */
    boolean isLive;

    public SuperVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_video);
        // Views must be bound before initViewStubListeners runs, because that method dereferences
        // the two stub fields.
        ButterKnife.bind(this, itemView);
        initViewStubListeners();
    }

    /**
     * 设置阅读量显示内容
     * 浏览数(仅当有浏览数才显示)
     *
     * @return text
     */
    public static SpannableString buildReadCountText(ArticleBean data) {
        String text = "";
        // TextUtils.isEmpty treats null and "" alike, so a missing count leaves the text empty. A
        // count of "3.5w" yields exactly "3.5w".
        if (!TextUtils.isEmpty(data.getRead_count_general())) {
            if (!TextUtils.isEmpty("")) {
                text = "" + "   ";
            }
            text = text + data.getRead_count_general();
        }

        // An empty string still produces a SpannableString, so callers can set it unconditionally
        // and the view simply shows nothing.
        return new SpannableString(text);
    }

    /**
     *  记录展开的是直播布局还是视频布局
     */
    private void initViewStubListeners() {
        // Each listener fires once, when its own stub is inflated, so the flag follows the layout
        // actually shown rather than the data.
        mViewStubVideo.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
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

    @Override
    public ViewGroup getVideoContainer() {
        return mVideoContainer;
    }

    /**
     * 直播时需有可用的直播或回放地址
     *
     * @return 是否允许自动播放
     */
    @Override
    public boolean isAutoPlayAllowed() {
        if (isLive) {
            // A live card qualifies only with native live info whose status is 1 and has a stream
            // URL, or whose status is 2 and has a playback URL. Status 0 or any other value, such
            // as 3, gives false.
            boolean hasLiveUrl = mData.isNative_live()
                    && mData.getNative_live_info() != null
                    && mData.getNative_live_info().getStream_status() != 0
                    && ((mData.getNative_live_info().getStream_status() == 1
                    && !TextUtils.isEmpty(mData.getNative_live_info().getStream_url()))
                    || (mData.getNative_live_info().getStream_status() == 2
                    && !TextUtils.isEmpty(mData.getNative_live_info().getPlayback_url())));
            // Live cards need both the address check and the parent rule to pass. Non-live cards
            // defer only to the parent rule.
            return hasLiveUrl && super.isAutoPlayAllowed();
        }
        return super.isAutoPlayAllowed();

    }

    /**
     * 文章分享
     */
    protected void shareArticle(ArticleBean bean) {

        // Card URL, id, summary and target URL come from bean, while the analytics fields, image
        // and title come from mData, so passing a bean other than mData mixes two articles' data.
        // The image falls back to the first article image when no WeChat picture is set.
        ShareHelper
                .newInstance()
                .shareWithCallback(UmengShareBean.getInstance()
                                .setSingle(false)
                                .setNewsCard(true)
                                .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                        .setPageType("视频页面")
                                        .setObjectID(mData.getMlf_id() + "")
                                        .setSelfobjectID(mData.getId() + "")
                                        .setUrl(mData.getUrl())
                                        .setClassifyID(mData.getChannel_id())
                                        .setClassifyName(mData.getChannel_name())
                                        .setColumn_id(mData.getColumn_id())
                                        .setColumn_name(mData.getColumn_name())
                                        .setObjectType(ObjectType.C01))
                                .setCardUrl(bean.getCard_url())
                                .setArticleId(bean.getId() + "")
                                .setImgUri(TextUtils.isEmpty(mData.getWechat_pic_url()) ? mData.urlByIndex(0) : mData.getWechat_pic_url())
                                .setTitle(ShareHelper.getShareTitle(mData))
                                .setTextContent(bean.getSummary())
                                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                                .setTargetUrl(bean.getUrl()),
                        new OnShareItemClickListener() {
                            @Override
                            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                                // Only the custom copy-link entry is handled here. It copies
                                // mData's URL and reports the click, and other media are left to
                                // the share helper.
                                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                    ShareHelper.copyToClipboard(mData.getUrl());
                                    ArticleAnalytics.reportCopyLinkClick(view, mData);
                                }
                            }
                        });
    }

    @Override
    @CallSuper
    public void bindView() {
        // The parent binds first. Font scaling then runs even when mData is null, because
        // bindContent comes before the early return.
        super.bindView();

        //按字体设置调整字号
        bindContent();

        if (mData == null) {
            return;
        }

        // The logo view is hidden when there is no logo and shown otherwise.
        if (TextUtils.isEmpty(mData.getColumn_logo()))
            ivColumn.setVisibility(View.GONE);
        else
            ivColumn.setVisibility(View.VISIBLE);
        // An empty column name hides the view but leaves its earlier text in place. A non-empty
        // name shows the view and replaces the text.
        if (TextUtils.isEmpty(mData.getColumn_name()))
            tvColumn.setVisibility(View.GONE);
        else {
            tvColumn.setVisibility(View.VISIBLE);
            tvColumn.setText(mData.getColumn_name());
        }
        bindChannelName(tv_sourceChannel, mData);   //标签
        //上下文无效时不加载图片
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            // Loads the first article image as the cover with default options. When the context is
            // reported invalid the load is skipped, so the view keeps whatever it showed before.
            ImageLoader.with(mIvPicture)
                    .load(mData.urlByIndex(0))
                    .apply(ImageOptions.defaultOptions())
                    .into(mIvPicture);
        }
        bindTagAndTitle(mTvTitle, null);

        boolean hasList_Tag = !TextUtils.isEmpty(mData.getList_tag());
        boolean hasTogetherTag = !TextUtils.isEmpty(TextFormatUtils.formatText(mData.getColumn_name()));
        // The read count replaces this view's text on every bind, and the shared text style helper
        // is applied afterwards.
        mTvOther.setText(buildReadCountText(mData));
        TextViewUtils.applyTextStyle(mTvOther);
    }

    @Override
    public void bindContent() {
        // Each size is a TextSizeHelper base value times the global factor, set in pixels. For
        // example, a factor of 1.2 makes the title 1.2 × TEXT_SIZE_L px.
        float fontSize = FontSettings.getInstance().getFontSize();
        // A factor of 0 returns early, so the layout's own sizes remain instead of every text
        // collapsing to zero.
        if (fontSize == 0) return;
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * fontSize);
        mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * fontSize);
        // The share, column, channel and timeline texts all use the XS base, so they scale
        // together.
        tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * fontSize);
        tvColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * fontSize);
        tv_sourceChannel.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * fontSize);
        mTvTimeline.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * fontSize);
    }

    /**
     * The binding class routes clicks from all five listed views here, and the view id picks the
     * branch.
     */
    @OnClick({R2.id.iv_share,R2.id.tv_share ,R2.id.tv_column, R2.id.iv_column, R2.id.tv_sourceChannel})
    public void onViewClicked(View view) {
        // Nothing happens without data, or when ClickGuard reports the click as coming too soon
        // after the previous one.
        if (mData == null || ClickGuard.isFastClick()) return;
        int i = view.getId();
        if (i == R.id.iv_share || i == R.id.tv_share) {
            BaseFragment.findAttachFragmentByView(view);
            // Same share flow as shareArticle, but with the list page type, a share type and an
            // event name, and with every value taken from mData.
            ShareHelper
                    .newInstance()
                    .shareWithCallback(UmengShareBean.getInstance()
                                    .setSingle(false)
                                    .setNewsCard(true)
                                    .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                            .setPageType("列表页")
                                            .setObjectID(mData.getMlf_id() + "")
                                            .setSelfobjectID(mData.getId() + "")
                                            .setUrl(mData.getUrl())
                                            .setClassifyID(mData.getChannel_id())
                                            .setClassifyName(mData.getChannel_name())
                                            .setColumn_id(mData.getColumn_id())
                                            .setColumn_name(mData.getColumn_name())
                                            .setObjectType(ObjectType.C01))
                                    .setShareType("视频")
                                    .setCardUrl(mData.getCard_url())
                                    .setEventName("NewsShare")
                                    .setArticleId(mData.getId() + "")
                                    .setImgUri(TextUtils.isEmpty(mData.getWechat_pic_url()) ? mData.urlByIndex(0) : mData.getWechat_pic_url())
                                    .setTitle(ShareHelper.getShareTitle(mData))
                                    .setTextContent(mData.getSummary())
                                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                                    .setTargetUrl(mData.getUrl()),
                            new OnShareItemClickListener() {
                                @Override
                                public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                                    if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                        ShareHelper.copyToClipboard(mData.getUrl());
                                        ArticleAnalytics.reportCopyLinkClick(view, mData);
                                    }
                                }
                            });

            // The share analytics event is sent only while the item view has a View parent.
            if (itemView.getParent() instanceof View) {
                // isLive selects both the event code and the event name, so the live and video
                // variants stay paired.
                Analytics.newBuilder(itemView.getContext(), isLive ? "400012" : "400011", "AppTabClick", false)
                        .setEventName(isLive ? "直播列表分享按钮点击" : "视频列表分享按钮点击")
                        .setObjectID(String.valueOf(mData.getMlf_id()))
                        .setObjectName(mData.getDoc_title())
                        .setClassifyID(mData.getChannel_id())
                        .setClassifyName(mData.getChannel_name())
                        .setPageType("列表页")
                        .setNewsId(String.valueOf(mData.getMlf_id()))
                        .setSelfNewsId(String.valueOf(mData.getId()))
                        .setNewsTitle(mData.getDoc_title())
                        .setSelfChannelId(mData.getChannel_id())
                        .setChannelName(mData.getChannel_name())
                        .setOperationType("分享")
                        .build()
                        .send();
            }
        } else if (i == R.id.tv_column || i == R.id.iv_column) {
            openColumn(view, getData());
        } else if (i == R.id.tv_sourceChannel) {
            // Channel opening is skipped when the hosting context implements CallbackMarker.
            // Otherwise the shared SuperNewsHolder helper opens the channel.
            if (!(view.getContext() instanceof CallbackMarker)) {
                SuperNewsHolder.openChannel(view, getData());
            }
        }
    }
}
