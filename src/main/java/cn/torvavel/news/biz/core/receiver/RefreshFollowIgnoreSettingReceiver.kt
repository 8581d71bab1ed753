package cn.torvavel.news.biz.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells a list that the follow/ignore setting changed (REFRESHFOLLOWIGNORESETTING), so it redraws
 * its items.
 */
class RefreshFollowIgnoreSettingReceiver(private val callback: Callback) : BroadcastReceiver() {

    fun interface Callback {
        fun onReceive(context: Context?, intent: Intent?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        callback.onReceive(context, intent)
    }

    companion object {
        val REFRESHFOLLOWIGNORESETTING = "refresh_follow_ignore_setting"
    }
}
