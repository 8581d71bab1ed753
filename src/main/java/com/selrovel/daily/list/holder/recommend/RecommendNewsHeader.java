/*
 * Header row above a recommendation widget that shows the widget title in a ControlLengthTextView.
 * The view's callback handles four actions: share, tag page, jump link and more. Each action reads
 * the article field when the click happens and returns early until bindArticle has stored one.
 * bindArticle shows the header at wrap height only when the widget title is enabled and non-empty;
 * otherwise the row collapses to zero height. Sharing builds a share bean whose analytics fields
 * come from the article and its widget.
 */
package com.selrovel.daily.list.holder.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.ControlLengthTextView;

import java.util.List;

public class RecommendNewsHeader extends HeaderItemHolder {
    /**
     * Injected by ButterKnife.bind in the constructor.
     */
    @BindView(R2.id.tv_title)
    ControlLengthTextView mTvTitle;
    /**
     * Null until bindArticle runs, and then replaced on every rebind.
     */
    private ArticleBean article;

    /**
     * position is captured once for the more action, so rebinding the holder does not change it.
     */
    public RecommendNewsHeader(ViewGroup parent, final int position) {
        super(parent, R.layout.module_news_recommend_item_news_header);
        ButterKnife.bind(this, itemView);
        // Installed once per holder. Because the handlers read the article field at click time,
        // they follow the latest bind.
        mTvTitle.setTitleCallBack(new FloorHeaderActionListener() {
            @Override
            public void onShareClick(View view) {
                if (article == null) {
                    return;
                }
                // The share sheet opens first, then the share click is reported.
                shareArticle(view);
                Analytics.create(view.getContext(), "800018", "列表页", false)
                        .setEventName("点击分享")
                        .build()
                        .send();
            }

            @Override
            public void onBackClick(View v) {
                if (article == null) {
                    return;
                }
                // Hands the whole article to the tag page under "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", article);
                Nav.fromContext(v.getContext()).withBundle(bundle).navigate("/page/tag_share_url.html");
                ArticleAnalytics.reportTagClick(article, v);
            }

            @Override
            public void onCommentClick(View v) {
                if (article == null) {
                    return;
                }
                // Opens the widget's jump-model URL and then reports the button click.
                Nav.fromContext(v.getContext()).to(article.getRecommend_widget().getJump_model_url());
                ArticleAnalytics.reportJumpButtonClick(article, v);
            }

            @Override
            public void onMoreClick(View v) {
                if (article == null) {
                    return;
                }
                // Opens the article using the position given at construction.
                NewsNavigator.openArticle(v.getContext(), position, article);
            }
        });
    }

    /**
     * Passing false collapses the row to zero height. Nothing happens until the item has layout
     * params.
     */
    private void setHeaderHeight(boolean show) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Needs a bound article. The share image is the widget's first article's wechat picture URL,
     * or its first image if none is set; with no articles in the widget, no image is set.
     * Copy-link is handled in the callback below.
     */
    public void shareArticle(View view) {
        // Ids are turned into strings for the analytics bean, the object type is C01, the share
        // title comes from the widget and the target link is the article URL.
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean
                        .getInstance()
                        .setSingle(false)
                        .setNewsCard(false)
                        .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                                .setPageType("列表页")
                                .setObjectID(article.getMlf_id() + "")
                                .setSelfobjectID(article.getId() + "")
                                .setUrl(article.getUrl())
                                .setClassifyID(article.getChannel_id())
                                .setClassifyName(article.getChannel_name())
                                .setColumn_id(article.getColumn_id())
                                .setColumn_name(article.getColumn_name())
                                .setRecommendContentID(article.getRecommend_widget().getId() + "")
                                .setRecommendContentName(article.getRecommend_widget().getTitle())
                                .setObjectType(ObjectType.C01)
                        )
                        .setImgUri(shareImageUrl())
                        .setTitle(article.getRecommend_widget().getTitle())
                        .setTextContent("来自示例资讯客户端")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(article.getUrl()), new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View v, CUSTOM_SHARE_MEDIA share_media) {
                        // Only copy-link is handled here: it puts the article URL on the clipboard
                        // and reports the click.
                        if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(article.getUrl());
                            ArticleAnalytics.reportCopyLinkClick(v, article);
                        }
                    }
                });
    }

    private String shareImageUrl() {
        List<ArticleBean> articles = article.getRecommend_widget().getArticles();
        // Returning null leaves the share bean without an image URL.
        if (articles == null || articles.isEmpty()) return null;
        ArticleBean first = articles.get(0);
        return TextUtils.isEmpty(first.getWechat_pic_url()) ? first.urlByIndex(0) : first.getWechat_pic_url();
    }

    /**
     * The bean and its recommend widget must be non-null, because both are read here without a
     * check.
     */
    public void bindArticle(ArticleBean bean) {
        this.article = bean;
        // The header shows only when title_show is true and the title is non-empty. If either
        // fails, the row collapses.
        if (article.getRecommend_widget().isTitle_show() && !TextUtils.isEmpty(article.getRecommend_widget().getTitle())) {
            mTvTitle.setData(bean);
            mTvTitle.setVisibility(View.VISIBLE);
            setHeaderHeight(true);
        } else {
            mTvTitle.setVisibility(View.GONE);
            setHeaderHeight(false);
        }
    }
}
