/*
 * Shows a weather feel entry as an icon and a text line. Each constructor inflates the same layout
 * into this view and binds it, so binding exists before setWeatherFeel is called. setWeatherFeel
 * stores its arguments, writes the text and starts the icon load.
 */
package com.selrovel.daily.list.widget.floor.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.LayoutWeaherFeelBinding

class FloorWeatherFeelItemView : ConstraintLayout {

    var binding: LayoutWeaherFeelBinding

    /**
     * Last values passed to setWeatherFeel; they are stored for callers and not read again here.
     */
    var imgPath: String? = null
    var text: String? = null

    constructor(context: Context) : super(context) {
        binding = LayoutWeaherFeelBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_weaher_feel, this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutWeaherFeelBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_weaher_feel, this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutWeaherFeelBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_weaher_feel, this
            )
        )
    }

    fun setWeatherFeel(imgPath: String?, text: String?){
        this.imgPath = imgPath
        this.text = text

        // The text is written as given, so a null text leaves the label empty.
        binding.text.text = text
        // No placeholder or error drawable is set here, unlike in FloorFreeItemView; only the disk
        // cache strategy is chosen.
        ImageLoader.with(binding.icon)
            .load(imgPath)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.icon)
    }

}
