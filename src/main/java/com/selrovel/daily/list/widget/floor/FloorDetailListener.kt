/*
 * Callback a FloorDetailView uses to ask its owner to close the floor.
 */
package com.selrovel.daily.list.widget.floor

interface FloorDetailListener {
    fun onClose()
}
