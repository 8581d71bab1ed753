/*
 * Pauses the shared banner player on click when it reports playing; BannerVideoView installs it
 * once playback is ready.
 */
package com.selrovel.daily.list.widget

import android.view.View

import com.obribex.dailyplayer.manager.DailyBannerPlayManager

class VideoClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (DailyBannerPlayManager.instance.isPlaying()) {
            DailyBannerPlayManager.instance.onPause()
        }
    }
}
