/*
 * Chooses which video URL a banner item should play, preferring live-stream info over the plain
 * video URL for doc_type 8.
 */
package com.selrovel.daily.list.utils

import android.text.TextUtils

import cn.torvavel.news.biz.core.model.FocusBean

object BannerVideoHelper {
    fun getBannerVideoUrl(focusBean: FocusBean?): String? {
        return if (focusBean == null) {
            null
        } else {
            var videoUrl = focusBean.video_url
            //新版直播需要走native_live_info
            if (focusBean.doc_type == 8) {
                if (focusBean.native_live_info != null) {
                    // Status 1 uses stream_url, or playback_url if it is empty. Status 2 uses
                    // playback_url. Any other status, or missing live info, keeps video_url.
                    if (focusBean.native_live_info.stream_status == 1) {
                        videoUrl =
                            if (TextUtils.isEmpty(focusBean.native_live_info.stream_url)) focusBean.native_live_info.playback_url else focusBean.native_live_info.stream_url
                    } else if (focusBean.native_live_info.stream_status == 2) {
                        videoUrl = focusBean.native_live_info.playback_url
                    }
                }
            }
            videoUrl
        }
    }
}
