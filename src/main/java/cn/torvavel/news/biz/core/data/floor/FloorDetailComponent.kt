/*
 * Serializable settings bag for one floor component, mixing weather, date, link and article-list
 * fields. The strings are nullable, and most numeric and flag fields carry non-null defaults.
 */
package cn.torvavel.news.biz.core.data.floor

import java.io.Serializable

open class FloorDetailComponent : Serializable {

    var icon: String? = null
    var ref_ids: String? = null
    var text: String? = null
    var location: String? = null
    var temp: String? = null

    var category_coat: String? = null
    var category_car: String? = null
    var category_sport: String? = null
    var category_ultraviolet: String? = null
    var category_coat_icon: String? = null
    var category_car_icon: String? = null
    var category_sport_icon: String? = null
    var category_ultraviolet_icon: String? = null


    /**
     * Non-null with a default of 11, so an unset value still reads as 11.
     */
    var list_style:Int = 11

    var item_title_show: Boolean = false//item 标题,控制是否显示

    var link_switch: Boolean = false//自定义点击跳转开关
    var link_url: String? = null//跳转链接


    var date_str: String? = null
    var week_str: String? = null


    /**
     * Stays null until set, so readers must handle a missing list as well as an empty one.
     */
    var list: MutableList<FloorDetailListBean>? = null
    var fetch_size: String? = null
    var data_source: Int? = null
    var auto_type: Int? = null
    var fiter_no_pic_article: Boolean = false
    /**
     * pic_scale and pic_scale_tip default separately to 1 and "1:1", and nothing here keeps them
     * in step.
     */
    var pic_scale:Int = 1

    var pic_scale_tip:String = "1:1"
    var width:Int = 0
    var height:Int = 0

    var compare_text:String? = null
}
