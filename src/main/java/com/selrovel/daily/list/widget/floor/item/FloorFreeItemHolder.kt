/*
 * Sizes and fills one tile of a free picture-and-text list. The tile width comes from the screen
 * width and the component's list_style, and the picture, optional title, picture scale and a
 * four-column flag go to the tile view.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup
import cn.torvavel.news.biz.core.data.floor.FloorDetailComponent
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.databinding.FloorItemFreeItemHolderBinding

/**
 * parent must not be null, since the !! throws otherwise.
 */
class FloorFreeItemHolder(
        parent: ViewGroup?,
        layoutRes: Int,
        //楼层模块数据
        var floorDetailComponent: FloorDetailComponent?)
    : BaseRecyclerViewHolder<FloorDetailListBean>(parent!!, layoutRes) {
    lateinit var binding: FloorItemFreeItemHolderBinding

    override fun bindView() {
        binding = FloorItemFreeItemHolderBinding.bind(itemView)

        floorDetailComponent?.let { para ->
            val lp = binding.itemView.layoutParams
            // Width is the screen width minus a dp margin, split by column count: on a 1080px
            // screen where dp2px(39F) is 117, style 12 gives (1080 - 117) / 2 = 481.5, truncated
            // to 481. Other styles, or a null component, keep the layout's own width.
            when (para.list_style) {
                //单个
                11 -> lp.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30F)
                //2个
                12 -> lp.width = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(39F)) / 2F).toInt()
                //3个
                13 -> lp.width = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(46F)) / 3F).toInt()
                //4个
                14 -> lp.width = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(30F)) / 4F).toInt()
            }
        }

        // The title is blank unless item_title_show is true, and the last argument is true only
        // for style 14.
        binding.itemView.setFreeContent(
                data?.item_pic_url,
                if (floorDetailComponent?.item_title_show == true) data?.item_title else "",
                floorDetailComponent?.pic_scale,
                floorDetailComponent?.list_style == 14
        )
    }
}
