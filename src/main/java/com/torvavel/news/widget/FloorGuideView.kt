/*
 * Shows a guide hint whose image scrolls upward in an endless loop. Every constructor inflates the
 * same layout and binds it. The animator is created only when the image's posted runnable runs, so
 * onDestroy relies on that runnable having run first.
 */
package com.torvavel.news.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.torvavel.news.launcher.R
import com.torvavel.news.launcher.databinding.LayoutGuideFloorDownBinding
import com.selrovel.core.utils.DensityUtils

class FloorGuideView : ConstraintLayout {
    lateinit var mbinding: LayoutGuideFloorDownBinding

    lateinit var anim: ValueAnimator

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_guide_floor_down, this)
        mbinding = LayoutGuideFloorDownBinding.bind(v)
        mbinding.floorHintImage.post {
            // 属性动画控制向上滚动多少
            anim = ValueAnimator.ofInt(0, DensityUtils.dip2px(40f))
            anim.repeatMode = ValueAnimator.RESTART
            anim.duration = 400
            // A repeat count of -1 means infinite. With RESTART, the content scrolls from 0 to
            // 40dp every 400 ms and then snaps back to 0.
            anim.repeatCount = -1
            anim.addUpdateListener {
                val i = it.animatedValue as Int
                // A positive y scroll moves the image's drawn content upward within its own
                // bounds.
                mbinding.floorHintImage.scrollTo(
                    0,
                    i
                )
            }
            anim.start()
        }

    }

    fun onDestroy() {
        anim.cancel()
    }
}
