/*
 * Builds the pulled-down second-floor page: a refresh hint area with a loading icon and state
 * text, a floor tip and logo, an embedded FloorDetailView with the content list, and a bottom back
 * button. The hint methods switch between the refresh hint and the floor hint, and swap the icon
 * between its static and animated drawables. showSecondFloor and hideFloorView switch the layout
 * between the open floor and the pull-refresh state. Close requests from the back button or the
 * detail view go out through FloorStatusListener.onFloorClose. Every constructor calls initView
 * before anything else, because binding is lateinit.
 */
package com.selrovel.daily.list.widget.floor

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.HomeFloorBean
import com.selrovel.core.common.glide.ImageLoader
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.ModuleNewsFloorContentBinding

/**
 * describe: 首页下拉内页
 */
open class FloorContentView : ConstraintLayout, View.OnClickListener {
    /**
     * Assigned only in initView, so reading it before initView has run throws.
     */
    open lateinit var binding: ModuleNewsFloorContentBinding

    /**
     * Replaced only by non-empty second_info, so an earlier tip survives data that lacks one.
     */
    var floorTip = ""
    /**
     * Used only by setFloorText for automatic pulls, and only when it is non-empty; otherwise
     * floorTip is shown.
     */
    var floorTipAutoPull = ""
    /**
     * Logo URL from the last setFloorData call; the image loads only when this is non-empty.
     */
    var floorIcon = ""
    /**
     * Text that showOnRefreshingStatus puts in tvState; it starts as HINT_LOADING_DEFAULT.
     */
    var refreshingHint = HINT_LOADING_DEFAULT

    /**
     * Animated icon, switched between light and dark variants by setLightMode.
     */
    @DrawableRes
    private var mLoadingAnimationRes = R.mipmap.module_biz_loading_white

    /**
     * Static icon used by every hint state except refreshing.
     */
    @DrawableRes
    private var mLoadingStaticRes = R.mipmap.module_biz_loading_static_white
    var listener: FloorStatusListener? = null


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

    /**
     * Constructor for creating the view in code with a listener that receives onFloorShow and
     * onFloorClose.
     */
    constructor(context: Context, listener: FloorStatusListener) : super(context) {
        this.listener = listener
        initView()
    }

    /**
     * Returns true only when the view's context is an Activity that is finishing or destroyed; a
     * null view or a non-Activity context returns false, so loading goes ahead.
     */
    private fun checkActivityDestroy(view: View?): Boolean {
        if (view != null && view.context is Activity) {
            val activity = view.context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                return true
            }
        }
        return false
    }

    private fun setImageAnimation() {
        if (checkActivityDestroy(binding.ivMap)) {
            return
        }
        ImageLoader.with(binding.ivMap)
            .load(mLoadingAnimationRes)
            .into(binding.ivMap)
    }

    /**
     * Restores pull-refresh mode: sets the detail view's 25dp bottom margin back, shows the pull
     * area, hides the back button, and rewinds the list and its over-scroll container so the next
     * opening starts at the top.
     */
    open fun hideFloorView() {
        val layoutParams = binding.floorDetail.layoutParams as LayoutParams
        layoutParams.bottomMargin = DensityUtils.dp(25.0f)
        binding.clPullRefresh.visibility = VISIBLE
        binding.bottomBack.visibility = GONE


        binding.floorDetail.mBinding.rvFloor.scrollToPosition(0)
        binding.floorDetail.mBinding.rlEmpty.resetIfOverScrolled()
    }

    /**
     * Only notifies the listener and does not change the layout; with no listener, nothing
     * happens.
     */
    open fun hideSecondFloor() {
        listener?.let {
            it.onFloorClose()
        }

    }

    fun initView() {
        // Inflating with this view as root attaches the layout's children directly to this
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.module_news_floor_content, this)
        binding = ModuleNewsFloorContentBinding.bind(view)
        binding.bottomBack.setOnClickListener(this)
        // Close requests from the detail view, from its back header or its over-scroll close, go
        // through the same path as the bottom button.
        binding.floorDetail.listener = object : FloorDetailListener {
            override fun onClose() {
                hideSecondFloor()
            }

        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.bottomBack.id -> {
                // Logs event 840003 with action "底部" before closing; FloorDetailView logs the same
                // id with action "左上角".
                Analytics.AnalyticsBuilder(
                    context,
                    "840003",
                    "点击回到首页",
                    false
                ).setEventName("点击回到首页").setAction("底部")
                    .setPageType("内页").build().send()
                hideSecondFloor()
            }
        }
    }

    /**
     * 内容区域透明度变化
     *
     * @param process 透明度
     */
    open fun onFloorScroll(process: Float) {
        // process is used directly as the alpha of rlEmpty: 0 is fully transparent and 1 is fully
        // opaque.
        binding.rlEmpty.alpha = process
    }

    /**
     * 开启流程之前 隐藏
     */
    open fun prepareAnim() {
        binding.bottomBack.visibility = GONE
    }

    /**
     * Idle pull state: static icon, pull prompt, refresh hint shown and floor hint hidden.
     */
    fun resetHintStatus() {
        setImageStatic()
        binding.tvState.text = "下拉可以刷新"
        binding.clRefreshHint.visibility = VISIBLE
        binding.clFloorRefreshHint.visibility = GONE
    }

    /**
     * Returns early while the Activity is going away, and then the detail view is not updated
     * either. A null data keeps the previous tip and logo but still passes null on, so the detail
     * view shows its empty state.
     */
    fun setFloorData(data: HomeFloorBean?) {
        if (checkActivityDestroy(binding.ivLogo)) {
            return
        }
        data?.let {
            // Unlike the two tips, the logo URL is replaced by any non-null data.
            floorIcon = data.logo_url.toString()
            if (!data.second_info.isNullOrEmpty()) {
                floorTip = data.second_info.toString()
            }
            if (!data.tip_info.isNullOrEmpty()) {
                floorTipAutoPull = data.tip_info.toString()
            }
        }
        if (floorIcon.isNotEmpty()) {
            ImageLoader.with(binding.ivLogo)
                .load(floorIcon)
                .error(R.mipmap.ic_floor_default_logo)
                .into(binding.ivLogo)
        }
        if (floorTip.isNotEmpty()) {
            binding.tvFloorTip.text = floorTip
        }
        binding.floorDetail.setData(data)
    }

    /**
     * 设置底部提示文字
     *
     * @param isAutoPull 是否为自动上拉
     */
    open fun setFloorText(isAutoPull: Boolean) {
        // Example: an automatic pull with an empty floorTipAutoPull shows floorTip instead.
        binding.tvFloorTip.text =
            if (isAutoPull && floorTipAutoPull.isNotEmpty()) floorTipAutoPull else floorTip
    }

    fun setImageStatic() {
        if (checkActivityDestroy(binding.ivMap)) {
            return
        }
        ImageLoader.with(binding.ivMap)
            .load(mLoadingStaticRes)
            .into(binding.ivMap)
    }

    @Deprecated("夜间模式未启用")
    fun setLightMode(isLight: Boolean) {
        if (isLight) {
            mLoadingAnimationRes = R.mipmap.module_biz_loading_white
            mLoadingStaticRes = R.mipmap.module_biz_loading_static_white
            binding.tvState.setTextColor(DensityUtils.context().resources.getColor(R.color._ffffff))
        } else {
            mLoadingAnimationRes = R.mipmap.module_biz_loading_dark
            mLoadingStaticRes = R.mipmap.module_biz_loading_static_dark
            binding.tvState.setTextColor(DensityUtils.context().resources.getColor(R.color._a5a5a5))
        }
        // Reloads the icon at once so the new static variant appears without waiting for a state
        // change.
        setImageStatic()
    }

    /**
     * Unlike the other status methods, this one leaves the icon and state text as they are and
     * only swaps the containers.
     */
    fun showFloorHintStatus() {
        binding.clRefreshHint.visibility = GONE
        binding.clFloorRefreshHint.visibility = VISIBLE
    }

    /**
     * The only state that plays the animated icon.
     */
    fun showOnRefreshingStatus() {
        setImageAnimation()
        binding.tvState.text = refreshingHint
        binding.clRefreshHint.visibility = VISIBLE
        binding.clFloorRefreshHint.visibility = GONE
    }

    /**
     * Same layout as resetHintStatus, with the release prompt as text.
     */
    fun showRefreshHintStatus() {
        setImageStatic()
        binding.tvState.text = "松开立即刷新"
        binding.clRefreshHint.visibility = VISIBLE
        binding.clFloorRefreshHint.visibility = GONE
    }

    /**
     * Notifies the listener first, then hides the pull area, shows the back button and sets the
     * detail view's bottom margin to 0; hideFloorView undoes these steps. Event 840002 is logged
     * on every call.
     */
    fun showSecondFloor() {
        listener?.let {
            it.onFloorShow()
        }
        //初始化
        binding.clPullRefresh.visibility = GONE
        binding.bottomBack.visibility = VISIBLE
        val layoutParams = binding.floorDetail.layoutParams as LayoutParams
        layoutParams.bottomMargin = DensityUtils.dp(0.0f)
        Analytics.AnalyticsBuilder(
            context,
            "840002",
            "下拉进入内页",
            false
        ).setEventName("下拉进入内页").setPageType("首页").build()
            .send()
    }

    /**
     * Refreshing texts with no dots, two dots and three dots, which callers can assign to
     * refreshingHint.
     */
    companion object {
        const val HINT_LOADING = "正在刷新中.."
        const val HINT_LOADING2 = "正在刷新中..."
        const val HINT_LOADING_DEFAULT = "正在刷新中"
    }

}
