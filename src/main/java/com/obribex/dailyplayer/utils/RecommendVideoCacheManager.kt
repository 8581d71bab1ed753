/*
 * Keeps an in-memory list of recommended videos already requested on the vertical video page and
 * writes it through HotRecommendVideoDao, so a later page can read back stored videos that are not
 * in that list. addRequestedList appends to mlist and calls saveData, which writes a snapshot of
 * mlist on the io scheduler and runs its callback on the main thread. clear and that callback
 * share mlist, hasCloseActivity and disposable to decide when mlist is emptied. The two transfer
 * methods copy the same field set between ArticleBean and HotRecommendVideoBean, one in each
 * direction.
 */
package com.obribex.dailyplayer.utils

import android.util.Log

import app.db.dao.HotRecommendVideoDao

import cn.torvavel.news.biz.core.model.ArticleBean

import com.obribex.dailyplayer.bean.VerticalVideoBean
import com.selrovel.daily.db.bean.HotRecommendVideoBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/*
 * 推荐竖屏视频列表缓存数据 （页面再次打开，需要将已打开的去除）
 */
class RecommendVideoCacheManager private constructor() {
    /**
     * Stays null until the first addRequestedList. addAll does not drop duplicates, so an article
     * added twice appears twice, and getCacheVideo compares ids against this list.
     */
    var mlist: ArrayList<ArticleBean>? = null
    /**
     * Set by clear() and reset by addRequestedList. If a save is still running, its callback
     * clears mlist once it finishes.
     */
    var hasCloseActivity: Boolean = false    //Activity是否销毁
    /**
     * Holds the subscription from the latest saveData, and each call overwrites it; clear reads
     * isDisposed to decide whether it may empty mlist at once.
     */
    var disposable: Disposable? = null    //观察者模式

    companion object {
        val TAG = "RecommendVideoCache"
        /**
         * SYNCHRONIZED lazy means concurrent first accesses still create a single shared instance.
         */
        val instance: RecommendVideoCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { RecommendVideoCacheManager() })
    }

    fun addRequestedList(requestedVideoList: List<ArticleBean>){
        // Resets the flag so that a save started now does not empty the list of a page that has
        // been reopened.
        hasCloseActivity=false
        if(mlist==null)
            mlist= ArrayList()   //这里new  出来的，保存是否已播放
        mlist!!.addAll(requestedVideoList)
        // Saves the whole list again, not only the new items; adding 3 items and then 2 writes 3
        // entries and then 5.
        saveData()
    }

    fun clear(){
        hasCloseActivity=true
        // When disposable is null because no save has started, or the save is still running, mlist
        // is left intact here.
        if(disposable?.isDisposed==true) {
            Log.d(TAG, mlist?.size.toString())
            mlist?.clear()
        }
    }

    /**
    根据mlist 与已经缓存的数据比较，取出mlist中没有的缓存数据
     */
    fun getCacheVideo(): VerticalVideoBean? {
        val cache_list: MutableList<HotRecommendVideoBean>? = HotRecommendVideoDao.getInstance().listActive()
        val bean: VerticalVideoBean = VerticalVideoBean()
        // has_more is set to true whatever number of items remains.
        bean.has_more=true
        bean.article_list = ArrayList()
        // Keeps a cached entry only if no item in mlist has the same id; for cache ids 1, 2, 3 and
        // mlist ids 2, the result holds 1 and 3.
        cache_list?.forEach {
            var mark = false
            mlist?.forEach { it1 ->
                if (it1.id == it.id)
                    mark = true
            }
            // Null entries in the dao result are skipped.
            if (!mark && it != null) {
                val t_bean: ArticleBean = transfer2ArticleBean(it)
                bean.article_list?.add(t_bean)
            }
        }
        // Empties the list returned by the dao once it has been read; article_list holds newly
        // built ArticleBean objects and does not refer to it.
        cache_list!!.clear()
        return bean
    }

    /**
     * Writes each entry of mlist through HotRecommendVideoDao. The block passed to subscribe then clears
     * mlist if the Activity has closed, and disposes.
     */
    fun saveData() {
        //保存到数据库
        val saveList = mlist?.toList()
        // The loop reads saveList, a copy taken on the calling thread, so later additions to or
        // clearing of mlist on the main thread do not change what this save writes.
        // subscribeOn(io) runs the create block off the main thread, and observeOn(main) delivers
        // the callback on the main thread.
        disposable = Observable.create<Boolean> { x ->
            saveList?.forEach {
                val bean: HotRecommendVideoBean = transfer2HotRecommendVideoBean(it!!)
                HotRecommendVideoDao.getInstance().save(bean)
            }
            // Emits one value to trigger the subscriber; the subscriber does not read the value.
            x.onNext(true)
            x.onComplete()
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
            if(hasCloseActivity) {
                Log.d(TAG,mlist?.size.toString())
                mlist?.clear()
            }
            // Disposing here marks the subscription as disposed, which is the state clear checks.
            disposable?.dispose()
        }
    }

    /**
     * A null argument returns an ArticleBean with only default values. The boolean fields map as
     * followed to isFollowed, liked to isLiked, like_enabled to isLike_enabled, column_subscribed
     * to isColumn_subscribed and visible to isVisible.
     */
    fun transfer2ArticleBean(hotRecommendVideoBean: HotRecommendVideoBean?): ArticleBean {
        val bean = ArticleBean()
        hotRecommendVideoBean?.let {
            bean.id = it.id
            bean.mlf_id = it.mlf_id
            bean.list_title = it.list_title
            bean.list_pics = it.list_pics
            bean.doc_type = it.doc_type
            bean.like_count = it.like_count
            bean.like_count_general = it.like_count_general
            bean.url = it.url
            bean.card_url = it.card_url
            bean.fixed_number = it.fixed_number
            bean.show_duration = it.show_duration
            bean.isFollowed = it.followed
            bean.isLiked = it.liked
            bean.isLike_enabled = it.like_enabled
            bean.comment_level = it.comment_level
            bean.channel_id = it.channel_id
            bean.channel_name = it.channel_name
            bean.source_channel_id = it.source_channel_id
            bean.column_id = it.column_id
            bean.column_name = it.column_name
            bean.column_logo = it.column_logo
            bean.column_url = it.column_url
            bean.isColumn_subscribed = it.column_subscribed
            bean.doc_title = it.doc_title
            bean.doc_subtitle = it.doc_subtitle
            bean.source = it.source
            bean.author = it.author
            bean.summary = it.summary
            bean.content = it.content
            bean.sort_number = it.sort_number
            bean.published_at = it.published_at
            bean.video_type = it.video_type
            bean.video_url = it.video_url
            bean.video_duration = it.video_duration
            bean.first_cover = it.first_cover
            bean.isVisible = it.visible

            bean.ar_scan_url = it.ar_scan_url
            bean.ar_scan_title = it.ar_scan_title
        }
       return bean
    }

    /**
     * Copies the same field list as transfer2ArticleBean, reversed. Any field not listed keeps the
     * default value of HotRecommendVideoBean, so it does not survive a round trip through the dao.
     */
    fun transfer2HotRecommendVideoBean(articleBean: ArticleBean): HotRecommendVideoBean {
        val bean: HotRecommendVideoBean = HotRecommendVideoBean()

        bean.id = articleBean.id
        bean.mlf_id = articleBean.mlf_id
        bean.list_title = articleBean.list_title
        bean.list_pics = articleBean.list_pics
        bean.doc_type = articleBean.doc_type
        bean.like_count = articleBean.like_count
        bean.like_count_general = articleBean.like_count_general
        bean.url = articleBean.url
        bean.card_url = articleBean.card_url
        bean.fixed_number = articleBean.fixed_number
        bean.show_duration = articleBean.show_duration
        bean.followed = articleBean.isFollowed
        bean.liked = articleBean.isLiked
        bean.like_enabled = articleBean.isLike_enabled
        bean.comment_level = articleBean.comment_level
        bean.channel_id = articleBean.channel_id
        bean.channel_name = articleBean.channel_name
        bean.source_channel_id = articleBean.source_channel_id
        bean.column_id = articleBean.column_id
        bean.column_name = articleBean.column_name
        bean.column_logo = articleBean.column_logo
        bean.column_url = articleBean.column_url
        bean.column_subscribed = articleBean.isColumn_subscribed
        bean.doc_title = articleBean.doc_title
        bean.doc_subtitle = articleBean.doc_subtitle
        bean.source = articleBean.source
        bean.author = articleBean.author
        bean.summary = articleBean.summary
        bean.content = articleBean.content
        bean.sort_number = articleBean.sort_number
        bean.published_at = articleBean.published_at
        bean.video_type = articleBean.video_type
        bean.video_url = articleBean.video_url
        bean.video_duration = articleBean.video_duration
        bean.first_cover = articleBean.first_cover
        bean.visible = articleBean.isVisible

        bean.ar_scan_url = articleBean.ar_scan_url
        bean.ar_scan_title = articleBean.ar_scan_title
        return bean
    }


}
