/*
 * Serializable floor component whose type string selects its kind and whose data holds its
 * settings.
 */
package cn.torvavel.news.biz.core.data.floor

import java.io.Serializable

open class HomeFloorComponentBean : Serializable {
    var more_link: String? = null
    var type: String? = null
    var title: String? = null
    var data: FloorDetailComponent? = null
    var title_show: Boolean = false
    var more_show: Boolean = false

    /**
     * These are the known values for type, but type is a free String, so other values are not
     * rejected.
     */
    companion object {
        const val FLOOR_TYPE_FREEDOM = "freedom"
        const val FLOOR_TYPE_IFRAME = "iframe"
        const val FLOOR_TYPE_WEATHER = "weather"
        const val FLOOR_TYPE_ARTICLE = "article"
        const val FLOOR_TYPE_COLUMN = "column"
    }
}
