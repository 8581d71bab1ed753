/*
 * A process-wide singleton that adds up playback time for one article at a time and uploads it as
 * two analytics events. PlayDurationTask feeds it through accumulateDuration on each tick.
 * uploadPlayDuration looks at the foreground activity's class name to pick the page id and name,
 * sends both events, then clears the state. Passing a different article object replaces the unsent
 * time of the previous one, so callers upload before switching articles. Apart from creating the
 * instance, nothing is synchronized.
 */
package com.obribex.dailyplayer.utils;

import android.text.TextUtils;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil;

public class DurationRecorder {

    /**
     * Created lazily by getInstance.
     */
    private static DurationRecorder instance;
    /**
     * Compared by reference in accumulateDuration, so two different bean objects for the same
     * article restart the count.
     */
    private ArticleBean currentArticle;
    /**
     * Held in milliseconds and uploaded in whole seconds.
     */
    private long playDuration;

    private DurationRecorder() {
    }

    private void resetState() {
        currentArticle = null;
        playDuration = 0;
    }

    /**
     * The lock is taken only while the instance is still null, and the second null check stops a
     * second instance from being created inside it.
     */
    public static DurationRecorder getInstance() {
        if (instance == null) {
            synchronized (DurationRecorder.class) {
                if (instance == null) {
                    instance = new DurationRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * For example, the same article with 1000 and then 1000 gives 2000. A different article with
     * 1000 then resets the total to 1000, and the earlier 2000 is lost. A null article is ignored.
     */
    public void accumulateDuration(ArticleBean article, long durationMilli) {
        if (article == null) {
            return;
        }
        if (currentArticle == article) {
            // 累加
            playDuration += durationMilli;
        } else {
            currentArticle = article;
            playDuration = durationMilli;
        }
        LogUtil.debug("AnalyticsDuration", "addLocalDuration==" + getDuration() / 1000);
    }

    /**
     * @return accumulated playback duration for this article
     */
    public long getDuration() {
        return playDuration;
    }

    /**
     * Replaces the total without changing which article it belongs to.
     */
    public void setDuration(long duration) {
        playDuration = duration;
    }

    /**
     * Upload play duration statistics and clear the stat info
     */
    public void uploadPlayDuration() {
        // With no article or no time there is nothing to send, and the state is left untouched.
        if (currentArticle == null || playDuration == 0L) {
            return;
        }

        String eventCode = "";
        String pageId = "";
        String pageName = "";

        if (AppManager.get().currentActivity() != null) {

            // The short class name is checked in order, and the first substring match wins.
            // MainActivity sets all three values. FullScreen leaves the event code empty. Any
            // other activity sets only the page name.
            if (AppManager.get().currentActivity().getComponentName().getShortClassName().contains("MainActivity")) {
                pageId = "APT0010";
                eventCode = "列表视频播放时长";
                pageName = "列表视频播放";
            } else if (AppManager.get().currentActivity().getComponentName().getShortClassName().contains("FullScreen")) {
                pageId = "APS0016";
                pageName = "新闻详情页";
            } else if (AppManager.get().currentActivity().getComponentName().getShortClassName().contains("Detail")) {
                // Detail and LiveNative return without sending or resetting, so time keeps adding
                // up for a later upload.
                return;
            } else if (AppManager.get().currentActivity().getComponentName().getShortClassName().contains("LiveNative")) {
                return;
            } else {
                pageName = "新闻详情页";
            }
            LogUtil.debug("AnalyticsDuration", "getShortClassName" + AppManager.get().currentActivity().getComponentName().getShortClassName());
        } else {
            // With no foreground activity, the pending time is dropped and nothing is sent.
            resetState();
            return;
        }
        LogUtil.debug("AnalyticsDuration", "uploadPlayDuration==total==" + playDuration / 1000);
        // The guid is preferred, and the mlf id is used when the guid is empty.
        String truthId = currentArticle.getGuid();
        if (TextUtils.isEmpty(truthId)) {
            truthId = currentArticle.getMlf_id();
        }
        LogUtil.debug("AnalyticsDuration_UploadDuration:", pageId + "");
        // The duration is divided by 1000 using integer division, so 2500 ms is sent as 2 seconds.
        Analytics.create(DensityUtils.getApp(), "A0010", pageName, false)
                .setEventName(eventCode)
                .setEventAlias(pageId)
                .setSelfObjectId(currentArticle.getId() + "")
                .setObjectId(truthId)
                .setObjectShortName(currentArticle.getList_title())
                .setLinkUrl(currentArticle.getUrl())
                .setChannelClassId(currentArticle.getChannel_id())
                .setChannelClassName(currentArticle.getChannel_name())
                .setColumnName(currentArticle.getColumn_name())
                .setColumnId(currentArticle.getColumn_id())
                .setObjectTypeCode("C21")
                .setPlayDuration(playDuration / 1000)
                .build().send();

        // This is a second dwell-time event. Its object id is the mlf id when the doc category is
        // 1, and otherwise the guid field.
        Analytics.create(DensityUtils.getContext(), "APS0010", "新闻详情页", true)
                .setEventName("页面停留时长")
                .setObjectId(currentArticle.getDoc_category() == 1 ? currentArticle.getMlf_id() : currentArticle.guid)
                .setObjectShortName(currentArticle.getDoc_title())
                .setLinkUrl(currentArticle.getUrl())
                .setObjectType(ObjectType.C01)
                .setChannelClassId(currentArticle.getChannel_id())
                .setChannelClassName(currentArticle.getChannel_name())
                .setColumnId(currentArticle.getColumn_id())
                .setColumnName(currentArticle.getColumn_name())
                .setSelfObjectId(currentArticle.getId())
                .setMlfId(currentArticle.getMlf_id())
                .setNewsId(currentArticle.getId())
                .setNewsTitle(currentArticle.getDoc_title())
                .setChannelId(currentArticle.getChannel_id())
                .setChannelName(currentArticle.getChannel_name())
                .setColumnId(currentArticle.getColumn_id())
                .setColumnName(currentArticle.getColumn_name())
                .setUrl(currentArticle.getUrl())
                .build()
                .send();
        // Runs only after both sends, so the next accumulateDuration starts from a fresh total.
        resetState();
    }
}
