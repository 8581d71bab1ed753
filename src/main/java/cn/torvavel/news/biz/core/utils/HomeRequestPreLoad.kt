/*
 * Singleton that warms up home data. preLoad reads channels from ChannelDao on an IO thread,
 * fetches the nav channel list and bottom bar tabs over the network, and, once channels are known,
 * fetches one article list for HEAD_CHANNEL_ID. Results stay in public fields for later readers,
 * and clearAllCache lets the head page fetch run again.
 */
package cn.torvavel.news.biz.core.utils

import app.db.dao.ChannelDao
import cn.torvavel.news.biz.core.data.launcher.MiddleTabResponse
import cn.torvavel.news.biz.core.data.news.DataArticleList
import cn.torvavel.news.biz.core.data.news.DataChannelList
import cn.torvavel.news.biz.core.db.ChannelCache
import cn.torvavel.news.biz.core.task.ChannelArticleListTask
import cn.torvavel.news.biz.core.task.MiddleTabTask
import cn.torvavel.news.biz.core.task.NavListTask
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback
import com.selrovel.core.config.ConfigStore
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.LogUtil2
import com.selrovel.daily.db.bean.ChannelBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 首页请求预加载工具类
 */
open class HomeRequestPreLoad private constructor() {

    // 频道列表缓存标志
    open var channelCacheTag = true

    //预加载过头条栏目数据
    var havePreLoadHeadPageData = false

    //预加载时间
    var proloadTime: Long = 0

    //预加载频道数据
    open var proloadChannel: DataArticleList? = null

    /**
     * Filled by the database read or by the network nav list; the network result overwrites a
     * database value, but a database value never overwrites a network one.
     */
    private var channels: List<ChannelBean>? = null

    // 预请求的BottomBar中iconurl
    var bottomNavChannels: List<ChannelBean>? = null

    var compositeDisposable = CompositeDisposable()

    companion object {

        // 首页预缓存文章列表的默认频道
        const val HEAD_CHANNEL_ID = "52e5f902cf81d754a434fb50"

        @JvmStatic
        val instance: HomeRequestPreLoad by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeRequestPreLoad() }
    }

    /**
     * Leaves bottomNavChannels, proloadTime and channelCacheTag untouched.
     */
    open fun clearAllCache() {
        havePreLoadHeadPageData = false
        channels = null
        proloadChannel = null
    }

    /**
     * When nothing is cached, this queries the database synchronously on the calling thread, and
     * that result is not stored in channels.
     */
    open fun getCurrentChannelsData(): List<ChannelBean>? {
        LogUtil2.debug("HomeRequestPreLoad", "getCurrentChannelsData___" + (channels == null))
        return channels ?: ChannelDao().queryChannels()
    }

    open fun preLoad() {
        preLoadBottomNavigationIcons()
        // Does nothing while channels is null; the nav callback below calls it again once channels
        // is set.
        preLoadHeadPageData()

        val disposable = Observable.create<List<ChannelBean>> {
            it.onNext(ChannelDao().queryChannels())
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtil2.debug("HomeRequestPreLoad", "getData")
                // If the nav list already set channels, the database copy is dropped. This path
                // never starts the head page fetch.
                if (channels != null) return@subscribe
                channels = it
                channelCacheTag = true
            }

        compositeDisposable.add(disposable)

        NavListTask(object : SimpleApiCallback<DataChannelList>() {
            override fun onSuccess(data: DataChannelList?) {
                data?.let {
                    ChannelCache.get().saveData(it)
                }

                // The whole DataChannelList is saved both before and after nav is handled. A nav
                // list also starts the head page fetch and clears channelCacheTag.
                data?.let { channelList ->
                    channelList.nav?.let {
                        LogUtil2.debug("HomeRequestPreLoad", "preLoadChannelBean_success")
                        ChannelCache.get().saveChannels(it)
                        channels = it
                        preLoadHeadPageData()
                        channelCacheTag = false
                        ChannelCache.get().saveData(channelList)
                    }
                }
            }
        }).setTag(this).exe()
    }

    /**
     * 预加载底部导航栏icon
     */
    open fun preLoadBottomNavigationIcons() {
        MiddleTabTask(object : LoadCallback<MiddleTabResponse> {
            override fun onSuccess(data: MiddleTabResponse?) {
                data?.let {
                    it.nav?.let {
                        // An empty, failed or cancelled response keeps the previous
                        // bottomNavChannels.
                        if (!it.isNullOrEmpty()) {
                            bottomNavChannels = data.nav
                        }
                    }
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {}

            override fun onCancel() {}
        }).exe("3")
    }

    open fun preLoadHeadPageData() {
        if (havePreLoadHeadPageData) {
            return
        }

        if (channels != null) {
            // The flag is set before the request is sent, so a failed response still blocks
            // retries until clearAllCache.
            havePreLoadHeadPageData = true
            ChannelArticleListTask(object : SimpleApiCallback<DataArticleList>() {
                override fun onSuccess(data: DataArticleList?) {
                    proloadTime = System.currentTimeMillis()
                    LogUtil2.debug("HomeRequestPreLoad", "preLoadHeadPageData_success----$HEAD_CHANNEL_ID")
                    data?.let {
                        it.article_list?.let {
                            // proloadTime is updated on every success, but proloadChannel and the
                            // newsCache entry are updated only when article_list is non-null.
                            proloadChannel = data
                            ConfigStore.getInstance().put("newsCache$HEAD_CHANNEL_ID", JsonUtils.toJson(data))
                        }
                    }
                }
            }).setTag(this).setShortestTime(0).exe(HEAD_CHANNEL_ID, null, null, 1)
        }
    }
}
