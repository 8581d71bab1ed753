/*
 * Root frame that holds one FloorContentView and sends touches through FloorRefreshHeader.instance
 * while it is on the refresh page and not on the floor.
 */
package com.selrovel.daily.list.widget.floor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * describe: 内页RootView
 */

open class FloorDispatchFrameLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * When true, touches bypass FloorRefreshHeader and are dispatched normally.
     */
    open var notInterceptTouch = false
    open var floor_view: FloorContentView? = null
    var lastTouchMove = 0f

    /**
     * Later calls are ignored; before layout, width and height are 0.
     */
    open fun addFloor(floor_view: FloorContentView) {
        if (this.floor_view == null) {
            this.floor_view = floor_view
            addView(floor_view, width, height)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The header sees each event first; normal dispatch runs only if dispatchTouchAction
        // returns true, and otherwise the event is reported unhandled.
        return if (!notInterceptTouch && FloorRefreshHeader.instance.isOnRefreshPage && !FloorRefreshHeader.instance.isOnFloor()) {
            return FloorRefreshHeader.instance.dispatchTouchAction(ev) && super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    open fun notifyFloorContent() {
        if (floor_view != null) {
            val layoutParams = floor_view!!.layoutParams
            layoutParams.width = width
            layoutParams.height = height
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
