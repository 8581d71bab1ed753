/*
 * Serializable entry of a floor list that carries display text, a picture, ids, a link and a type
 * defaulting to 1.
 */
package cn.torvavel.news.biz.core.data.floor

import java.io.Serializable

class FloorDetailListBean : Serializable {

    var item_title: String? = null
    var item_desc: String? = null
    var item_pic_url: String? = null

    var article_id: String? = null
    var mlf_id: String? = null
    var ref_id: String? = null
    var type: Int = 1

    var subscibe: Boolean = false;

    var link_url: String? = null//跳转链接

    var article_title: String? = null//文章标题

    var list_title: String? = null
    var list_pic: String? = null


}
