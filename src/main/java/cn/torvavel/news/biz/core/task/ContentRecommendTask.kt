/*
 * GET request to the article detail endpoint, whose parsed ArticleWrapperBean is delivered to the
 * ResultCallback given to the constructor.
 */
package cn.torvavel.news.biz.core.task

import cn.torvavel.news.biz.core.data.ArticleWrapperBean
import cn.torvavel.news.biz.core.network.compatible.GetRequest2
import lib.core.api.callback.ResultCallback

/**
 * 内容详情推荐接口
 */
class ContentRecommendTask constructor(callback: ResultCallback<ArticleWrapperBean>) :
    GetRequest2<ArticleWrapperBean>(callback) {

    override fun getApi(): String {
        return "/api/article/detail"
    }

    override fun onSetupParams(vararg params: Any?) {
        // Parameters are positional: the first is sent as id and the second as start, and any that
        // are missing are not sent.
        if (params.isNotEmpty()) put("id", params[0])
        if (params.size > 1) put("start", params[1])
    }

}
