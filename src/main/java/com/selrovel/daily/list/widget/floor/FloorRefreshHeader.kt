/*
 * Drives a pull-down gesture on the home page that can either start a list refresh or open a
 * full-screen "floor" view layered over the activity. Touch events arrive in dispatchTouchAction,
 * which shifts three things together: the page root view, the floor content view and the header
 * background height. Releasing the finger calls autoRecovery, which springs everything to rest, to
 * the refresh height or to the full floor position. The app-wide singleton keeps all state: the
 * current page, the offsets and a shared animation duration. setCurrentFragment must bind a page
 * before any gesture does anything.
 */
package com.selrovel.daily.list.widget.floor

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import cn.torvavel.news.biz.core.data.floor.HomeFloorBean
import cn.torvavel.news.biz.core.db.SettingManager
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable
import com.obribex.dailyplayer.manager.DailyBannerPlayManager
import com.torvavel.news.location.LocationManager
import android.app.Activity
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.task.FloorQueryTask
import com.selrovel.daily.list.utils.isYesterdayOnceMore
import lib.core.api.callback.ResultCallback
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * 首页二跳管理
 */
open class FloorRefreshHeader private constructor() : FloorStatusListener {
    /**
     * Root view of the current page. It is scrolled to negative Y values to push the content down
     * while the header is pulled, and its scrollY decides isOnFloor, interception and the return
     * value of dispatchTouchAction.
     */
    var fragmentRootView: View? = null
    /**
     * Header background whose layout height grows with the pull distance, starting from
     * originHomeBgHeight.
     */
    var homeImageBg: View? = null

    var homeFloorBean: HomeFloorBean? = null
    /**
     * Holds the last spring animation. animChangeHeight and forceStopRefresh cancel it;
     * animTipChangeHeight stores its own animator here after starting it.
     */
    var animator: ValueAnimator? = null
    open var refreshing = false//是否正在刷新
    var floorContentView: FloorContentView? = null
    /**
     * Resting scrollY of the floor view, set in addFloorView as measuredHeight - bottomHeight (for
     * example 2000 - 150 = 1850). scrollDistance is measured from it, and reaching it means the
     * floor is fully shown.
     */
    var refreshOriginScroll_Y = 0 //需要滚到的顶部位置
    /**
     * Background height at rest: 270/375 of the screen width, so a 1080 px wide screen gives 777
     * px.
     */
    var originHomeBgHeight = (DensityUtils.getScreenWidth() * 270f / 375f).toInt()
    open var startTouching = false//开始滚动了才能刷新
    val NO_VALUE = 0
    /**
     * Last touch coordinates, truncated to Int. Each move computes its delta from them, so they
     * are updated after every handled event.
     */
    var lastX = NO_VALUE
    var lastY = NO_VALUE
    open var canScrollToFloor = true//能不能滚动到二跳
    /**
     * Guards judgeFloorNeedShow so its check runs only once for the singleton. It is set before
     * the other conditions are checked, so a check that skips the tip is not repeated later.
     */
    var isInitShow = false//是否已做过初始化判断
    /**
     * Subtracted from the root's measured height when computing refreshOriginScroll_Y.
     */
    open var bottomHeight = 0
    open var homeFragment: HomeFloorInterface? = null


    var homeFloorTag: HomeFloorTag? = null//首页提供功能的fragment

    /**
     * Receives onRefresh when a pull or autoRefresh starts a refresh. setCurrentFragment sets it
     * to the current page tag.
     */
    private var mListener: RecyclerScrollable? = null
    open var isOnRefreshPage=true//当前页面是否能刷新
    open var isCanShowFloor=true//能否显示二跳

    //初始化的判断
    fun judgeFloorNeedShow(homeFloorBean: HomeFloorBean?) {
        // Null data or an earlier call ends the method at once.
        if (homeFloorBean == null || isInitShow) return
        isInitShow = true
        // The tip needs the bean's auto switch on, floor display allowed, and an app start that is
        // not the first one.
        if (homeFloorBean.auto_second_switch && isCanShowFloor && !SettingManager.getInstance().isAppFirstStart) {
            if (isOnRefreshPage) {
                val lastFloorTipShowTime =
                    SettingManager.getInstance().lastFloorTipShowTime
                // A stored time of 0 means the tip was never shown, so it is shown and the time is
                // recorded.
                if (lastFloorTipShowTime == 0L) {
                    showFloorTip(true)
                    SettingManager.getInstance()
                        .setLastFloorTipShowTime(System.currentTimeMillis())
                } else {
                    val lastTipDate = Date(lastFloorTipShowTime)
                    val now = Date()
                    // The tip repeats only when isYesterdayOnceMore returns a value of at least 0
                    // and the bean's tip type is the every-day type. Any other type shows the tip
                    // only for the first recorded time.
                    val day = isYesterdayOnceMore(lastTipDate, now)
                    if (day >= 0) {
                        if (homeFloorBean.tip_times_type == TIP_FLOOR_TIME_EVERYDAY) {
                            showFloorTip(true)
                            SettingManager.getInstance()
                                .setLastFloorTipShowTime(System.currentTimeMillis())
                        }
                    }
                }
            }
        } else {
            // On the first app start no tip is shown; the first-start setting is only updated, so
            // a later start can show the tip.
            if (SettingManager.getInstance().isAppFirstStart) {
                SettingManager.getInstance().setAppFirstStart()
            }
        }
    }

    /**
     * 事件派发
     */
    fun dispatchTouchAction(event: MotionEvent?): Boolean {
        // Called on every event so the floor view is created as soon as the root view has been
        // measured.
        addFloorView()
        // Gestures are handled only on a refresh-enabled page while the floor is closed; otherwise
        // the event is reported as not handled.
        if (isOnRefreshPage && !isOnFloor()) {
            if (event != null && fragmentRootView != null) {
                val y: Float = event.y
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startTouching = true
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        if (isScrollIntercepted(false)) {
                            autoRecovery()
                        }
                        startTouching = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The first move after the flag was cleared only arms tracking, because
                        // lastX and lastY may still hold coordinates from an earlier gesture.
                        if (!startTouching) {
                            startTouching = true
                        } else {
                            floorContentView?.setFloorText(false)
                            val dy = y - lastY
                            val dx = event.x - lastX
                            // Moves are ignored unless |dy| is strictly greater than |dx|, so a
                            // 45-degree move counts as horizontal.
                            if (isScrollVertical(dx, dy)) {
                                homeFragment?.setNewsVideoFloatContentGone()
                                // A downward move of more than 10 px pulls the header open.
                                if (dy > MIN_SCROLL_DISTANCE) {
                                    if (isScrollIntercepted(false)) {
                                        // The drag is halved: a finger move of 40 px shifts the
                                        // views by 20 px.
                                        val dampedOperation = dampedOperation(dy)
                                        disposeFloorTip()
                                        scrollTo(dampedOperation)
                                        //列表滚动到顶部
                                        homeFloorTag?.scrollToPosition(0)
                                    }
                                } else if (dy < -MIN_SCROLL_DISTANCE) {
                                    // Pushing up during a refresh first cancels the running spring
                                    // animation.
                                    if (refreshing) {
                                        forceStopRefresh()
                                    }
                                    // The upward shift is clamped so the distance cannot go below
                                    // zero: with scrollDistance 12 and dy -40, the result is
                                    // max(-20, -12) = -12.
                                    val dampedOperation = maxOf(dampedOperation(dy), -scrollDistance.toFloat())
                                    // Upward moves are taken only while the root view is still
                                    // scrolled away from 0.
                                    if (isScrollIntercepted(true)) {
                                        disposeFloorTip()
                                        scrollTo(dampedOperation)
                                        //列表滚动到顶部
                                        homeFloorTag?.scrollToPosition(0)
                                    }
                                }
                            }
                        }
                    }
                }
                lastX = event.x.toInt()
                lastY = y.toInt()//每次都记录当前最后坐标
            }
            //引导动画之后拦截一次事件
            if (isFloorAnimTiped) {
                isFloorAnimTiped = false
                return true
            }
            // The method returns false while the root is scrolled and true when it rests at
            // scrollY 0.
            fragmentRootView?.apply {
                if (scrollY != 0) return false
            }
            return true
        }
        return false
    }

    /**
     * 设置当前页面是否能刷新
     */
    fun setCanRefresh(canRefresh: Boolean) {
        this.isOnRefreshPage = canRefresh
        // Clears tracking so the next move re-arms it instead of using a delta from before the
        // switch.
        startTouching = false
    }

    /**
     * 每个fragment切换才可以直接调用这个
     */
    open fun setCurrentFragment(homeFloorTag: HomeFloorTag?) {
        // Rebinds everything to the new page: its root view, its refresh listener and the floor
        // view. The floor view is then moved back to its resting position and the second floor is
        // hidden.
        this.fragmentRootView = homeFloorTag?.getItemRootView()
        this.homeFloorTag = homeFloorTag
        setOnRefreshListener(homeFloorTag)
        addFloorView()
        resetFloorContentView()//直接移动到指定位置
        hideSecondFloor()//隐藏滑动的二跳view
    }

    fun setFloorHint() {
        // Hints update only when not refreshing and a page is bound.
        if (!refreshing && fragmentRootView != null) {
            // The floor threshold is checked first, so a distance past both thresholds shows the
            // floor hint.
            if (scrollDistance >= MIN_SCROLL_FLOOR) {//滚动到二跳
                floorContentView?.showFloorHintStatus()
            } else if (scrollDistance >= MIN_SCROLL_REFRESH) {//滚动到刷新
                floorContentView?.showRefreshHintStatus()
            } else {
                floorContentView?.resetHintStatus()
            }
        }
    }

    /**
     * 松手时判断回弹到哪里
     */
    fun autoRecovery() {

        // Called on finger release. Nothing was pulled if the distance is 0. Every branch below
        // runs only when the floor view exists.
        if (scrollDistance == 0) return
        floorContentView?.apply {
            //如果是刷新
            if (scrollDistance >= MIN_SCROLL_REFRESH) {
                // The floor threshold wins over refresh. If the floor opens, the refresh branch is
                // skipped.
                if (isCanRefresh2Floor()) return//回弹到二跳
                // Past the 50 dp refresh threshold, the header springs back to the lower 30 dp
                // resting height while the refresh runs.
                animChangeHeight(scrollDistance, SCROLL_REFRESH_HEIGHT)
                refreshing = true
                mListener?.onRefresh()
                showOnRefreshingStatus()
                // Every pull-to-refresh also re-requests floor data for the last stored city.
                requestFloorDetail(SettingManager.getInstance().lastFloorCity)
            } else {
                animChangeHeight(scrollDistance, 0)
            }
        }
    }

    /**
     * 设置刷新监听
     */
    fun setOnRefreshListener(mListener: RecyclerScrollable?) {
        this.mListener = mListener
    }

    /**
     * 是否可以刷新进入二跳
     */
    private fun isCanRefresh2Floor(): Boolean {
        // Opens the floor only when allowed and the distance reaches MIN_SCROLL_FLOOR, which is
        // 20% of the screen height (for example 480 px on a 2400 px screen) or 170 dp if the
        // height reads 0.
        if (canScrollToFloor && scrollDistance >= MIN_SCROLL_FLOOR) {
            requestFloorDetail(SettingManager.getInstance().lastFloorCity)
            // Animates all the way to refreshOriginScroll_Y, so isOnFloor is true when it ends and
            // the end callback shows the second floor.
            animChangeHeight(scrollDistance, refreshOriginScroll_Y)
            return true
        }
        return false
    }

    /**
     * 动画回弹到指定高度
     */
    private fun animChangeHeight(current: Int, end: Int) {
        // Cancelling a running ValueAnimator fires its cancel callback and then its end callback,
        // so the old animation resets isAnim and the duration before the new one starts.
        animator?.cancel()
        // Start and end both at 0 need no animation; the views are reset directly with the default
        // duration restored.
        if (current == end && current == 0) {
            animDuration = REFRESH_RECOVERY_DURATION
            scrollTo(0f)
            return
        }
        // Each frame sets absolute positions from the animated value: root scrollY = -value,
        // background = originHomeBgHeight + value, floor scrollY = origin - value. This makes
        // scrollDistance equal to value.
        animator = ValueAnimator.ofInt(current, end)
        animator?.duration = animDuration
        animator?.addUpdateListener {
            val value = it.animatedValue as Int
            fragmentRootView?.scrollTo(0, -value)
            homeImageBg?.layoutParams?.height = originHomeBgHeight + value
            homeImageBg?.layoutParams = homeImageBg?.layoutParams
            floorContentView?.scrollTo(0, refreshOriginScroll_Y - value)
            // Progress fraction relative to the 30 dp refresh height, for example 0.5 when the
            // distance is half of it. It can exceed 1 while the floor opens.
            floorContentView?.onFloorScroll(scrollDistance / SCROLL_REFRESH_HEIGHT.toFloat())//更新刷新回弹动画
            if (scrollDistance > MIN_SCROLL_DISTANCE) {
                floorContentView?.visibility = View.VISIBLE
            } else {
                floorContentView?.visibility = View.GONE
            }
            setFloorHint()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // animDuration is shared through the companion object, so it is reset to 200 ms
                // after every run. A 600 ms close therefore applies to one animation only.
                animDuration = REFRESH_RECOVERY_DURATION
                isAnim = false
                // The final position decides whether the second floor is shown or the floor view
                // is hidden.
                if (isOnFloor()) {
                    floorContentView?.showSecondFloor()
                } else {
                    floorContentView?.hideFloorView()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                animDuration = REFRESH_RECOVERY_DURATION
                isAnim = false
            }

            override fun onAnimationStart(animation: Animator) {
                isAnim = true
                floorContentView?.prepareAnim()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator?.start()
    }

    private fun resetFloorContentView() {
        // Puts the floor view at its resting scroll, making scrollDistance 0.
        floorContentView?.scrollTo(0, refreshOriginScroll_Y)
    }

    private fun scrollTo(value: Float) {
        // A value of exactly 0 is a full reset to rest. Any other value is a relative shift
        // applied on top of the current state.
        if (value == 0f) {
            floorContentView?.apply {
                fragmentRootView?.scrollTo(0, 0)
                onFloorScroll(0f)
                homeImageBg?.layoutParams?.height = originHomeBgHeight
                homeImageBg?.layoutParams = homeImageBg?.layoutParams
                floorContentView?.scrollTo(0, refreshOriginScroll_Y)
                visibility = View.GONE
            }
        } else {
            // Scrolling by the negated value moves both views' content down by the drag amount.
            // Truncation toward zero means 20.6 shifts by 20.
            fragmentRootView?.scrollBy(0, (-value).toInt())
            floorContentView?.scrollBy(0, (-value).toInt())
            floorContentView?.onFloorScroll(scrollDistance / SCROLL_REFRESH_HEIGHT.toFloat())//更新刷新回弹动画
            homeImageBg?.apply {
                this.layoutParams?.let {
                    // The background grows by the same truncated amount, so it stays aligned with
                    // the shifted root view.
                    it.height += value.toInt()
                    homeImageBg?.layoutParams = it
                }
            }
            if (scrollDistance > MIN_SCROLL_DISTANCE) {
                floorContentView?.visibility = View.VISIBLE
            } else {
                floorContentView?.visibility = View.GONE
            }
        }
        setFloorHint()
    }

    /**
     * 阻尼运算
     */
    private fun dampedOperation(value: Float): Float {
        // Halves each movement, giving a fixed 2:1 ratio between finger travel and header travel.
        return value * 0.5f//简单阻尼运算
    }


    /**
     * 判断滚动方向是否纵向
     */
    private fun isScrollVertical(deltaX: Float, deltaY: Float): Boolean {
        // Compares absolute deltas; equal deltas count as not vertical.
        return abs(deltaX) < abs(deltaY)
    }

    /**
     * 滑动操作是否可以拦截
     */
    private fun isScrollIntercepted(isScrollUp: Boolean): Boolean {
        // With no page bound, refresh is treated as allowed.
        val canRefresh = homeFloorTag?.isCanRefresh() ?: true
        // A downward pull on a page that cannot refresh, or any upward push, is taken only while
        // the root is scrolled away from 0.
        if (!canRefresh || isScrollUp) {
            //列表在顶部时不拦截
            if (fragmentRootView?.scrollY == 0) return false
        }
        return true
    }

    /**
     * 添加二跳视图
     */
    fun addFloorView() {
        // Falls back to the page tag's root view when none is bound, for example after onDestroy
        // cleared it.
        if (fragmentRootView == null) {
            fragmentRootView = homeFloorTag?.getItemRootView()
        }
        fragmentRootView?.apply {
            if (context is Activity) {
                // Before layout the height is 0 and refreshOriginScroll_Y would be wrong, so the
                // method waits for a later call.
                if (measuredHeight == 0) return//需要测量完成
                val activity = (context as Activity).findViewById<View>(R.id.container)
                if (activity is FloorDispatchFrameLayout) {
                    // Recomputed on every call, so changes to bottomHeight or to the root's height
                    // take effect.
                    refreshOriginScroll_Y = measuredHeight - bottomHeight
                    // The floor view is created once per container. It is pre-scrolled to the
                    // resting offset and hidden so that scrollDistance starts at 0.
                    if (activity.floor_view == null) {
                        val floorContentView =
                            FloorContentView(
                                context,
                                this@FloorRefreshHeader
                            )//直接添加到activity
                        activity.addFloor(floorContentView)
                        activity.floor_view?.let {
                            it.scrollBy(
                                0,
                                refreshOriginScroll_Y
                            )//默认初始化的时候滚动到指定位置，需要refreshOriginScroll_Y
                            this@FloorRefreshHeader.floorContentView = it
                            it.visibility = View.GONE
                        }
                    } else {
                        // When the container already has a floor view, the container is only
                        // notified to update it.
                        activity.notifyFloorContent()
                    }
                }
            }
        }

    }

    /**
     * 获取滚动的距离
     */
    val scrollDistance: Int
        get() {
            // Returns 0 without a floor view. Otherwise it is resting offset minus current scroll:
            // 1850 - 1790 = 60 px pulled.
            val view = floorContentView ?: return 0
            return refreshOriginScroll_Y - view.scrollY
        }

    /**
     * 是否已在二跳状态
     */
    open fun isOnFloor(): Boolean {
        fragmentRootView?.apply {
            // The floor counts as open when the root's scroll magnitude reaches the resting
            // offset. An unset offset (0) always means closed.
            if (refreshOriginScroll_Y > 0) {
                return abs(fragmentRootView?.scrollY ?: return false) >= refreshOriginScroll_Y
            }
        }
        return false
    }

    /**
     * 显示引导二跳动画，isShow为false时3秒后收起
     */
    private fun showFloorTip(isShow: Boolean) {
        // When a page root is missing, it and the floor view are rebuilt before animating.
        if (isShow) {
            if (fragmentRootView == null) {
                fragmentRootView = homeFloorTag?.getItemRootView()
                addFloorView()
                resetFloorContentView()
            }
            floorContentView?.apply {
                homeFloorTag?.scrollToPosition(0)
                setFloorText(true)
                animDuration = REFRESH_RECOVERY_DURATION
                // The tip pulls the header open to the 30 dp refresh height, showing the floor
                // hint on every frame.
                animTipChangeHeight(scrollDistance, SCROLL_REFRESH_HEIGHT)
                // Makes dispatchTouchAction report the next event as handled.
                isFloorAnimTiped = true//引导二跳的动画需要拦截dispatchTouchAction事件
            }
        } else {
            // The close step waits 3 s, then springs back to 0 on the main thread. The disposable
            // lets a user drag cancel it through disposeFloorTip.
            floorTipDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    //隐藏动画
                    if (fragmentRootView == null) {
                        fragmentRootView = homeFloorTag?.getItemRootView()
                        addFloorView()
                        resetFloorContentView()
                    }
                    floorContentView?.apply {
                        homeFloorTag?.scrollToPosition(0)
                        setFloorText(true)
                        animChangeHeight(scrollDistance, 0)
                    }
                }
        }
    }

    var floorTipDisposable: Disposable? = null

    /**
     * 销毁引导二跳的定时器
     */
    private fun disposeFloorTip() {
        // Disposes only a timer that is still pending; calling it again does nothing.
        val disposable = floorTipDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 销毁
     */
    open fun onDestroy() {
        // Cancels the pending tip timer and drops view references. The singleton itself stays, and
        // addFloorView can rebind later from homeFloorTag.
        disposeFloorTip()
        fragmentRootView = null
        homeImageBg = null
        floorContentView = null
    }

    /**
     * 请求二跳数据
     */
    open fun requestFloorDetail(city: String?) {
        // On error the bean is cleared and the floor view receives null data. On success the data
        // is cleaned, stored and passed on, and the one-time tip check runs.
        val task = FloorQueryTask(object : ResultCallback<HomeFloorBean?> {
            override fun onError(errMsg: String?, errorCode: Int) {
                addFloorView()
                homeFloorBean = null
                floorContentView?.setFloorData(homeFloorBean)
            }

            override fun onSuccess(homeFloorBean: HomeFloorBean?) {
                addFloorView()
                clearHomeFloorData(homeFloorBean)
                this@FloorRefreshHeader.homeFloorBean = homeFloorBean
                floorContentView?.let {
                    it.setFloorData(homeFloorBean)
                    // Runs only when the floor view exists; isInitShow still limits the tip check
                    // to one run.
                    judgeFloorNeedShow(homeFloorBean)
                }
            }

            override fun onCancel() {
            }
        })
        // The city comes from the argument, then from the last located city. If both are empty, a
        // GPS location is started and a fixed default city is queried for this request.
        var cityName = city
        if (cityName.isNullOrEmpty()) {
            cityName = LocationManager.getInstance().getaMapLocation()?.city
        }
        if (cityName.isNullOrEmpty()) {
            LocationManager.getInstance().LocationGPS()
        }
        task.exe(if (cityName.isNullOrEmpty()) "杭州" else cityName)
    }

    /**
     * 根据视图 是否有数据来 清洗数据
     */
    private fun clearHomeFloorData(homeFloorBean: HomeFloorBean?) {
        // Returns early on a null bean or a null component list; otherwise the list is edited in
        // place.
        if (homeFloorBean == null || homeFloorBean.component_list == null) return
        var component_list = homeFloorBean.component_list

        var iterator = component_list!!.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()

            // Only column, article and freedom components are checked; components of any other
            // type are always kept.
            if (next.type != "column" && next.type != "article" && next.type != "freedom") {
                continue
            }
            // Removed only when the data exists with an empty list. A null data object or a null
            // list is kept.
            if (next.data != null && next.data!!.list?.isEmpty() == true) {
                iterator.remove()//移除空数据
            }
        }
    }

    fun setRefreshing1(refreshing: Boolean) {
        // Has no effect until the floor view exists.
        if (floorContentView != null) {
            this@FloorRefreshHeader.refreshing = refreshing
            if (refreshing) {
                floorContentView?.showOnRefreshingStatus()
            } else {
                floorContentView?.resetHintStatus()
            }
            // Ending a refresh springs the header back to 0. Starting one changes only the status,
            // not the position.
            if (!refreshing) {
                animChangeHeight(scrollDistance, 0)
            }
        }
    }

    /**
     * 引导二跳动画
     */
    private fun animTipChangeHeight(current: Int, end: Int) {
        // Unlike animChangeHeight, this does not cancel a running animator, does not call
        // onFloorScroll and never resets animDuration when it ends.
        if (current == end && current == 0) {
            scrollTo(0f)
            return
        }
        val animator = ValueAnimator.ofInt(current, end)
        animator.duration = animDuration
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            fragmentRootView?.scrollTo(0, -value)
            homeImageBg?.layoutParams?.height = originHomeBgHeight + value
            homeImageBg?.layoutParams = homeImageBg?.layoutParams
            floorContentView?.scrollTo(0, refreshOriginScroll_Y - value)
            if (scrollDistance > MIN_SCROLL_DISTANCE) {
                floorContentView?.visibility = View.VISIBLE
            } else {
                floorContentView?.visibility = View.GONE
            }
            floorContentView?.showFloorHintStatus()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // When the pull-open tip finishes, the 3 s delayed close is scheduled.
                showFloorTip(false)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
        this.animator = animator
    }

    /**
     * 二跳显示时
     */
    override fun onFloorShow() {
        // When the floor opens, banner playback pauses and a Fragment page is marked not visible
        // to the user.
        DailyBannerPlayManager.instance.onPause()

        homeFloorTag?.let {
            if (it is Fragment) {
                (it as? Fragment)?.apply { userVisibleHint = false }
            }
        }
    }

    /**
     * 主动刷新
     */
    fun autoRefresh() {
        homeFloorTag?.apply {
            this.scrollToPosition(0)
            animChangeHeight(scrollDistance, MIN_SCROLL_REFRESH)
            floorContentView?.apply {
                refreshing = true
                showOnRefreshingStatus()
                mListener?.onRefresh()
            }
        }
    }

    open fun hideSecondFloor() {
        floorContentView?.hideSecondFloor()
    }

    /**
     * 是否正在执行回弹动画
     */
    var isAnim = false
    var isFloorAnimTiped = false//显示tip动画

    /**
     * 二跳隐藏恢复滑动
     */
    override fun onFloorClose() {
        // Restores the page's user-visible hint and closes the floor with the slower 600 ms
        // spring. animChangeHeight's callbacks reset the duration afterwards.
        this.homeFloorTag?.let {
            if (it is Fragment) {
                (it as? Fragment)?.apply { userVisibleHint = true }
            }
        }
        floorContentView?.apply {
            animDuration = FLOOR_CLOSE_DURATION
            animChangeHeight(scrollDistance, 0)
        }
    }

    /**
     * 强行停止刷新动画
     */
    fun forceStopRefresh() {
        // Does nothing when no page is bound. Otherwise it stops the animation where it is and
        // returns the list to the top.
        homeFloorTag?.let {
            animator?.cancel()//强行取消动画
            it.scrollToPosition(0)
        }
    }

    companion object {


        /**
         * One lazily created instance, built under synchronization, is shared by all pages.
         */
        @JvmStatic
        val instance: FloorRefreshHeader by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FloorRefreshHeader()
        }

        /**
         * 下滑多少刷新
         */
        val MIN_SCROLL_REFRESH = DensityUtils.dp2px(50f)

        /**
         * 刷新时停留的高度
         */

        val SCROLL_REFRESH_HEIGHT = DensityUtils.dp2px(30f)

        /**
         * 进入二跳
         */
        val MIN_SCROLL_FLOOR = if (DensityUtils.getScreenHeight() == 0) DensityUtils.dp2px(170f)
        else (DensityUtils.getScreenHeight() * 0.2f).toInt()

        /**
         * Minimum per-event movement in pixels, and the distance below which the floor view is
         * hidden.
         */
        const val MIN_SCROLL_DISTANCE = 10

        const val REFRESH_RECOVERY_DURATION = 200L//刷新回弹

        const val FLOOR_CLOSE_DURATION = 600L//二跳收起回弹

        /**
         * Mutable and shared. Callers set it just before starting an animation, and the animation
         * callbacks restore 200 ms.
         */
        var animDuration = REFRESH_RECOVERY_DURATION


        const val TIP_FLOOR_TIME_ONCE = 1//引导二跳一次

        const val TIP_FLOOR_TIME_EVERYDAY = 2//引导二跳 每日
    }


}
