/*
 * Applies server-configured icons or text colours to the five launcher bottom tabs. setBottomNav
 * maps each ChannelBean by position to a tab TextView. It prefers icons when image_switch is true
 * and both icon urls are present, and otherwise applies a selected text colour when text_switch is
 * true. For icons, getBitmapFromUrl loads the unselected and selected drawables through
 * ImageLoader and hands both to setBottomNavItem. setBottomNavItem builds a StateListDrawable and
 * an optional ColorStateList and sets the icon above the text. Unselected text uses the _777777
 * colour resource in both paths.
 */
package com.torvavel.news.launcher.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

import com.bumptech.glide.request.k.e
import com.bumptech.glide.request.transition.Transition
import com.torvavel.news.launcher.R
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.db.bean.ChannelBean

import io.reactivex.w

/**
 * 底部导航栏配置
 */
object BottomNavIconHelper {

    /**
     * Width and height in pixels for every bound set in setBottomNavItem. setCompoundDrawables
     * draws each drawable at the bounds it already has, so these bounds give the icons their size.
     */
    private val BottomNavIconWidth = 60
    private val BottomNavIconHeight = 60

    private fun getBitmapFromUrl(data: ChannelBean, mIconView: TextView) {
        // The first lambda loads unselected_icon_url and the second loads selected_icon_url; each
        // forwards the ready drawable to its observer. The third lambda receives both drawables,
        // unselected first. It passes selected_color only when text_switch is true, and otherwise
        // passes an empty string, which setBottomNavItem treats as no colour.
        w.m7<Drawable, Drawable, Unit>({ observer ->
                ImageLoader.with(DensityUtils.getContext()).j(data.unselected_icon_url).k1(object : e<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        observer.onNext(resource)
                    }
                })

        }, { observer ->
            ImageLoader.with(DensityUtils.getContext()).j(data.selected_icon_url).k1(object : e<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    observer.onNext(resource)
                }

            })
        }, { unselectDrawable: Drawable, selectDrawable: Drawable ->
            setBottomNavItem(mIconView, if (data.text_switch == true) data.selected_color else "", selectDrawable, unselectDrawable)
        }).a5()
    }

    fun setBottomNav(view: View?, list: List<ChannelBean>) {
        // A null view returns without changing anything.
        view ?: return
        val tabHome = view.findViewById<TextView>(R.id.launcher_home)
        val tabPeriodical = view.findViewById<TextView>(R.id.launcher_special)
        val tabDiscovery = view.findViewById<TextView>(R.id.launcher_discovery)
        val tabAchievement = view.findViewById<TextView>(R.id.launcher_video)
        val tabMine = view.findViewById<TextView>(R.id.launcher_my_text)

        for (bean in list) {
            var textView: TextView? = null
            // A position outside 1 to 5 leaves textView null.
            when (bean.position) {
                1 -> textView = tabHome
                2 -> textView = tabPeriodical
                3 -> textView = tabDiscovery
                4 -> textView = tabAchievement
                5 -> textView = tabMine
            }
            //先候选图片，再候选文字颜色
            if (bean.image_switch == true && !bean.selected_icon_url.isNullOrEmpty() && !bean.unselected_icon_url.isNullOrEmpty()) {
                getBitmapFromUrl(bean, textView!!)
            } else if (bean.text_switch == true && !bean.selected_color.isNullOrEmpty()) {
                // The not-selected state is listed first, so a tab that is not selected shows
                // grey, and a selected tab skips that entry and takes the parsed colour.
                val states = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a name it does not know.
                val colors = intArrayOf(textView!!.context.resources.getColor(R.color._777777), Color.parseColor(bean.selected_color))
                val colorStates = ColorStateList(states, colors)
                textView!!.setTextColor(colorStates)
            }
        }
    }

    fun setBottomNavItem(textView: TextView, selectColor: String?, selectedDrawable: Drawable, unselectDrawable: Drawable) {
        selectedDrawable.setBounds(0, 0, BottomNavIconWidth, BottomNavIconHeight)
        unselectDrawable.setBounds(0, 0, BottomNavIconWidth, BottomNavIconHeight)
        val stateListDrawable = StateListDrawable()
        // StateListDrawable uses the first state that matches, so the selected drawable is checked
        // before the unselected one.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), unselectDrawable)

        // A null or empty colour leaves the tab's current text colour unchanged.
        if (!selectColor.isNullOrEmpty()) {
            val states = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
            val colors = intArrayOf(textView.context.resources.getColor(R.color._777777), Color.parseColor(selectColor))
            val colorStates = ColorStateList(states, colors)
            textView.setTextColor(colorStates)
        }
        stateListDrawable.setBounds(0, 0, BottomNavIconWidth, BottomNavIconHeight)
        // Left, right and bottom are null, so any drawables already in those positions are
        // removed.
        textView.setCompoundDrawables(null, stateListDrawable, null, null)//设置顶部图标
    }
}
