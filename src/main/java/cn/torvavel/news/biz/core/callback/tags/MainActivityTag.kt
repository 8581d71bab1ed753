/*
 * Only showBottomNews must be implemented, since setRootLayoutNotInterceptTouch defaults to an
 * empty body.
 */
package cn.torvavel.news.biz.core.callback.tags

import cn.torvavel.news.biz.core.model.PointResponseWrapper

interface MainActivityTag {
    fun showBottomNews(wrapper: PointResponseWrapper)

    fun setRootLayoutNotInterceptTouch(notInterceptTouch: Boolean) {}
}
