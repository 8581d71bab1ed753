/*
 * Shows the second floor's content list: a RecyclerView fed by FloorAdapter, with a back header, a
 * blank footer, a loading indicator and an empty state. setData builds the adapter on its first
 * call, then picks the loading, content or empty views based on the bean's component_list. Close
 * requests from the header's back text and from the over-scroll container both go out through
 * listener.onClose.
 */
package com.selrovel.daily.list.widget.floor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.HomeFloorBean
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.ModuleNewsFloorDetailBinding
import com.selrovel.daily.list.widget.OverScrollLayout
import com.selrovel.daily.list.widget.floor.item.FloorAdapter

/**
 * describe: 下拉内页内容
 */
open class FloorDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Last bean given to setData, including null.
     */
    var bean: HomeFloorBean? = null
    /**
     * Created by the first setData call, so it stays null until data arrives.
     */
    var adapter: FloorAdapter? = null
    var isScrollBottom = false
    open lateinit var mBinding: ModuleNewsFloorDetailBinding
    var listener: FloorDetailListener? = null

    init {
        initView()
    }

    /**
     * True when visible extent plus offset reaches the range, e.g. 800 + 1200 >= 2000; a null view
     * counts as not at the bottom.
     */
    private fun isSlideToBottom(rv: RecyclerView?): Boolean {
        if (rv == null) {
            return false
        }
        if (rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange()) {
            return true
        }
        return false
    }

    fun initView() {
        // Inflated without a parent and then added at match-parent size, so this call sets the
        // root's layout params.
        val view = inflate(context, R.layout.module_news_floor_detail, null)
        mBinding = ModuleNewsFloorDetailBinding.bind(view)
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.rvFloor.layoutManager = LinearLayoutManager(context)
        mBinding.rvFloor.isFocusableInTouchMode = false
        // An over-scroll close is forwarded to the listener, and scroll distances are ignored.
        mBinding.rlEmpty.setScrollListener(object : OverScrollLayout.ScrollListener {
            override fun onClose() {
                listener?.onClose()
            }

            override fun onScroll(dy: Int) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back text in the header: closes first, then logs event 840003 with action "左上角".
            R.id.tv_back -> {
                listener?.onClose()
                Analytics.AnalyticsBuilder(
                    context,
                    "840003",
                    "点击回到首页",
                    false
                ).setEventName("点击回到首页").setAction("左上角").setPageType("内页").build()
                    .send()
            }
            else -> {}
        }
    }

    fun setData(bean: HomeFloorBean?) {
        // First call only: adds a back header and a blank, screen-wide, 38dp footer, then attaches
        // the adapter.
        if (adapter == null) {
            adapter = FloorAdapter(mBinding.rvFloor, null)
            val view: View = inflate(context, R.layout.floor_header_back, null)
            val textView: TextView = view.findViewById<View>(R.id.tv_back) as TextView
            textView.setOnClickListener(this)
            adapter!!.addHeaderView(view)
            val footView = View(context)
            val height = DensityUtils.dp(38.0f)
            val width = DensityUtils.screenWidth()
            footView.layoutParams = ViewGroup.LayoutParams(width, height)
            adapter!!.addFooterView(footView)
            mBinding.rvFloor.adapter = adapter
        }
        mBinding.empty.container.visibility = GONE
        this.bean = bean
        // Loading case: shown when the adapter holds no data and the bean has no component_list,
        // null bean included.
        if (adapter?.data == null && bean?.component_list == null) {
            mBinding.tvLoadingHint.text = "加载中"
            ImageLoader.with(mBinding.ivEmpty).load(R.mipmap.ic_floor_loading)
                .into(mBinding.ivEmpty)
            mBinding.ivEmpty.visibility = VISIBLE
            mBinding.tvLoadingHint.visibility = VISIBLE
        } else {
            mBinding.ivEmpty.visibility = GONE
            mBinding.tvLoadingHint.visibility = GONE
        }
        // The content case needs a non-empty list. Otherwise, for a null bean, a null list or an
        // empty list, the empty container is shown, the adapter is cleared and the hint text is
        // blanked.
        if (bean != null && bean.component_list != null && !bean.component_list!!.isEmpty()) {
            mBinding.ivEmpty.visibility = GONE
            mBinding.tvLoadingHint.visibility = GONE
            this.adapter!!.setData(bean.component_list)
            adapter!!.notifyDataSetChanged()
        } else {
            mBinding.empty.container.visibility = VISIBLE
            adapter?.setData(null)
            mBinding.tvLoadingHint.text = ""
            ImageLoader.with(mBinding.ivEmpty).load("").into(
                mBinding.ivEmpty
            )
            // empty_state can override the hint text and the picture separately; a part that is
            // missing or empty keeps whatever was shown before.
            if (bean != null && bean.empty_state != null) {
                val emptyState = bean.empty_state
                if (!emptyState?.tip_text.isNullOrEmpty()) {
                    mBinding.empty.emptyHint.text = emptyState?.tip_text
                }
                if (!emptyState?.pic_url.isNullOrEmpty()) {
                    ImageLoader.with(mBinding.ivEmpty).load(emptyState?.pic_url)
                        .fallback(R.mipmap.ic_floor_empty)
                        .error(R.mipmap.ic_floor_empty)
                        .into(mBinding.empty.emptyLogo)
                }
            }
            mBinding.ivEmpty.visibility = VISIBLE
            mBinding.tvLoadingHint.visibility = VISIBLE
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Has the same effect as assigning listener directly.
     */
    fun setFloorDetailListener(listener: FloorDetailListener?) {
        this.listener = listener
    }


}
