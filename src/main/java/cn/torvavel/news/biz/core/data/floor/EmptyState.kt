/*
 * Serializable holder for an image URL and tip text, both nullable.
 */
package cn.torvavel.news.biz.core.data.floor

import java.io.Serializable

open class EmptyState : Serializable {

    var pic_url: String? = null
    var tip_text: String? = null
}
