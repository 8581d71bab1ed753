/*
 * Serializable root of home floor data, holding an ordered component list, an empty-state
 * fallback, and logo and tip fields.
 */
package cn.torvavel.news.biz.core.data.floor

import java.io.Serializable
import java.util.ArrayList

class HomeFloorBean : Serializable {
    var component_list: ArrayList<HomeFloorComponentBean>? = null
    var empty_state: EmptyState? = null
    var logo_url: String? = null
    var second_info: String? = null
    var tip_info: String? = null
    var auto_second_switch = false
    var tip_times_type: Int = 0
}
