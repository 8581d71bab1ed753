package cn.torvavel.news.biz.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the vertical video player's load-more broadcast (LOADMORE) to the screen that loads the
 * next page.
 */
class VerticalVideoLoadMoreReceiver(private val callback: ReceiverCallback) : BroadcastReceiver() {

    interface ReceiverCallback {
        fun onReceive(context: Context?, intent: Intent?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        callback.onReceive(context, intent)
    }

    companion object {
        val LOADMORE = "vertical_loadmore"
    }
}
