/*
 * Binds one column row: a round icon, the title, the latest article title and a subscribe button.
 * Tapping the button on an unsubscribed column sends a subscribe request. On success the item's
 * flag is set, the button refreshes if the holder still shows that item, and an analytics event is
 * sent.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean
import com.obribex.dailyplayer.api.ColumnSubscribeRequest
import com.obribex.dailyplayer.bean.SubscribeResponse
import com.obribex.dailyplayer.ui.widget.ColumnTitleView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorItemHolderColumnBinding

class FloorColumnItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<FloorDetailListBean>(parent, R.layout.floor_item_holder_column) {
    lateinit var binding: FloorItemHolderColumnBinding

    override fun bindView() {
        binding = FloorItemHolderColumnBinding.bind(itemView)

        // The same placeholder image shows while loading and on failure, and the icon is cropped
        // to a circle.
        ImageLoader.with(binding.ivIcon).load(mData.item_pic_url).placeholder(R.mipmap.bg_floor_ph_11).error(R.mipmap.bg_floor_ph_11).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivIcon)

        binding.ivSubscribe.isSelected = mData.subscibe
        // A subscribed column's button is selected and not clickable, so only unsubscribed columns
        // can start a request.
        binding.ivSubscribe.isClickable = !mData.subscibe

        binding.ivSubscribe.setOnClickListener { _ ->
            if (!mData.subscibe)
                doSubscribe(mData)
        }

        binding.tvDetail.text = mData.article_title

        binding.tvTitle.text = mData.item_title
    }

    private fun doSubscribe(item: FloorDetailListBean?) {
        // The request passes !subscibe, which is true here because the click handler calls this
        // only for unsubscribed items; a null item sends nothing.
        item?.let { it ->
            ColumnSubscribeRequest(object : ColumnTitleView.SubscribeCallback(itemView.context, false) {
                override fun onSuccess(baseInnerData: SubscribeResponse) {
                    super.onSuccess(baseInnerData)
                    // This holder only ever sends a subscribe, so success always means subscribed.
                    it.subscibe = true

                    // The holder may be rebound to another item before the response arrives, so
                    // views are updated only when it still shows the subscribed item, while the
                    // item's flag is set either way.
                    if (mData === it) {
                        binding.ivSubscribe.isSelected = it.subscibe
                        binding.ivSubscribe.isClickable = !it.subscibe
                    }

                    // The flag is already true at this point, so the subscribe branch of each
                    // condition is the one taken.
                    Analytics.AnalyticsBuilder(itemView.context, if (it.subscibe) "A0014" else "A0114", "", false)
                            .setEventName(if (it.subscibe) "点击订阅栏目" else "点击取消订阅栏目")
                            .setPageType("内页")
                            .setColumnId(it.ref_id)
                            .setColumnName(it.item_title)
                            .build()
                            .send()
                }
            }).setTag(this).exe(it.ref_id, !it.subscibe)
        }
    }

}
