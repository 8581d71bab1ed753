/*
 * Shows the dialog payload's elements as an auto-scrolling card banner with a dot indicator.
 * setMainPageNavDialogBean stores the data and builds the banner. setHomeDialogStateListener must
 * come after it, because it reads navDialogBean and bannerView without null checks. Page-selection
 * and touch callbacks share the touching and currentPosition state: together they stop auto-scroll
 * on the last page and report STATE_PAUSE once the user is not touching. Card clicks report the
 * bullet click, send onStateChanged(0), log analytics and open the tapped article.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.MainPageNavDialogBean;
import cn.torvavel.news.biz.core.task.BulletClickTask;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.OnBannerClickListener;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.ArticleCardAdapter;

/**
 * 首页弹框轮播视图
 */
public class HomeDialogPagerView extends LinearLayout {

    private MainPageNavDialogBean navDialogBean;
    private PageChangeListener stateListener;

    /**
     * Both view fields are filled by ButterKnife.bind in initBanner, through
     * HomeDialogPagerView_ViewBinding.
     */
    @BindView(R2.id.banner_view)
    TouchBannerView bannerView;
    @BindView(R2.id.banner_indicator)
    BannerIndicatorLayout bannerIndicatorLayout;
    private ArticleCardAdapter adapter;
    //是否用户在触摸屏幕
    private boolean touching = false;

    /**
     * Updated only in onPageSelected, so it stays 0 until the first page change.
     */
    private int currentPosition = 0;
    //现在是停留状态
    public static final int STATE_PAUSE = 3;
    /**
     * Counts touch gestures: it goes up by one on each ACTION_DOWN.
     */
    private int touchCount = 0;
    /**
     * Holds the gesture number that was last reported as a swipe. onPageScrolled fires many times
     * during one drag, and this lets it send only one event per gesture. For example, on the third
     * press touchCount becomes 3, the first scroll callback sends the event and stores 3, and
     * later callbacks skip.
     */
    private int[] reportedTouchCount = {0};

    public HomeDialogPagerView(Context context) {
        super(context);
    }

    public HomeDialogPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDialogPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 初始化布局
     */
    private void initBanner() {
        LayoutInflater.from(getContext()).inflate(R.layout.module_news_dialog_home_pager, this);
        // Binding must follow the inflate, or the two annotated views cannot be found.
        ButterKnife.bind(this);

        // With no data, nothing is built: the banner gets no adapter and no listeners.
        if (navDialogBean != null) {
            // The adapter's boolean flag is true only when the payload style is 2.
            adapter = new ArticleCardAdapter(navDialogBean.bullet_result.elements, navDialogBean.bullet_result.style == 2);
            adapter.setOnItemClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The bullet click is reported with the payload id before the dialog is told
                    // to close.
                    new BulletClickTask(null).exe(navDialogBean.bullet_result.id);
                    if (stateListener != null)
                        stateListener.onStateChanged(0);
                    if (navDialogBean.bullet_result != null && navDialogBean.bullet_result.elements != null && !navDialogBean.bullet_result.elements.isEmpty()) {
                        Analytics.create(DensityUtils.getContext(),
                                "200007", "弹框", false)
                                .eventDetail("新闻列表点击")
                                .objectType(ObjectType.C01)
                                .url(adapter.getArticle(position).getUrl())//链接地址
                                .objectName(adapter.getArticle(position).getDoc_title())//标题
                                .newsId(adapter.getArticle(position).getId() + "")//内容id
                                .objectId(adapter.getArticle(position).getMlf_id() + "")//mlfid
                                .objectShortType("C01")//内容类型
                                .build()
                                .send();
                    }
                    // Opens the tapped card's own article at its position, unlike the list view,
                    // which always goes to the element URL.
                    NewsNavigator.openArticle(getContext(), position, adapter.getArticle(position));
                }

            });
            bannerView.setAdapter(adapter);
            bannerView.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (touching && reportedTouchCount[0] != touchCount) {
                        Analytics.create(getContext(),
                                "210016", "弹框", false)
                                .eventDetail("滑动弹框稿件")
                                .build()
                                .send();
                        reportedTouchCount[0] = touchCount;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    // On the last page, auto-scroll stops. STATE_PAUSE is sent here only when no
                    // finger is down; otherwise the ACTION_UP handler sends it when the finger
                    // lifts.
                    if (isLastPage()) {
                        bannerView.setAuto(false);
                        bannerView.stopAutoScroll();
                        if (!touching && stateListener != null)
                            stateListener.onStateChanged(STATE_PAUSE);
                    } else {
                        // Auto-scroll resumes on other pages only when the user is not touching,
                        // so a drag is not fought by the timer.
                        if (!touching) {
                            bannerView.setAuto(true);
                            bannerView.startAutoScroll();
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tracks each gesture for the swipe report, tells the listener about the touch, and
            // defers the last-page pause until the finger is lifted.
            bannerView.setOnTouchInterface(event -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ++touchCount;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {//手指按下到抬起
                    touching = true;
                    if (stateListener != null) {
                        stateListener.onUserTouch();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {//手指抬起
                    touching = false;
                    if (isLastPage()) {
                        if (stateListener != null) {
                            stateListener.onStateChanged(STATE_PAUSE);
                        }
                    }
                }
            });
            bannerIndicatorLayout.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
                @Override
                public View getView(int position, View itemView, ViewGroup parent) {
                    // The dot layout is inflated once per slot, and the passed itemView is reused
                    // when one is given.
                    return itemView == null ? DensityUtils.inflate(R.layout.item_home_dialog_banner_indicator_dot, parent, false) : itemView;
                }

                @Override
                public void onIndicatorScrolled(int position, View itemView, float progress, int nextPosition, View nextView, float nextProgress) {
                }
            });
            bannerIndicatorLayout.setupWithBanner(bannerView);
            // The indicator is hidden when there are zero or one elements, since there is nothing
            // to page through.
            bannerIndicatorLayout.setVisibility(navDialogBean.bullet_result.elements.size() <= 1 ? GONE : VISIBLE);
        }
    }

    private boolean isLastPage() {
        // A single element is always the last page. With 3 elements, the last page is
        // currentPosition 2. With 0 elements the index would be -1, so the result is false.
        return navDialogBean.bullet_result.elements.size() == 1 || currentPosition == navDialogBean.bullet_result.elements.size() - 1;
    }

    public void setHomeDialogStateListener(PageChangeListener stateListener) {
        this.stateListener = stateListener;
        // With zero or one elements, auto-scroll is turned off and STATE_PAUSE is sent as soon as
        // the listener arrives, because onPageSelected will never fire.
        if (navDialogBean.bullet_result.elements.size() <= 1) {
            bannerView.setAuto(false);
            bannerView.stopAutoScroll();
            if (stateListener != null)
                stateListener.onStateChanged(STATE_PAUSE);
        }
    }

    /**
     * 设置需要展示的数据
     */
    public void setMainPageNavDialogBean(MainPageNavDialogBean data) {
        // Must be set before setHomeDialogStateListener is called, since that method reads
        // bullet_result.elements.
        this.navDialogBean = data;
        initBanner();

    }
}
