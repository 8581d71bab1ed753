/*
 * Serializable value pair of a nullable picture URL and a nullable link URL.
 */
package cn.torvavel.news.biz.core.data.news

import java.io.Serializable

data class ZLCYData(
    val pic_url: String?,
    val link_url: String?
) : Serializable
