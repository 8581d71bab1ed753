/*
 * Holds a single shared preloader that fills the channel list and then a first page of articles
 * for HEAD_CHANNEL_ID before the home screen asks for them. preLoadChannelBean starts an
 * asynchronous read of stored channels and a separate asynchronous request. The stored result
 * fills channels only while it is still null, and a request result with a non-null nav always
 * replaces it. preLoadHeadPageData needs channels set and runs once per instance, so it is called
 * at the start and again after the request succeeds.
 */
package com.selrovel.daily.news.ui.util

import cn.torvavel.news.biz.core.data.news.DataArticleList
import cn.torvavel.news.biz.core.data.news.DataChannelList
import cn.torvavel.news.biz.core.network.compatible.e_2
import cn.torvavel.news.biz.core.task.i_2
import cn.torvavel.news.biz.core.task.j

import com.selrovel.core.utils.g_2
import com.selrovel.core.utils.h_2
import com.selrovel.daily.db.bean.ChannelBean

import io.reactivex.disposables.a
import io.reactivex.w

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

open class HomeRequestPreLoad private constructor() {
    private var channels: List<ChannelBean>? = null
    var compositeDisposable: a = a()
    open var proloadChannel: DataArticleList? = null
    var proloadTime: Long = 0
    var havePreLoadHeadPageData = false
    open var channelCacheTag = true

    /**
     * Returns the in-memory list when present; otherwise it reads through the same
     * g.e.a.a.i.a().r() source the stored read uses, on the caller's thread.
     */
    open fun getCurrentChannelsData(): List<ChannelBean>? {
        h_2.b("HomeRequestPreLoad", "getCurrentChannelsData___" + (channels == null))
        return if (channels != null) {
            channels
        } else {
            g.e.a.a.i.a().r()
        }
    }

    companion object {
        @JvmStatic
        val instance: HomeRequestPreLoad by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeRequestPreLoad() }

        const val HEAD_CHANNEL_ID = "52e5f902cf81d754a434fb50"
    }

    // Serves the locally cached channels first, then refreshes them from the network
    open fun preLoadChannelBean() {
        preLoadHeadPageData()
        var disposableChannel = w.S0<List<ChannelBean>> {
                    it.onNext(g.e.a.a.i.a().r())
                    it.onComplete()
                }
                .g5(io.reactivex.r0.a.c())
                .y3(io.reactivex.l0.e.a.b())
                .b5 { channelBean ->
                    h_2.b("HomeRequestPreLoad", "getData")
                    // Keeps stored data from replacing channels that the request has already set.
                    if (channels != null) return@b5
                    channels = channelBean
                    channelCacheTag = true
                }
        compositeDisposable.b(disposableChannel)
        j(object : e_2<DataChannelList>() {
            override fun onSuccess(list: DataChannelList?) {
                if (list != null) {
                    com.selrovel.daily.news.c.a.a().i(list)
                }

                if (list != null && list.getNav() != null) {
                    h_2.b("HomeRequestPreLoad", "preLoadChannelBean_success")
                    com.selrovel.daily.news.c.a.a().h(list.getNav())
                    channels = list.getNav()
                    // The first call at the top of preLoadChannelBean returns early when channels
                    // is still null, so the page load is started here.
                    preLoadHeadPageData()
                    channelCacheTag = false
                    com.selrovel.daily.news.c.a.a().i(list)
                }
            }
        }).setTag(this).exe()
    }

    open fun preLoadHeadPageData() {
        if (havePreLoadHeadPageData) {
            return
        }
        if (channels == null) {
            return
        }
        // The flag is set before the request, so a failed request is never retried by this
        // instance.
        havePreLoadHeadPageData = true
        i_2(object : e_2<DataArticleList>() {
            override fun onSuccess(articleList: DataArticleList?) {
                // proloadTime stays 0 until the first success and marks when proloadChannel was
                // filled.
                proloadTime = System.currentTimeMillis()
                proloadChannel = articleList
                h_2.b("HomeRequestPreLoad", "preLoadHeadPageData_success----$HEAD_CHANNEL_ID")
                // The cache key spells out the head channel id literally, so changing
                // HEAD_CHANNEL_ID does not change this key.
                com.selrovel.core.c.a.h().p("newsCache52e5f902cf81d754a434fb50", g_2.h(articleList))
            }
        }).setTag(this).setShortestTime(0).exe(HEAD_CHANNEL_ID, null, null)
    }
}
