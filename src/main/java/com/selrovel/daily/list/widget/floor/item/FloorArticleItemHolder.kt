/*
 * Binds one article row inside a floor. The title is always shown. The image block is shown, with
 * the container fixed at 85dp tall, only when list_pic is non-empty; otherwise the image is hidden
 * and the container wraps its content.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.View
import android.view.ViewGroup

import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorItemHolderArticleBinding
import com.selrovel.daily.list.utils.RoundedCornersTransform

class FloorArticleItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<FloorDetailListBean>(
        parent,
        R.layout.floor_item_holder_article
    ) {
    /**
     * Assigned in bindView; it is not usable before the first bind.
     */
    lateinit var binding: FloorItemHolderArticleBinding

    override fun bindView() {
        binding = FloorItemHolderArticleBinding.bind(itemView)
        binding.rlImg.setRatio(1.5f)
        binding.tvTitle.text = mData.list_title
        if (mData.list_pic==null||mData.list_pic!!.isEmpty()) {
            // Both branches set the height explicitly because holders are recycled. Without this,
            // a holder last bound with an image would keep 85dp for a text-only row.
            binding.container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rlImg.visibility = View.GONE
        }else{
            // While loading and on failure, bg_floor_ph_32 is shown. The loaded image gets corners
            // rounded with radius 6 by RoundedCornersTransform.
            ImageLoader.with(binding.ivImg)
                .load(mData.list_pic)
                .placeholder(R.mipmap.bg_floor_ph_32)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.bg_floor_ph_32)
                .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(binding.ivImg.context, 6)))
                .into(binding.ivImg)
            binding.rlImg.visibility = View.VISIBLE
            binding.container.layoutParams.height = DensityUtils.dpToPx(85f)
        }

        // Required because layoutParams.height was changed in place rather than reassigned, so the
        // view would not re-measure on its own.
        binding.container.requestLayout()
    }
}
