/*
 * Splits link_url at its first ";": getLinkPic returns the part before it and getLinkVideo the
 * part after it. Without ";" both return the whole string, and a null or empty link_url gives
 * null.
 */
package cn.torvavel.news.biz.core.data.news

import java.io.Serializable

/**
 * link_url 中以 ";" 分隔图片地址与视频地址
 */
open class VideoFloatBean(var pic_url: String?, var link_url: String?) : Serializable {

    open fun getLinkPic(): String? {
        return if (link_url.isNullOrEmpty()) null else link_url!!.substringBefore(";")
    }

    open fun getLinkVideo(): String? {
        return if (link_url.isNullOrEmpty()) {
            null
        } else link_url!!.substring(link_url!!.indexOf(";") + 1, link_url!!.length)
    }
}
