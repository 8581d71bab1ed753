/*
 * Sends an analytics event for each user action on a video player's controls, describing the
 * article the listener was built with. Most handlers work out the object id (guid for doc_type 10,
 * otherwise mlf_id), then the page name from the fragment that holds the clicked view. They fill a
 * builder with the article's ids, titles, channel, column and URL, then build and send it. The two
 * danmu handlers instead use the view's own context, a fixed page type and fewer fields.
 * onSeeDetailClick sends nothing.
 */
package com.selrovel.daily.list.callback;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;

import com.obribex.dailyplayer.callback.ControllerViewListener;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.DensityUtils;

public class VideoPlayerAnalyticsListener implements ControllerViewListener {

    /**
     * Set once in the constructor and read by every handler, so all events describe this one
     * article.
     */
    private ArticleBean article;

    public VideoPlayerAnalyticsListener(ArticleBean article) {
        this.article = article;
    }

    /**
     * 点击关闭全屏按钮
     */
    @Override
    public void onExitFullScreenClick(View view) {
        // Starts from mlf_id and switches to guid only for doc_type 10. Example: doc_type 10 with
        // guid 55 gives "55"; any other doc_type gives the mlf_id as text.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        // Looks up the fragment that holds the clicked view; the FragmentArgs checks below
        // classify that fragment.
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Checked in order: a channel fragment gives "本地页面" when it is local and "首页" when it is
        // not, then a video fragment gives "视频页面", then a discover fragment gives "发现页面", and
        // anything else gives an empty string.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // The builder takes the application context from DensityUtils, not the view's. The article
        // id is sent as both the self object id and the article id, and the URL as both the link
        // and target URL.
        Analytics.newBuilder(DensityUtils.getContext(), "A0044", "VideoPlayer", false)
                .setEventName("点击视频播放框上关闭全屏按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setPageType(pageName)
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setActionName("关闭全屏播放")
                .build().send();
    }

    /**
     * 点击播放框上静音按钮
     */
    @Override
    public void onMuteClick(View view) {
        // Same object-id rule as the other handlers: guid for doc_type 10, mlf_id otherwise.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Same page-name chain as the full-screen handlers, ending in an empty string when the
        // fragment matches no check.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Sent with code "A0045" and action "开启静音"; it is the counterpart of onUnmuteClick, which
        // uses "A0046".
        Analytics.newBuilder(DensityUtils.getContext(), "A0045", "VideoPlayer", false)
                .setEventName("点击开启静音按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setPageType(pageName)
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setActionName("开启静音")
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 点击播放键
     */
    @Override
    public void onPlayClick(View view) {
        // Unlike the other handlers, this one finds the fragment before working out the object id;
        // the order does not change the result.
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Differs from the other handlers only in its last fallback: a fragment that matches no
        // check gives "列表页" instead of an empty string.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页"
                : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "列表页";
        // Example: doc_type 8 with mlf_id 1001 gives "1001", because only doc_type 10 switches to
        // guid.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        // setSelfObjectId is called twice with the same article id, once from String.valueOf and
        // once by concatenation, so both give the same text.
        Analytics.newBuilder(DensityUtils.getContext(), "A0041", "VideoPlayer", false)
                .setEventName("点击视频播放框上播放按钮")
                .setSelfObjectId(String.valueOf(article.getId()))
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setPageType(pageName)
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setActionName("播放")
                .build().send();
    }

    /**
     * 点击全屏按钮
     */
    @Override
    public void onFullScreenClick(View view) {
        // Object id for the full-screen event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Page name for the full-screen event; a fragment that is neither channel, video nor
        // discover gives an empty page type.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Sent with code "A0043" and action "全屏播放"; the exit counterpart, onExitFullScreenClick,
        // uses "A0044" with the same fields.
        Analytics.newBuilder(DensityUtils.getContext(), "A0043", "VideoPlayer", false)
                .setEventName("点击视频播放框上全屏按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setPageType(pageName)
                .setActionName("全屏播放")
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 点击重播按钮
     */
    @Override
    public void onReplayClick(View view) {
        // Object id for the replay event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Page name for the replay event, from the same chain of fragment checks.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Sent with code "A0053" and action "重新播放", with the same article fields as the pause and
        // play events.
        Analytics.newBuilder(DensityUtils.getContext(), "A0053", "VideoPlayer", false)
                .setEventName("点击重新播放按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setPageType(pageName)
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setActionName("重新播放")
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 点击分享按钮
     */
    @Override
    public void onShareClick(View view) {
        // Object id for the share event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Page name for the share event, from the same chain of fragment checks.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Unlike the other player events, this one uses code "400013" and action "分享"; the rest of
        // its fields match.
        Analytics.newBuilder(DensityUtils.getContext(), "400013", "VideoPlayer", false)
                .setEventName("视频播放器分享按钮点击")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setPageType(pageName)
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setActionName("分享")
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 开启弹幕事件
     */
    @Override
    public void onDanmuOpen(View view) {
        // The danmu handlers work out the object id the same way but never look up the fragment or
        // a page name.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }

        // Built with the view's own context and an empty second string instead of "VideoPlayer",
        // and always with page type "视频页面". It sends no channel id, article id, list title or
        // target fields.
        new Analytics.AnalyticsBuilder(view.getContext(), "A0155", "", false)
                .setEventName("点击开启弹幕")
                .setSelfObjectId(article.getId() + "")
                .setColumnId(article.getColumn_id())
                .setChannelClassName(article.getChannel_name())
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setPageType("视频页面")
                .setLinkUrl(article.getUrl())
                .setObjectId(objectId)
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 点击暂停按钮
     */
    @Override
    public void onPauseClick(View view) {
        // Object id for the pause event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Page name for the pause event, from the same chain of fragment checks.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Sent with code "A0042" and action "暂停"; it pairs with onPlayClick, which uses "A0041".
        Analytics.newBuilder(DensityUtils.getContext(), "A0042", "VideoPlayer", false)
                .setEventName("点击视频播放框上暂停按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setPageType(pageName)
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setActionName("暂停")
                .build().send();
    }

    /**
     * 点击关闭静音按钮
     */
    @Override
    public void onUnmuteClick(View view) {
        // Object id for the unmute event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        // Page name for the unmute event, from the same chain of fragment checks.
        String pageName = FragmentArgs.isChannel(fragment) ? FragmentArgs.isFromLocal(fragment) ? "本地页面" : "首页" : FragmentArgs.isVideo(fragment) ? "视频页面" : FragmentArgs.isDiscover(fragment) ? "发现页面" : "";
        // Sent with code "A0046" and action "关闭静音", with the same fields as onMuteClick.
        Analytics.newBuilder(DensityUtils.getContext(), "A0046", "VideoPlayer", false)
                .setEventName("点击关闭静音按钮")
                .setObjectId(objectId)
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setPageType(pageName)
                .setRelatedColumnId(article.getColumn_id())
                .setSelfObjectId(article.getId() + "")
                .setTargetObjectId(objectId)
                .setArticleId(String.valueOf(article.getId()))
                .setListTitle(article.getList_title())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setActionName("关闭静音")
                .setLinkUrl(article.getUrl())
                .setTargetUrl(article.getUrl())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * 关闭弹幕事件
     */
    @Override
    public void onDanmuClose(View view) {
        // Object id for the danmu-close event, chosen as in the other handlers.
        String objectId = String.valueOf(article.getMlf_id());
        if (article.getDoc_type() == 10) {
            objectId = String.valueOf(article.guid);
        }
        // Uses the same code "A0155" as onDanmuOpen; only the event name "点击关闭弹幕" tells the two
        // apart.
        new Analytics.AnalyticsBuilder(view.getContext(), "A0155", "", false)
                .setEventName("点击关闭弹幕")
                .setSelfObjectId(article.getId() + "")
                .setColumnId(article.getColumn_id())
                .setChannelClassName(article.getChannel_name())
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C21)
                .setChannelClassId(article.getChannel_id())
                .setPageType("视频页面")
                .setLinkUrl(article.getUrl())
                .setObjectId(objectId)
                .setColumnName(article.getColumn_name())
                .build().send();
    }

    /**
     * Kept empty, so a see-detail click sends no analytics event.
     */
    @Override
    public void onSeeDetailClick() {

    }
}
