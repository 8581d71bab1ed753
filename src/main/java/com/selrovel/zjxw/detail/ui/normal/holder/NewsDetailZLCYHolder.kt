/*
 * Binds a ZLCYData item into a detail row. It makes the image view visible inside a callback,
 * loads the item's pic_url into that view through ImageLoader, and opens link_url when the image
 * is tapped.
 */
package com.selrovel.zjxw.detail.ui.normal.holder

import android.view.View
import android.view.ViewGroup
import cn.torvavel.news.biz.core.data.news.ZLCYData
import cn.torvavel.news.biz.core.nav.Nav
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.LayoutHolderZlcyBinding
import io.reactivex.l0.e.a
import io.reactivex.w
import java.util.concurrent.TimeUnit

class NewsDetailZLCYHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ZLCYData>(parent, R.layout.layout_holder_zlcy) {
    var mBinding: LayoutHolderZlcyBinding

    init {
        mBinding = LayoutHolderZlcyBinding.bind(itemView.rootView)
    }

    /**
     * Each bind schedules another visibility callback and replaces the click listener, so
     * rebinding adds no extra listeners.
     */
    override fun bindView() {

        // show the image after a one second delay
        w.e6(1000, TimeUnit.MILLISECONDS).y3(a.b()).b5 {
            mBinding?.image?.visibility = View.VISIBLE
        }
        ImageLoader.k(itemView)
                .j(mData.pic_url)
                .n()
                .n1(mBinding.image)
        // mData is read when the tap happens, so navigation follows the item bound last.
        mBinding.image.setOnClickListener { Nav.fromContext(itemView.context).to(mData.link_url) }
    }
}
