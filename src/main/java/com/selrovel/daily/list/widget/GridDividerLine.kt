/*
 * Spaces the items of a grid RecyclerView evenly and paints a divider into the gaps.
 * getItemOffsets splits dividerHeight between neighbouring columns and puts a full dividerHeight
 * above every row except the first. onDrawOver then paints mDivider below and to the right of each
 * visible child. The divider is the theme's listDivider drawable or a solid color, depending on
 * the constructor.
 */
package com.selrovel.daily.list.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.selrovel.core.utils.DensityUtils

/**
 * 分割线item
 */
class GridDividerLine : RecyclerView.ItemDecoration {
    // 列数和分割线高度
    private var spanCount = 0
    /**
     * Defaults to 15 converted by DensityUtils.dp2px; the color constructor replaces it with the
     * raw value it is given.
     */
    private var dividerHeight = DensityUtils.dp2px(15f)
    private var mDivider: Drawable

    constructor(context: Context) {
        // Reads android.R.attr.listDivider from the theme; the !! throws if the theme supplies no
        // drawable for it.
        val ta = context.obtainStyledAttributes(ATTRS)
        mDivider = ta.getDrawable(0)!!
        ta.recycle()
    }

    /**
     * @param context       上下文
     * @param colorId       分割线颜色
     * @param dividerHeight 分割线宽
     */
    constructor(context: Context, @ColorRes colorId: Int, dividerHeight: Int) {
        // Uses a flat color drawable, and dividerHeight is taken as given with no dp conversion.
        mDivider = ColorDrawable(context.resources.getColor(colorId))
        this.dividerHeight = dividerHeight
    }

    /**
     * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, and -1 for any
     * other layout manager.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin
            // Each strip lies under the child and is widened by dividerHeight on the right, so it
            // also covers the crossing with the vertical strip.
            val right = child.right + params.rightMargin + dividerHeight
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }

    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            // Each strip starts at the child's right margin, is dividerHeight wide and spans the
            // child's full height.
            val left = child.right + params.rightMargin
            val right = left + dividerHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spanCount = getSpanCount(parent)
        if (spanCount == 0) return
        // Row and column come from the layout position, which assumes each item takes exactly one
        // span.
        val childPosition = parent.getChildLayoutPosition(view) //获取item的位置
        val irow = childPosition / spanCount //第几行
        val col = childPosition % spanCount //第几列
        val height = dividerHeight
        // left plus right is dividerHeight*(spanCount-1)/spanCount for every column, and
        // neighbours add up to dividerHeight; with spanCount 3 and height 15, column 0 gets 0 and
        // 10, column 1 gets 5 and 5, column 2 gets 10 and 0, so both gaps are 15 and all items
        // shrink equally.
        outRect.left = height * col / spanCount
        outRect.right = height * (spanCount - col - 1) / spanCount
        // Only rows after the first get a top gap; no item gets a bottom gap.
        if (irow == 0) outRect.top = 0 else outRect.top = height
        outRect.bottom = 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        spanCount = getSpanCount(parent)
        // Drawn in onDrawOver, so the strips paint on top of the children.
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
