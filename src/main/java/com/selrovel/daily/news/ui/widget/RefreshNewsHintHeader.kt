/*
 * Header row whose hint text shows for a few seconds and then hides. bindData sets the text. Each
 * show call restarts a main-thread coroutine scope, so only the latest hide timer runs. destroy
 * cancels the timer and hides the hint.
 */
package com.selrovel.daily.news.ui.widget

import android.view.View
import android.view.ViewGroup
import com.selrovel.core.recycleView.HeaderItemHolder
import com.selrovel.daily.news.R
import com.selrovel.daily.news.databinding.LayoutRefreshNewsHintBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 稿件的header
 */
class RefreshNewsHintHeader(val parent: ViewGroup) : HeaderItemHolder(parent, R.layout.layout_refresh_news_hint) {
    companion object {
        const val NO_MORE_HINT = "没有更多内容了，请稍作休息";
        /**
         * 3 * 1000 = 3000 ms, how long the hint stays visible.
         */
        const val COUNT_SECOND: Long = 3 * 1000L
    }


    var mBinding:LayoutRefreshNewsHintBinding

    private var proposal_count_tip: String = ""
    var scope = MainScope()

    init {
        mBinding = LayoutRefreshNewsHintBinding.bind(itemView)
    }

    fun bindData(proposal_count_tip: String?) {
        // A null tip leaves the earlier text in place.
        proposal_count_tip?.apply {
            this@RefreshNewsHintHeader.proposal_count_tip = this
            mBinding.refreshHint.text = proposal_count_tip
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        // A later show still works, because it makes a fresh scope.
        scope.cancel()
        mBinding.refreshHint.visibility = View.GONE

    }

    /**
     * 显示刷新稿件
     * @param bgColor: 背景颜色
     */
    fun show(bgColor: Int?) {
        changeTextColor(bgColor)

        // This stops a pending hide from an earlier show. A cancelled scope cannot launch again,
        // so a new one replaces it.
        scope.cancel()
        scope = MainScope()
        scope.launch {
            mBinding.refreshHint.visibility = View.VISIBLE
            delay(COUNT_SECOND)
            mBinding.refreshHint.visibility = View.GONE
        }
    }

    fun changeTextColor(bgColor: Int?) {
    }


}
