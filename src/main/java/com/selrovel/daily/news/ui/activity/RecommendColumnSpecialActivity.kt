/*
 * Shows the column picks list on top of a shared column-list activity. loadData fetches the first
 * page and onLoadMore fetches the next one, using the sort_number of the last adapter item as the
 * cursor. Every column list that arrives passes through removeEmptyColumn, which drops columns
 * with no articles and removes repeats by id with a bounded queue of size 60. doShare builds a
 * share card from the first column's picture and the loaded response URL.
 */
package com.selrovel.daily.news.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.torvavel.news.biz.core.data.news.ColumnContentResponse
import cn.torvavel.news.biz.core.model.ColumnBean
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.torvavel.news.biz.core.share.UmengShareBean
import cn.torvavel.news.biz.core.share.ShareHelper
import cn.torvavel.news.biz.core.task.ColumnChoiceListTask
import cn.torvavel.news.biz.core.utils.BoundedQueue

import com.common.clicks.ClickThrottle
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.recycleView.LoadMoreHelper

import lib.core.api.callback.ResultCallback

/**
 * @des 栏目精选页面
 */
class RecommendColumnSpecialActivity : JContentRecommendColumnActivity() {


    /**
     * On the first load, a loading view replaces the recycler and there is no minimum time; later
     * loads last at least 1000 ms.
     */
    override fun loadData(isFirst: Boolean, isRefresh: Boolean) {
        ColumnChoiceListTask(object : ResultCallback<ColumnContentResponse?>() {
            override fun onSuccess(data: ColumnContentResponse?) {
                mRefresh?.setRefreshing(false)
                // The old items are cleared before bindData so that a refresh replaces the list
                // instead of appending to it.
                if (isRefresh && mAdapter.data != null) {
                    mAdapter.data.clear()
                }
                bindData(data, true)
            }

            override fun onCancel() {
                // The first load has no pull-to-refresh running, so only later loads stop the
                // indicator.
                if (!isFirst) {
                    mRefresh?.setRefreshing(false)
                }
                // If a refresh fails or is cancelled and no response is held, the backup response
                // is put back.
                if (isRefresh && mResponseData == null) {
                    mResponseData = refreshBackup
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                if (!isFirst) {
                    mRefresh?.setRefreshing(false)
                }
                if (isRefresh && mResponseData == null) {
                    mResponseData = refreshBackup
                }
            }
        }).setTag(this).setShortestTime(if (isFirst) 0L else 1000L).bindLoadViewHolder(if (isFirst) replaceLoad(recycler) else null).exe()
    }

    override fun onLoadMore(c: LoadCallback<ColumnContentResponse?>?) {
        // The cursor is 0 when the adapter is empty or its last item is not a ColumnBean.
        ColumnChoiceListTask(c).exe(getLastOneTag())
    }

    override fun onLoadMoreSuccess(response: ColumnContentResponse?, helper: LoadMoreHelper?) {
        // A null response or a null list is ignored, and the adapter is left as it was.
        if (response != null && response.column_choice_list != null) {
            removeEmptyColumn(response)
            mAdapter.addData(response.column_choice_list, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 移除空数据
     */
    override fun removeEmptyColumn(data: ColumnContentResponse?) {
        // Null or empty lists are left untouched.
        if (data != null && data.column_choice_list != null && !data.column_choice_list.isEmpty()) {
            val iterator = data.column_choice_list.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                // Columns whose articles list is empty are removed in place.
                if (bean.articles.isEmpty()) {
                    iterator.remove()
                }
            }
            // The queue is created on the first call and emptied on later calls, so repeats are
            // only removed within a single response.
            if (limitQueue == null) {
                limitQueue = object : BoundedQueue<ColumnBean>(60) {
                    // This check also records each unseen item. With ids [5, 7, 5], both 5 and 7
                    // are added, the second 5 is found, and only [5, 7] pass.
                    override fun hasElement(t: ColumnBean): Boolean {
                        for (i in queue.indices) {
                            val o = queue[i]
                            if ((o as ColumnBean).id == t.id) {
                                return true
                            }
                        }
                        queue.add(t)
                        return false
                    }
                }
            } else {
                limitQueue!!.clear()
            }

            //去重
            val filtered = filterData(data.column_choice_list) ?: return
            data.column_choice_list.clear()
            data.column_choice_list.addAll(filtered)
        }
    }

    override fun getArgs(intent: Intent?) {}

    private var limitQueue: BoundedQueue<ColumnBean>? = null
    /**
     * limitQueue must already exist, which removeEmptyColumn ensures before calling this;
     * otherwise the !! throws.
     */
    fun filterData(list: List<ColumnBean>?): List<ColumnBean>? {
        val temp = ArrayList<ColumnBean>()
        if (list == null || list.size == 0) {
            return temp
        }
        for (i in list.indices) {
            val newItem = list[i]
            if (!limitQueue!!.hasElement(newItem)) {
                temp.add(newItem)
            }
        }
        for (i in 0 until temp.size) {
            val newItem = temp[i]
            limitQueue!!.offer(newItem)
        }
        return temp
    }

    override fun setTitle(data: ColumnContentResponse?) {
        // The title is fixed no matter what the response holds.
        tvTitle.setText("栏目精选")
    }

    /**
     * 分享
     */
    override fun doShare() {
        // Taps that come too quickly after the last one are ignored.
        if (ClickThrottle.isFastClick()) {
            return
        }
        // Nothing is shared until a response has loaded.
        if (mAdapter != null && mResponseData != null) {
            // The first adapter item, a ColumnBean, gives the picture; no item or a blank pic_url
            // becomes an empty string.
            val firstColumn = mAdapter.data?.firstOrNull() as ColumnBean?
            ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false).setImgUri(if (TextUtils.isEmpty(firstColumn?.pic_url)) "" else firstColumn?.pic_url).setCardPageType("卡片详情页").setTitle("示例资讯精选栏目").setTargetUrl(mResponseData.url)) { view, shareMedia ->
                if (shareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    // Only the copy-link action is handled here; it copies the response URL to the
                    // clipboard.
                    ShareHelper.copyToClipboard(mResponseData.url)
                }
            }
        }
    }

    /**
     * 取最后一条数据的排序号
     */
    protected fun getLastOneTag(): Long {
        // Defaults to 0 when there is no adapter, the adapter is empty or the last item is not a
        // ColumnBean.
        var result: Long = 0
        if (mAdapter != null) {
            val count = mAdapter.dataSize
            if (count > 0) {
                val tag = mAdapter.getData(count - 1)
                if (tag is ColumnBean) {
                    result = tag.sort_number
                }
            }
        }
        return result
    }
}
