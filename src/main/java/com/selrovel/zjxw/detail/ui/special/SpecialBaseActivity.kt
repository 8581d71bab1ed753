/*
 * Keeps a local-broadcast receiver for load-more requests and, when the screen AppManager reports
 * beneath the current one has this class name, asks ArticleListLoader to load more for this
 * screen's group. onStart registers a fresh receiver with this screen as callback, and only
 * onDestroy unregisters it and cancels loading, so stopped screens still receive requests.
 * Subclasses supply the group id.
 */
package com.selrovel.zjxw.detail.ui.special

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.torvavel.news.biz.core.DailyActivity
import cn.torvavel.news.biz.core.receiver.RefreshFollowIgnoreSettingReceiver
import cn.torvavel.news.biz.core.receiver.VerticalVideoLoadMoreReceiver
import com.obribex.dailyplayer.utils.ArticleListLoader
import com.selrovel.core.utils.AppManager
import com.selrovel.daily.list.callback.PlayContainerClickListener
import com.selrovel.daily.list.holder.PlayVideoHolder

open class SpecialBaseActivity : DailyActivity() , VerticalVideoLoadMoreReceiver.ReceiverCallback, PlayContainerClickListener {
    private var verticalVideoLoadMoreReceiver: VerticalVideoLoadMoreReceiver? = null
    /**
     * Starts empty; subclasses set it through setGroupId, since onReceive uses it to pick the
     * loader.
     */
    private var groupId: String = ""
    /**
     * Empty, so play-container clicks do nothing unless a subclass overrides it.
     */
    override fun onPlayContainerClick( itemView: View?, position: Int, playVideoHolder: PlayVideoHolder?, isClickSpread:Boolean) {
    }

    fun notifyFollowStatus() {
        // LocalBroadcastManager delivers this only to receivers registered within this app
        // process.
        val intent = Intent(RefreshFollowIgnoreSettingReceiver.REFRESHFOLLOWIGNORESETTING)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (verticalVideoLoadMoreReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(verticalVideoLoadMoreReceiver!!)
        }
        val loader: ArticleListLoader? = ArticleListLoader.getInstance()
        loader?.cancelLoading()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null from preActivity fails the non-null Activity declaration below; the catch prints
        // and ignores that and any other exception.
        try {
            // Only the activity directly below the current one loads more items for this group
            val activity: Activity = AppManager.get().preActivity(AppManager.get().currentActivity())
            val localClassName: String = activity.localClassName
            if (localClassName == getLocalClassName()) {
                ArticleListLoader.obtain(getGroupId(), 0).loadMore()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun getVerticalVideoLoadMoreReceiver(): VerticalVideoLoadMoreReceiver? {
        return verticalVideoLoadMoreReceiver
    }

    protected fun setVerticalVideoLoadMoreReceiver(verticalVideoLoadMoreReceiver: VerticalVideoLoadMoreReceiver?) {
        this.verticalVideoLoadMoreReceiver = verticalVideoLoadMoreReceiver
    }

    protected open fun getGroupId(): String {
        return groupId
    }

    protected open fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    override fun onStart() {
        super.onStart()
        // Drops any earlier receiver first so a restart after onStop leaves only one registered
        // copy.
        verticalVideoLoadMoreReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        verticalVideoLoadMoreReceiver = VerticalVideoLoadMoreReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(verticalVideoLoadMoreReceiver!!, IntentFilter(VerticalVideoLoadMoreReceiver.LOADMORE))
    }
}
