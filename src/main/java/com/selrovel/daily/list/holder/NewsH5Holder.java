/*
 * Binds an article card that shows a title and HTML content from the article's cloud components in
 * a WebViewContainer. The title view's callbacks handle share, which opens a share panel with a
 * copy-link item, and more, which navigates to the article URL. bindView applies the font size and
 * fills the container, or hides it when there is no content. It then sets the title with a flag
 * saying whether content is shown. Attach and detach resume and stop the container.
 */
package com.selrovel.daily.list.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.CouldComponentsBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.CommonControlLengthTextView;
import com.selrovel.daily.list.widget.WebViewContainer;

public class NewsH5Holder extends ArticleVisiableHolder {
    @BindView(R2.id.tv_title)
    protected CommonControlLengthTextView mTvTitle;
    @BindView(R2.id.web_view_container)
    protected WebViewContainer mWebViewContainer;

    public NewsH5Holder(ViewGroup group) {
        super(group, R.layout.module_news_item_h5_holder);
        ButterKnife.bind(this, itemView);

        // Consuming only move events keeps drags from reaching the WebView's own handling, while
        // down, up and other actions still reach it.
        mWebViewContainer.getWebView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        mWebViewContainer.bindFragmentVisibility(group);
        mTvTitle.setTitleCallBack(new FloorHeaderActionListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onCommentClick(View v) {

            }

            @Override
            public void onShareClick(View v) {
                // Ignored before any data is bound, since sharing and the analytics event read
                // mData.
                if (mData == null) {
                    return;
                }
                shareArticle(v);
                Analytics.create(v.getContext(), "800018", "列表页", false).name("点击分享").build().send();
            }

            @Override
            public void onMoreClick(View v) {
                if (mData == null) {
                    return;
                }
                // Opens the article's own URL through the app navigator.
                Nav.fromContext(v.getContext()).to(mData.getUrl());
            }
        });
    }

    private void shareArticle(View v) {
        // Builds the share payload from mData. The image is getWechat_pic_url when it is
        // non-empty, otherwise urlByIndex(0).
        UmengShareBean bean = UmengShareBean.getInstance().setSingle(false)
                .setNewsCard(true).setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                        .setPageType("视频页面").setObjectID(mData.getMlf_id()+"")
                        .setSelfobjectID(mData.getId()+"").setUrl(mData.getUrl())
                        .setClassifyID(mData.getChannel_id()).setClassifyName(mData.getChannel_name())
                        .setColumn_id(mData.getColumn_id()).setColumn_name(mData.getColumn_name())
                        .setObjectType(ObjectType.C01))
                .setCardUrl(mData.getCard_url())
                .setArticleId(mData.getId()+"")
                .setImgUri(TextUtils.isEmpty(mData.getWechat_pic_url()) ? mData.urlByIndex(0) : mData.getWechat_pic_url())
                .setTitle(ShareHelper.getShareTitle(mData))
                .setTextContent(mData.getSummary()).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTargetUrl(mData.getUrl());

        ShareHelper.newInstance().shareWithCallback(bean, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA customShareMedia) {
                // Only the copy-link item is handled here: it puts the article URL on the
                // clipboard and reports the click.
                if (customShareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK){
                    ShareHelper.copyToClipboard(mData.getUrl());
                    ArticleAnalytics.reportCopyLinkClick(view, mData);
                }
            }
        });

    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Applies the title font size before the content is bound.
        onBindEmpty();
        // An empty components bean is stored back on mData, so this read and later ones never see
        // null.
        if (mData.getCloud_components() == null){
            mData.setCloud_components(new CouldComponentsBean());
        }
        String component_content = mData.getCloud_components().getComponent_content();

        if (TextUtils.isEmpty(component_content)){
            mWebViewContainer.setVisibility(View.GONE);
        } else {
            mWebViewContainer.setVisibility(View.VISIBLE);
            mWebViewContainer.setContent(component_content);
            float scale = mData.getCloud_components().getScale();
            // Scales of zero or below are ignored, leaving the container's current scale.
            if (scale > 0){
                mWebViewContainer.setWebViewScale(scale);
            }
        }

        mTvTitle.setUseCommonFrontTag(true);
        // Tells the title whether HTML content is shown, matching the container visibility set
        // above.
        boolean hasLoad = !TextUtils.isEmpty(component_content);
        mTvTitle.setTagAndTitle(mData.getList_tag(), mData.getList_title(), "", hasLoad, false);
    }

    @Override
    public void onBindEmpty() {
        super.onBindEmpty();

        float size = FontSettings.getInstance().getFontSize();
        // A font size of 0 leaves the layout's title size.
        if (size != 0){
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * size);
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Resumed on attach and stopped on detach, so the container runs only while the row is
        // attached.
        mWebViewContainer.resume();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        mWebViewContainer.stop();
    }
}
