/*
 * Shows a recommend widget card, a title over a picture, and turns taps on it into navigation,
 * sharing and analytics. The constructor wires the title's more and share actions and the
 * container's click, and bindView fills the views from mData's recommend widget. A container tap,
 * or a more tap forwarded to it, opens mData's url with the widget colour and the whole data in
 * the extras and then reports a click event. A share tap opens a share sheet built from the widget
 * and its first article. isRobotNewsPage is read at click time and switches the page type and
 * object fields in the reported data.
 */
package com.selrovel.daily.list.holder;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.common.glide.ImageOptions;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.CommonControlLengthTextView;

/**
 * 描述:看见文字holder
 *
 */
public class SeeWordHolder extends ArticleVisiableHolder {

    /**
     * Custom title view that draws the widget tag next to the title; it is configured once in the
     * constructor.
     */
    private final CommonControlLengthTextView titleView;
    private final ImageView picture;

    public SeeWordHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_see_word);
        // Runs before the view lookups and only changes anything below Lollipop when the item uses
        // RecyclerView layout params.
        adjustLayoutHeight();
        titleView = itemView.findViewById(R.id.tv_title);
        picture = itemView.findViewById(R.id.iv);
        // The two spacing values are given in dp and converted to pixels for the current screen
        // density.
        titleView.configure(10, DensityUtils.dp2px(7), DensityUtils.dp2px(3));
        titleView.setTitleCallBack(new FloorHeaderActionListener() {
            @Override
            public void onCommentClick(View view) {

            }

            @Override
            public void onMoreClick(View view) {
                // Forwards to the container's listener, so a more tap goes through the same null
                // check, fast-click guard, navigation and report.
                itemView.findViewById(R.id.container).performClick();
            }

            @Override
            public void onShareClick(View view) {
                // share dereferences mData, so a tap before any data is bound does nothing.
                if(mData == null ){
                    return;
                }
                share(view);
                // The page type is "机器人资讯页" when isRobotNewsPage is set and "列表页" otherwise.
                // reportClick and share use the same rule.
                Analytics.create(view.getContext(),
                        "800018",
                        isRobotNewsPage ? "机器人资讯页" : "列表页",
                        false).eventName("点击分享").build().send();
            }

            @Override
            public void onBackClick(View view) {

            }
        });
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData == null) {
                    return;
                }
                // Repeated taps that isFastClick treats as too quick are dropped, so only the
                // first tap navigates and reports.
                if (!ClickGuard.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Assumes the widget is present; a null recommend widget would throw here.
                    bundle.putInt("key_color", mData.getRecommend_widget().getBg_color());
                    bundle.putSerializable("data", mData);

                    Nav.fromContext(itemView.getContext()).setExtras(bundle).to(mData.getUrl());
                    // The report runs after navigation starts and reads the same mData.
                    reportClick(view);
                }
            }
        });
    }


    private void reportClick(View view) {
        // With no attached fragment or no arguments, no click event is sent at all.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment == null) {
            return;
        }
        if (fragment.getArguments() == null) {
            return;
        }
        // Bundle.getString returns null for a missing key, so the channel fields may be sent as
        // null.
        String channelId = fragment.getArguments().getString("channel_id");
        String channelName = fragment.getArguments().getString("channel_name");
        // mData is not checked here; the only caller has already returned on null data.
        RecommendWidgetBean recommendWidgetBean = mData.getRecommend_widget();
        Analytics.newBuilder(itemView.getContext(), "210009", "AppContentClick", false)
                .eventName("新闻卡片集点击")
                .pageType(isRobotNewsPage ? "机器人资讯页" : "列表页")
                .objectShortName(recommendWidgetBean.getTitle())
                .objectID(mData.getMlf_id() + "")
                .objectTypeCode("C01")
                .objectName(recommendWidgetBean.getTitle())
                .recommendContentID(recommendWidgetBean.getId() + "")
                .recommendContentName(recommendWidgetBean.getTitle())
                .classifyID(channelId)
                .classifyName(channelName)
                .selfChannelID(channelId)
                .channelName(channelName)
                .build()
                .send();


    }

    /**
     * isRobotNewsPage is set after this(parent), but the listeners read the field at click time,
     * so they see the new value.
     */
    public SeeWordHolder(@NonNull ViewGroup parent, boolean isRobotNewsPage) {
        this(parent);
        this.isRobotNewsPage = isRobotNewsPage;
    }

    private void adjustLayoutHeight() {
        // Both conditions must hold; on Lollipop and above, or with other layout params, the
        // height is left as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // A height of 0 collapses the item so that it takes no space in the list.
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void bindView() {
        // Expects mData and its widget to be set before binding; neither is null-checked.
        RecommendWidgetBean widget = mData.getRecommend_widget();
        titleView.bindTitle(widget.getTag(), widget.getTitle(), "", true, false);
        // An empty title hides the title view rather than leaving a blank line.
        titleView.setVisibility(!TextUtils.isEmpty(widget.getTitle()) ? View.VISIBLE : View.GONE);
        // The same placeholder image shows while loading and when loading fails.
        ImageOptions options = new ImageOptions().placeholder(R.mipmap.module_news_zhe_place_holder).error(R.mipmap.module_news_zhe_place_holder);
        ImageLoader.with(itemView.getContext()).load(widget.getPic_url()).apply(options).into(picture);
    }

    /**
     * For channel fragments, the page type becomes "本地页面" or "首页", replacing the
     * isRobotNewsPage rule. The widget must hold at least one article, because get(0) throws on an
     * empty list.
     */
    public void share(View view) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        String aPageType = isRobotNewsPage ? "机器人资讯页" : "列表页";
        if (FragmentArgs.isChannel(fragment)) {
            aPageType = FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页";
        }
        // The content and image fallbacks below read the first article, so an empty article list
        // fails before the share sheet opens.
        RecommendWidgetBean recommend_widget = mData.getRecommend_widget();
        String title = recommend_widget.getTitle();
        final String url = mData.getUrl();
        // A missing widget title is replaced by a fixed share title.
        title = TextUtils.isEmpty(title) ? "示例资讯" : title;
        // 分享内容
        String content = recommend_widget.getArticles().get(0).getDoc_title();
        // Content falls back in order: first article's doc title, then its list title, then a
        // fixed promotional line.
        content = TextUtils.isEmpty(content) ? recommend_widget.getArticles().get(0).getList_title() : content;
        content = TextUtils.isEmpty(content) ? "下载示例资讯，查看更多身边新闻" : content;

        // The widget's own picture url wins; only when it is empty is the first article's
        // urlByIndex(0) used as the share image.
        String shareUrl = TextUtils.isEmpty(mData.getWechat_pic_url()) ?
                mData.getRecommend_widget().getArticles().get(0).urlByIndex(0) : mData.getWechat_pic_url();
        ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(false)
                .setAnalyticsBean(OutSizeAnalyticsBean.getInstance()
                        .setPageType(aPageType)
                        .setObjectID(isRobotNewsPage ? "" : (mData.getMlf_id() + ""))
                        .setSelfobjectID(mData.getId() + "")
                        .setUrl(url)
                        .setClassifyID(mData.getChannel_id())
                        .setClassifyName(mData.getChannel_name())
                        .setColumn_id(mData.getColumn_id())
                        .setColumn_name(mData.getColumn_name())
                        .setRecommendContentID(mData.getRecommend_widget().getId() + "")
                        .setRecommendContentName(mData.getRecommend_widget().getTitle())
                        .setObjectType(isRobotNewsPage ? null : ObjectType.C01))
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setImgUri(shareUrl)
                .setTitle(title)
                .setTextContent(content)
                .setTargetUrl(url), new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA customShareMedia) {
                // Only the copy link entry is handled here; it copies the item url captured above,
                // not the share image url.
                if (customShareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    ShareHelper.copyToClipboard(url);
                    ArticleAnalytics.reportCopyLinkClickWithSource(view, mData, isRobotNewsPage);
                }
            }
        });
    }
}
