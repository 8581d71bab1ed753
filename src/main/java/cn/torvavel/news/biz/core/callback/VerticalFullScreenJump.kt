/*
 * Opens the vertical full-screen screens through Nav path routing. The article list goes through
 * the ArticleListHolder singleton, and the tapped article goes in Bundle extras, along with its
 * index for the feed variant.
 */
package cn.torvavel.news.biz.core.callback

import android.content.Context
import android.os.Bundle

import cn.torvavel.news.biz.core.model.ArticleBean
import cn.torvavel.news.biz.core.nav.Nav
import cn.torvavel.news.biz.core.utils.ArticleListHolder

object VerticalFullScreenJump {

    /**
     * Keeps only ArticleBean items whose isAd is false, in their original order, and drops items
     * of any other type.
     */
    private fun getNormalArticle(datas: List<*>): List<ArticleBean> {
        val result = mutableListOf<ArticleBean>()
        for (data in datas) {
            if (data is ArticleBean) {
                if (!data.isAd) result.add(data)
            }
        }
        return result
    }

    /**
     * Matches by id and returns the first hit, or 0 when nothing matches or the list is empty.
     */
    fun getArticlePosition(datas: List<ArticleBean>, articleBean: ArticleBean): Int {
        val size = datas.size
        for (i in 0 until size) {
            if (datas[i].id == articleBean.id) return i
        }
        return 0
    }

    fun startVerticalFullScreenActivity(context: Context, datas: List<Any>, articleBean: ArticleBean) {
        val list = getNormalArticle(datas)
        ArticleListHolder.getInstance().articles = list
        // The index is taken in the filtered list, so with an ad at raw index 0, an article at raw
        // index 2 gets position 1.
        val position = getArticlePosition(list, articleBean)
        val bundle = Bundle().also {
            it.putInt("position", position)
            it.putSerializable("data", articleBean)
        }
        Nav.fromContext(context).setExtras(bundle).toPath("/short/video/vertical/VerticalFullScreenActivity")
    }

    fun startLocalVerticalFullScreenActivity(context: Context?, articleBean: ArticleBean?, list: List<ArticleBean>?) {
        // The list may be null, and no position extra is sent here.
        ArticleListHolder.getInstance().cachedArticles = list
        val bundle = Bundle().also {
            it.putSerializable("data", articleBean)
        }
        Nav.fromContext(context).setExtras(bundle).toPath("/short/video/vertical/LocalVerticalFullScreenActivity")
    }

}
