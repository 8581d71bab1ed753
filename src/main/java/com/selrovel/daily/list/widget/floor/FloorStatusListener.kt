/*
 * Callbacks that FloorContentView sends when the second floor opens or closes.
 */
package com.selrovel.daily.list.widget.floor

interface FloorStatusListener {
    fun onFloorShow()
    fun onFloorClose()
}
