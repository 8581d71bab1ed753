/*
 * Builds and immediately sends click analytics events for list articles, recommendation-widget
 * tags, jump buttons, copy-link actions, focus images and activity articles. Every method is
 * static and keeps no state. Each one reads an ArticleBean or FocusBean, picks the event code,
 * page type and event name from doc_type or from flags, chains setters on an Analytics builder,
 * and ends with build().send(). The tag, jump and copy-link methods take the channel id and name
 * from the arguments of the fragment that hosts the clicked view, and fall back to the article's
 * own channel fields.
 */
package com.selrovel.daily.list.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.TextCheckUtils;

public class ArticleAnalytics {

    public static void reportArticleClick(Context context, String pageType, ArticleBean article) {
        // The W value defaults to the mlf id, and only articles with doc_type 10 send their guid
        // instead; for example, doc_type 10 with guid 77 sends "77".
        String docType = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            docType = String.valueOf(article.guid);
        }
        // doc_type 5 counts as a topic and switches both the event code passed to the builder and
        // the event name.
        boolean isTopic = article.getDoc_type() == 5;
        String first = "";
        String second = "";
        String third = "";
        // Without a recommend widget, the action, recommend name and recommend id stay empty
        // strings rather than null; with one, the id is stringified, so an id of 12 becomes "12".
        if (article.getRecommend_widget() != null) {
            first = article.getRecommend_widget().getTag();
            second = article.getRecommend_widget().getTitle();
            third = String.valueOf(article.getRecommend_widget().getId());
        }

        // Several values are sent twice: the doc title as object short name and ignoreStringY, the
        // URL as link URL and ignoreStringZ0, the channel id as channel class id and
        // ignoreStringS0, and the article id as ignoreStringT0 and self object id.
        Analytics.newBuilder(context
                , isTopic ? "200008" : "200007"
                , "AppContentClick"
                , false)
                .setAction(first)
                .setRecommendContentName(second)
                .setRecommendContentId(third)
                .setEventName(isTopic ? "专题新闻列表点击" : "新闻列表点击（除专题外的其他稿件类型）")
                .setObjectId(String.valueOf(article.getMlf_id()))
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C01)//稿件类型
                .setChannelClassId(article.getChannel_id())//频道id
                .setChannelClassName(article.getChannel_name())//频道名称
                .setPageType(pageType)
                .ignoreStringW(docType)
                .ignoreStringT0(String.valueOf(article.getId()))
                .ignoreStringY(article.getDoc_title())
                .ignoreStringS0(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setClassifyName("C01")//文章
                .setLinkUrl(article.getUrl())
                .ignoreStringZ0(article.getUrl())
                .ignoreStringK0(article.getColumn_id())
                .setSelfObjectId(String.valueOf(article.getId()))
                .build()
                .send();
    }
    /**
     * 和pageType区别是，第二个参数
     * */
    public static void reportArticleClickByPage(Context context, boolean isHome, ArticleBean article) {
        // Uses the same field mapping as reportArticleClick, but the non-topic event name is the
        // short 新闻列表点击, without the bracketed note.
        String docType = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            docType = String.valueOf(article.guid);
        }
        boolean isTopic = article.getDoc_type() == 5;
        String first = "";
        String second = "";
        String third = "";
        if (article.getRecommend_widget() != null) {
            first = article.getRecommend_widget().getTag();
            second = article.getRecommend_widget().getTitle();
            third = String.valueOf(article.getRecommend_widget().getId());
        }
        // isHome true gives 首页; false gives 列表页.
        String pageType = isHome ? "首页" : "列表页";

        // After the event name, this chain matches reportArticleClick field for field, so a field
        // added there needs adding here to keep both reports alike.
        Analytics.newBuilder(context
                , isTopic ? "200008" : "200007"
                , "AppContentClick"
                , false)
                .setAction(first)
                .setRecommendContentName(second)
                .setRecommendContentId(third)
                .setEventName(isTopic ? "专题新闻列表点击" : "新闻列表点击")
                .setObjectId(String.valueOf(article.getMlf_id()))
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C01)//稿件类型
                .setChannelClassId(article.getChannel_id())//频道id
                .setChannelClassName(article.getChannel_name())//频道名称
                .setPageType(pageType)
                .ignoreStringW(docType)
                .ignoreStringT0(String.valueOf(article.getId()))
                .ignoreStringY(article.getDoc_title())
                .ignoreStringS0(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setClassifyName("C01")//文章
                .setLinkUrl(article.getUrl())
                .ignoreStringZ0(article.getUrl())
                .ignoreStringK0(article.getColumn_id())
                .setSelfObjectId(String.valueOf(article.getId()))
                .build()
                .send();
    }

    /**
     * Shares the article field mapping above. isRelatedNews switches the page type to 机器人资讯页 and
     * replaces the event name with 推荐位内容点击 whatever the doc_type, while the event code still
     * follows doc_type 5.
     */
    public static void reportRecommendArticleClick(Context context, boolean isFromList, boolean isRelatedNews, ArticleBean article) {
        String docType = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            docType = String.valueOf(article.guid);
        }
        boolean isTopic = article.getDoc_type() == 5;
        String first = "";
        String second = "";
        String third = "";
        if (article.getRecommend_widget() != null) {
            first = article.getRecommend_widget().getTag();
            second = article.getRecommend_widget().getTitle();
            third = String.valueOf(article.getRecommend_widget().getId());
        }
        String pageType = isRelatedNews ? "机器人资讯页" : "列表页";

        Analytics.newBuilder(context
                , isTopic ? "200008" : "200007"
                , "AppContentClick"
                , false)
                .setAction(first)
                .setRecommendContentName(second)
                .setRecommendContentId(third)
                .setEventName(isRelatedNews ? "推荐位内容点击" : (isTopic ? "专题新闻列表点击" : "新闻列表点击（除专题外的其他稿件类型）"))
                .setObjectId(String.valueOf(article.getMlf_id()))
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C01)//稿件类型
                .setChannelClassId(article.getChannel_id())//频道id
                .setChannelClassName(article.getChannel_name())//频道名称
                .setPageType(pageType)
                .ignoreStringW(docType)
                .ignoreStringT0(String.valueOf(article.getId()))
                .ignoreStringY(article.getDoc_title())
                .ignoreStringS0(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setClassifyName("C01")//文章
                .setLinkUrl(article.getUrl())
                .ignoreStringZ0(article.getUrl())
                .ignoreStringK0(article.getColumn_id())
                .setSelfObjectId(String.valueOf(article.getId()))
                .build()
                .send();
    }

    /**
     * Reports a click on a list tag. When a hosting fragment with arguments is found, the channel
     * id and name come from those arguments, and keys missing there yield null. The article's own
     * channel fields are used only when there is no fragment or it has no arguments.
     */
    public static void reportTagClick(ArticleBean article, View view) {
        String position = "列表页";
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String action = "";
        // The widget supplies the recommend name, id and tag; without a widget they stay empty.
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = article.getRecommend_widget().getId() + "";
            action = article.getRecommend_widget().getTag();
        }

        // If the widget tag is null or empty, the action falls back to the article's list tag, so
        // no widget means action equals the list tag. The position is fixed to 列表页 here.
        Analytics.create(view.getContext(), "210012", position, false)
                .setEventName("点击标签进入内容推荐位汇总页")
                .setAction(TextUtils.isEmpty(action) ? article.getList_tag() : action)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .build().send();
    }

    /**
     * Identical to reportTagClick except that the caller's source string becomes the position
     * instead of 列表页.
     */
    public static void reportTagClickWithSource(ArticleBean article, String source, View view) {
        String position = source;
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String action = "";
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = article.getRecommend_widget().getId() + "";
            action = article.getRecommend_widget().getTag();
        }

        // Same builder chain as reportTagClick; only the position argument differs.
        Analytics.create(view.getContext(), "210012", position, false)
                .setEventName("点击标签进入内容推荐位汇总页")
                .setAction(TextUtils.isEmpty(action) ? article.getList_tag() : action)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .build().send();
    }

    /**
     * Reports a jump-button click with the same channel and widget resolution as the tag reports,
     * but with a different event code and the event name 点击按钮跳转.
     */
    public static void reportJumpButtonClick(ArticleBean article, View view) {
        String position = "列表页";
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String action = "";
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = String.valueOf(article.getRecommend_widget().getId());
            action = article.getRecommend_widget().getTag();
        }

        Analytics.create(view.getContext(), "210013", position, false)
                .setEventName("点击按钮跳转")
                .setAction(TextUtils.isEmpty(action) ? article.getList_tag() : action)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .build().send();
    }

    /**
     * Jump-button report that uses the caller's source as the position instead of 列表页.
     */
    public static void reportJumpButtonClickWithSource(ArticleBean article, String source, View view) {
        String position = source;
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String action = "";
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = String.valueOf(article.getRecommend_widget().getId());
            action = article.getRecommend_widget().getTag();
        }

        Analytics.create(view.getContext(), "210013", position, false)
                .setEventName("点击按钮跳转")
                .setAction(TextUtils.isEmpty(action) ? article.getList_tag() : action)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .build().send();
    }

    /**
     * Reports a copy-link click. A non-empty widget title and share URL replace the article's list
     * title and URL as the object name and link. For example, a widget with title T and an empty
     * share URL sends T but still the article URL. The mlf id goes to both the object id and
     * ignoreStringW, and the column id and name are added.
     */
    public static void reportCopyLinkClick(View view, ArticleBean article) {
        String position = "列表页";
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String link_url = "";
        // Only a widget provides a share URL; without one, link_url stays empty and the article
        // URL is sent.
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = String.valueOf(article.getRecommend_widget().getId());
            link_url = article.getRecommend_widget().getShare_url();
        }

        Analytics.create(view.getContext(), "A0030", position, false)
                .setEventName("点击复制链接")
                .setSelfObjectId(article.getId())
                .ignoreStringW(article.getMlf_id())
                .setObjectId(article.getMlf_id())
                .setObjectShortName(TextUtils.isEmpty(recommend_content_name) ? article.getList_title() : recommend_content_name)
                .setLinkUrl(TextUtils.isEmpty(link_url) ? article.getUrl() : link_url)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setClassifyName("C01")
                .build().send();
    }

    /**
     * Despite its name, this takes no source string and differs from reportCopyLinkClick only when
     * isRobotNewsPage is true. In that case the position becomes 机器人资讯页 and the object id is sent
     * as null along with the classify name; otherwise it sends exactly the same fields.
     */
    public static void reportCopyLinkClickWithSource(View view, ArticleBean article, boolean isRobotNewsPage) {
        String position = "列表页";
        String channel_id = "";
        String channel_name = "";
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null && fragment.getArguments() != null) {
            channel_id = fragment.getArguments().getString("channel_id");
            channel_name = fragment.getArguments().getString("channel_name");
        } else {
            channel_id = article.getChannel_id();
            channel_name = article.getChannel_name();
        }
        String recommend_content_name = "";
        String recommend_content_id = "";
        String link_url = "";
        if (article.getRecommend_widget() != null) {
            recommend_content_name = article.getRecommend_widget().getTitle();
            recommend_content_id = String.valueOf(article.getRecommend_widget().getId());
            link_url = article.getRecommend_widget().getShare_url();
        }

        Analytics.create(view.getContext(), "A0030", isRobotNewsPage ? "机器人资讯页" : position, false)
                .setEventName("点击复制链接")
                .setSelfObjectId(article.getId())
                .ignoreStringW(article.getMlf_id())
                .setObjectId(isRobotNewsPage ? null : article.getMlf_id())
                .setObjectShortName(TextUtils.isEmpty(recommend_content_name) ? article.getList_title() : recommend_content_name)
                .setLinkUrl(TextUtils.isEmpty(link_url) ? article.getUrl() : link_url)
                .setChannelClassId(channel_id)
                .setChannelClassName(channel_name)
                .setRecommendContentId(recommend_content_id)
                .setRecommendContentName(recommend_content_name)
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setClassifyName(isRobotNewsPage ? null : "C01")//机器人新闻页要传空
                .build().send();
    }

    /*焦点图点击埋点 记录的是文章的id 及文章地址链接*/
    public static void reportFocusImageClick(Context context, String pageId, String position, String eventName, FocusBean article, String channelId, String channelName) {
        // Null channel values become empty strings, so both the named setters and ignoreStringS0
        // receive "" rather than null.
        if (channelId == null) channelId = "";
        if (channelName == null) channelName = "";
        // A blank position still sends the event, with no event name and the blank value as page
        // type; any other position adds the event name 焦点图点击. All other fields match between
        // branches. The self object id is the channel article id, while ignoreStringT0 gets the
        // focus item's id.
        if (TextCheckUtils.isBlank(position)) {
            Analytics.newBuilder(context, pageId,
                    "AppContentClick",
                    false).setPageType(position)
                    .setObjectId(String.valueOf(article.getMlf_id()))
                    .setSelfObjectId(String.valueOf(article.getChannel_article_id()))
                    .setObjectShortName(article.getTitle())
                    .setLinkUrl(article.getUrl())
                    .setChannelClassId(channelId)
                    .setChannelClassName(channelName)
                    .setObjectType(ObjectType.C01)
                    .setClassifyName("C01")
                    .ignoreStringW(String.valueOf(article.getMlf_id()))
                    .ignoreStringT0(article.getId() + "")
                    .ignoreStringY(article.getTitle())
                    .ignoreStringS0(channelId)
                    .setChannelName(channelName)
                    .ignoreStringZ0(article.getUrl())
                    .build().send();
        } else {
            Analytics.newBuilder(context, pageId,
                    "AppContentClick",
                    false).setEventName(position.equals("本地页面") ? "焦点图点击" : "焦点图点击")
                    .setPageType(position)
                    .setObjectId(String.valueOf(article.getMlf_id()))
                    .setSelfObjectId(String.valueOf(article.getChannel_article_id()))
                    .setObjectShortName(article.getTitle())
                    .setLinkUrl(article.getUrl())
                    .setChannelClassId(channelId)
                    .setChannelClassName(channelName)
                    .setObjectType(ObjectType.C01)
                    .setClassifyName("C01")
                    .ignoreStringW(String.valueOf(article.getMlf_id()))
                    .ignoreStringT0(article.getId() + "")
                    .ignoreStringY(article.getTitle())
                    .ignoreStringS0(channelId)
                    .setChannelName(channelName)
                    .ignoreStringZ0(article.getUrl())
                    .build().send();
        }


    }

    /**
     * Reports a click in an activity list; anything other than an ArticleBean sends nothing.
     * Unlike the other article reports, the event code, event name and page type all come from the
     * caller.
     */
    public static void reportActivityArticleClick(Context context, String eventName, String autoSendAppid, String importLevel, String appId, String channelId, String position, Object article) {
        if (article instanceof ArticleBean) {
            ArticleBean a = (ArticleBean) article;
            // The guid-or-mlf-id value computed here is used only when no appId is given; there it
            // goes into ignoreStringT0, while the mlf id goes into ignoreStringW.
            String docType = String.valueOf(a.getMlf_id());
            if (a.getDoc_type() == 10) {
                docType = String.valueOf(a.guid);
            }

            // A null or empty appId selects the activity branch, which sends autoSendAppid as the
            // code, object type C01, classify name 活动新闻列表, and the channel name in ignoreStringX2
            // instead of the channel class name. Otherwise, topic articles (doc_type 5) use appId
            // and the event name 专题新闻列表点击, and other types keep autoSendAppid and eventName. That
            // branch always sends object type C90, classify 专题新闻列表 and the plain article id in
            // ignoreStringT0.
            if (TextUtils.isEmpty(appId)) {
                // 未指定专题埋点id
                Analytics.newBuilder(context
                        , autoSendAppid
                        , "AppContentClick"
                        , false)
                        .setEventName(eventName)
                        .setObjectId(String.valueOf(a.getMlf_id()))
                        .setObjectShortName(a.getDoc_title())
                        .setObjectType(ObjectType.C01)//稿件类型
                        .setChannelClassId(a.getChannel_id())//频道id
                        .ignoreStringX2(a.getChannel_name())//频道名称
                        .setPageType(position)
                        .ignoreStringW(String.valueOf(a.getMlf_id()))
                        .ignoreStringT0(docType)
                        .ignoreStringY(a.getDoc_title())
                        .ignoreStringS0(a.getChannel_id())
                        .setChannelName(a.getChannel_name())
                        .setClassifyName("活动新闻列表")
                        .setLinkUrl(a.getUrl())
                        .ignoreStringK0(a.getColumn_id())
                        .setSelfObjectId(String.valueOf(a.getId()))
                        .build()
                        .send();
            } else {
                // 专题稿件使用专题埋点id
                Analytics.newBuilder(context
                        , a.getDoc_type() == 5 ? appId : autoSendAppid
                        , "AppContentClick"
                        , false)
                        .setEventName(a.getDoc_type() == 5 ? "专题新闻列表点击" : eventName)
                        .setObjectId(String.valueOf(a.getMlf_id()))
                        .setObjectShortName(a.getDoc_title())
                        .setObjectType(ObjectType.C90)//稿件类型
                        .setChannelClassId(a.getChannel_id())//频道id
                        .setChannelClassName(a.getChannel_name())//频道名称
                        .setPageType(position)
                        .ignoreStringW(String.valueOf(a.getMlf_id()))
                        .ignoreStringT0(String.valueOf(a.getId()))
                        .ignoreStringY(a.getDoc_title())
                        .ignoreStringS0(a.getChannel_id())
                        .setChannelName(a.getChannel_name())
                        .setClassifyName("专题新闻列表")
                        .setLinkUrl(a.getUrl())
                        .ignoreStringK0(a.getColumn_id())
                        .setSelfObjectId(String.valueOf(a.getId()))
                        .build()
                        .send();
            }
        }

    }
}
