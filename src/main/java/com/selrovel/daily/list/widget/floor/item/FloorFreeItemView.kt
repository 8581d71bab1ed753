/*
 * Shows one content tile of a floor: a title and an image loaded through ImageLoader. The image's
 * size, crop and placeholder depend on a numeric ratio code and a round-icon flag. Each
 * constructor inflates the same layout into this view and binds it, so binding is ready before
 * setFreeContent is called. setFreeContent first sets the title's visibility and text, then sizes
 * the frames for the ratio code, then builds a circle or rounded-corner transform and starts the
 * image load. Layout and text settings are only written in the matching branches, so a reused view
 * keeps earlier values wherever the current branch does not set them.
 */
package com.selrovel.daily.list.widget.floor.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorItemFreeContentBinding
import com.selrovel.daily.list.utils.RoundedCornersTransform

class FloorFreeItemView : ConstraintLayout {

    var binding: FloorItemFreeContentBinding

    /**
     * Last values passed to setFreeContent; they are stored for callers and not read again inside
     * this class.
     */
    var imgPath: String? = null
    var text: String? = null

    /**
     * inflate with this as root attaches the layout's views to this view and returns this, which
     * bind maps to the generated binding; the other two constructors do the same.
     */
    constructor(context: Context) : super(context) {
        binding = FloorItemFreeContentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.floor_item_free_content, this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FloorItemFreeContentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.floor_item_free_content, this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = FloorItemFreeContentBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.floor_item_free_content, this
            )
        )
    }

    fun setFreeContent(imgPath: String?, text: String?, iconRatio: Int?, isIconRound: Boolean) {
        this.imgPath = imgPath
        this.text = text

        // A round icon keeps the title view visible even when text is null or empty, so the round
        // layout always shows the title view, possibly blank.
        if (!text.isNullOrEmpty() || isIconRound) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.tvTitle.text = text

        // Default placeholder and error image. Case 1 with a round icon and case 2 swap in other
        // drawables, and a null or unmatched iconRatio keeps this one.
        var defPic = ContextCompat.getDrawable(binding.ivImg.context, R.mipmap.bg_floor_ph_169)
        val layoutParams = binding.ivImg.layoutParams
        // There is no else branch: for null or any value outside 1 to 4, the frame sizes, gravity
        // and text size stay as an earlier call or the layout left them.
        when (iconRatio) {
            1 -> {
                binding.ratioFrame.layoutParams?.apply {
                    // A quarter of the screen width less 30dp. With a 1080px screen and dp2px(30f)
                    // returning 90, (1080 - 90) / 4 = 247.5, truncated to 247.
                    width = ((DensityUtils.getScreenWidth().toFloat() - DensityUtils.dp2px(30f)) / 4f).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                if (isIconRound) {
                    binding.tvTitle.textSize = 14f
                    binding.tvTitle.gravity = Gravity.CENTER
                    // ivImg's params are edited in place; only this round case resizes the image,
                    // to a fixed 45dp square.
                    layoutParams.width = DensityUtils.dp2px(45f)
                    layoutParams.height = DensityUtils.dp2px(45f)
                    defPic = ContextCompat.getDrawable(binding.ivImg.context, R.mipmap.bg_floor_ph_11)
                } else {
                    binding.tvTitle.textSize = 16f
                    binding.tvTitle.gravity = Gravity.LEFT
                    binding.ratioFrame.apply {
                        // This replaces the quarter width set just above, so the non-round tile in
                        // case 1 fills its parent's width, with ratio 1 passed to setRatio.
                        this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        setRatio(1f)
                    }
                }
            }
            // Cases 2 to 4 set gravity and the frame ratio but not textSize, so they keep the size
            // last set in case 1 or from the layout.
            2 -> {
                binding.tvTitle.gravity = Gravity.LEFT
                binding.ratioFrame.apply {
                    this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setRatio(1.5f)
                }
                defPic = ContextCompat.getDrawable(binding.ivImg.context, R.mipmap.bg_floor_ph_32)
            }
            3 -> {
                binding.tvTitle.gravity = Gravity.LEFT
                binding.ratioFrame.apply {
                    this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setRatio(1.7777778f)
                }
                defPic = ContextCompat.getDrawable(binding.ivImg.context, R.mipmap.bg_floor_ph_169)
            }
            4 -> {
                binding.tvTitle.gravity = Gravity.LEFT
                binding.ratioFrame.apply {
                    this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setRatio(3f)
                }
                defPic = ContextCompat.getDrawable(binding.ivImg.context, R.mipmap.bg_floor_ph_169)
            }
        }

        // Round icons get a circle crop. Others get a center crop followed by
        // RoundedCornersTransform with the value 6; the argument order in transform makes the crop
        // run before the corners.
        var option = if (isIconRound) {
            RequestOptions.bitmapTransform(CircleCrop())
        } else {
            RequestOptions.bitmapTransform(RoundedCornersTransform(binding.ivImg.context, 6))
                .apply { transform(CenterCrop(), RoundedCornersTransform(binding.ivImg.context, 6)) }
        }
        // The same defPic serves as the placeholder while loading and as the error image when the
        // load fails.
        ImageLoader.with(binding.ivImg)
            .load(imgPath)
            .placeholder(defPic)
            .error(defPic)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(option)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still does its own handling: it sets the
                // error drawable on failure and the loaded image on success.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(binding.ivImg)
    }
}
