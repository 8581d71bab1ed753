/*
 * Binds one floor component that shows a web page inside a RecyclerView row, with an optional
 * title and more link. bindView binds the views, fills the title and sets up the WebView with a
 * strategy and JS bridge. It then loads the page, wires a click handler and sizes the height from
 * the data's width and height. The strategy is made once per holder but reads mData each time a
 * URL loads, so it follows whatever data is currently bound.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.nav.Nav
import cn.torvavel.news.biz.core.web.BaseWebJsBridge
import cn.torvavel.news.biz.core.web.WebStrategy
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorHolderIframeBinding

class FloorIframeHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeFloorComponentBean>(
        parent,
        R.layout.floor_holder_iframe
) {
    lateinit var binding: FloorHolderIframeBinding


    /**
     * Created on the first bind and reused on later binds of this holder.
     */
    private var mTMStrategy: WebStrategy? = null

    /**
     * 设置标题
     */
    fun bindTitle(data: HomeFloorComponentBean) {
        binding.titleBinding.titleView.visibility = if (data.title_show) View.VISIBLE else View.GONE
        binding.titleBinding.titleView.text = data.title
        binding.titleBinding.tvMore.visibility = if (data.more_show) View.VISIBLE else View.GONE
        // The listener is set even when the more link is hidden. A tap with an empty more_link
        // does nothing; otherwise it sends the 800005 event and then navigates.
        binding.titleBinding.tvMore.setOnClickListener {
            val url = data.more_link
            if (!url.isNullOrEmpty()) {
                val moreBuilder = Analytics.AnalyticsBuilder(
                        itemView.context,
                        "800005", "点击更多", false
                )
                        .setEventName("点击更多")
                        .setPageType("内页")
                moreBuilder.build().send()
                Nav.fromContext(binding.webContent.context)
                        .to(data.more_link)
            }
        }
    }

    override fun bindView() {
        // Bound again on each bind, so binding is only valid after bindView has run; bindTitle
        // depends on it.
        binding = FloorHolderIframeBinding.bind(itemView)

        bindTitle(mData)

        val data = mData.data
        //①WebView视图
        val mWebView = binding.webContent
        mWebView.setHorizontalScrollBarEnabled(false)
        mWebView.setVerticalScrollBarEnabled(false)
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //②设置WebView的策略
        if (mTMStrategy == null)
            mTMStrategy = object : WebStrategy() {
                // With link_switch on and a non-empty link_url, every URL load is consumed: the
                // 840005 event is sent and returning true stops the WebView from loading it.
                // Navigation happens through the click interface below, not here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String, isRedirect: Boolean): Boolean {
                    val data = mData.data
                    if (data != null && data.link_switch) {
                        val mLinkUrl = data.link_url
                        if (!mLinkUrl.isNullOrEmpty()) {
                            val moreBuilder = Analytics.AnalyticsBuilder(
                                    this@FloorIframeHolder.itemView.context,
                                    "840005", "点击嵌入网址", false
                            )
                                    .setEventName("点击嵌入网址")
                                    .setPageType("内页")
                            moreBuilder.setLinkUrl(data?.link_url)
                            moreBuilder.build().send()
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url, isRedirect)
                }
            }
        // A new JS bridge is attached on every bind, even when the strategy is reused.
        mTMStrategy!!.setJSBridge(BaseWebJsBridge(mWebView))
        mWebView.setStrategy(mTMStrategy)
        //③加载H5视图
        mWebView.loadUrl(data?.ref_ids.orEmpty())

        //WebView点击事件
        if (data != null && data.link_switch) {
            val mLinkUrl = data.link_url
            if (!mLinkUrl.isNullOrEmpty()) {
                // Clearing the interface in the other branches stops a recycled holder from
                // keeping the previous item's link.
                mWebView.setClickInterface {
                    Nav.fromContext(itemView.context)
                            .to(data.link_url)
                }
            } else {
                mWebView.setClickInterface(null)
            }
        } else {
            mWebView.setClickInterface(null)
        }

        // With a 1080px screen and dp2px(30f) returning 90, the width is 990. Data width 320 and
        // height 180 give a ratio of 0.5625 and a height of 556px.
        val widthPixels: Int = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30f)
        // Without data the ratio is 0, and a ratio of 0 leaves the WebView's height unchanged.
        val ratio = if (data != null) data.height.toFloat() / data.width else 0f
        if (ratio != 0f) {
            val layoutParams = mWebView.layoutParams
            layoutParams.height = (widthPixels * ratio).toInt()
            mWebView.layoutParams = layoutParams
        }
    }
}
