/*
 * Declares one callback, setNewsVideoFloatContentGone, for implementers to provide.
 */
package com.selrovel.daily.list.widget.floor

/**
 * describe: 二楼View接口
 */
interface HomeFloorInterface {
    fun setNewsVideoFloatContentGone()
}
