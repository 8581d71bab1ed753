/*
 * Shows a list row with up to three title slots for a recommendation widget. Each slot cycles
 * through its own article list, and a Handler message loop drives the rotation. Each tick sets the
 * next titles and schedules the following tick after the longest marquee scroll time plus a pause.
 * Activity lifecycle callbacks, an adapter visibility observer and window attach/detach start,
 * pause or stop that loop. The title header routes to the tag page, sharing, a custom link or the
 * article, and separate methods apply the night theme and font scaling.
 */
package com.selrovel.daily.list.holder.recommend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.MarqueeTextSwitcher;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.holder.ArticleVisiableHolder;
import com.selrovel.daily.list.utils.CircleList;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.ControlLengthTextView;

import app.db.dao.ReadNewsDao;

/**
 * 推荐文章  文字列表（最多3条）滚动显示
 */
public class RecommendNewsTextListHolder extends ArticleVisiableHolder implements Handler.Callback {
    /**
     * The only message code the rotation loop uses; each MSG_SWITCH advances all three slots once.
     */
    private static final int MSG_SWITCH = 1;
    @BindView(R2.id.tv0)
    MarqueeTextSwitcher switcher0;
    @BindView(R2.id.tv1)
    MarqueeTextSwitcher switcher1;
    @BindView(R2.id.tv2)
    MarqueeTextSwitcher switcher2;

    @BindView(R2.id.ll_first)
    LinearLayout llFirst;
    @BindView(R2.id.ll_second)
    LinearLayout llSecond;
    @BindView(R2.id.ll_third)
    LinearLayout llThird;

    @BindView(R2.id.tv_title)
    public ControlLengthTextView tvTitle;
    @BindView(R2.id.point0)
    View point0;
    @BindView(R2.id.point1)
    View point1;
    @BindView(R2.id.point2)
    View point2;
    @BindView(R2.id.container)
    View container;

    /**
     *  轮播内容3个列表数据
     */
    private CircleList<ArticleBean> firstQueue;
    private CircleList<ArticleBean> secondQueue;
    private CircleList<ArticleBean> thirdQueue;

    /** 轮播显示的3条新闻实体 */
    private ArticleBean firstArticle;
    private ArticleBean secondArticle;
    private ArticleBean thirdArticle;

    /**
     * Drives the rotation; set to null by stopSwitching so that handleMessage ignores late
     * messages, and rebuilt by startSwitching.
     */
    private Handler handler;
    int spaceLarge = DensityUtils.dp2px(8f);
    int spaceSmall = DensityUtils.dp2px(1f);
    int spaceMedium = DensityUtils.dp2px(2f);
    /**
     * Registered with a DailyActivity in initListeners; stopSwitching unregisters it and sets it
     * to null.
     */
    private LifecycleCallback lifecycleCallback;
    /** 当前专题下所有可显示的列表个数 */
    private int listCount = 2;
    private NewsBaseAdapter adapter;
    public boolean listVisible;

    public RecommendNewsTextListHolder(@NonNull ViewGroup itemView, boolean isRobotNewsPage) {
        // This path binds with no adapter. isRobotNewsPage is set after the other constructor,
        // which has already wired the listeners. The listeners read isRobotNewsPage only when
        // clicked.
        this(itemView, (NewsBaseAdapter) null);
        this.isRobotNewsPage = isRobotNewsPage;
    }

    /**
     * Views are bound before initListeners because the listeners are attached to the bound
     * switchers and title view; the row width is then forced to the full screen width.
     */
    public RecommendNewsTextListHolder(@NonNull ViewGroup itemView, NewsBaseAdapter adapter) {
        super(itemView, R.layout.module_list_recomment_news_text_list_holder);
        ButterKnife.bind(this, this.itemView);
        this.adapter = adapter;

        // Handler(Callback) routes every MSG_SWITCH to handleMessage on this class, on the looper
        // of the constructing thread.
        handler = new Handler(this);
        this.itemView.getLayoutParams().width = DensityUtils.getScreenWidth();
        initListeners(itemView.getContext());
    }

    private void initListeners(Context context) {
        // An empty listener still makes the container clickable, so taps on its blank area are
        // handled here and do nothing.
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Every header action except onMoreClick returns early when mData is null.
        final FloorHeaderActionListener titleListener = new FloorHeaderActionListener() {
            @Override
            public void onBackClick(View view) {
                //点击返回->tag沉浸式页面
                if (mData == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",mData);
                // The tag page receives the whole article as the serializable "data" extra.
                Nav.fromContext(view.getContext()).setExtras(bundle).toPath("/page/tag_share_url.html");
                ArticleAnalytics.reportTagClickWithSource(mData,isRobotNewsPage ? "机器人资讯页":"列表页",view);
            }

            @Override
            public void onShareClick(View view) {
                //点击分享
                if (mData == null) return;
                share(view);
                Analytics.create(view.getContext(),  "800018", isRobotNewsPage ? "机器人资讯页":"列表页", false)
                        .setEventName("点击分享").build().send();
            }

            @Override
            public void onCommentClick(View view) {
                //点击跳转自定义链接
                if (mData == null) return;
                // Reads recommend_widget without a null check, so the bound article must carry a
                // widget.
                Nav.fromContext(view.getContext()).toUrl(mData.getRecommend_widget().getJump_model_url());
                ArticleAnalytics.reportJumpButtonClickWithSource(mData,isRobotNewsPage ? "机器人资讯页":"列表页",view);
            }

            @Override
            public void onMoreClick(View view) {
                //点击更多
                NewsNavigator.openArticle(view.getContext(), 1, mData);
            }
        };
        tvTitle.setTitleCallBack(titleListener);
        // The lifecycle callback is registered only when the row lives in a DailyActivity; in any
        // other context only attach/detach and the observer control the loop.
        if (context instanceof DailyActivity) {
            DailyActivity activity = (DailyActivity) context;
            if (lifecycleCallback == null) lifecycleCallback = new LifecycleCallback();
            activity.registerActivityCallbacks(lifecycleCallback);
            if (adapter != null) {
                // With a null adapter, for example from the isRobotNewsPage constructor, there is
                // no visibility observer, and only activity resume drives the rotation.
                adapter.setNewsBaseAdapterObservable(new NewsBaseAdapter.NewsAdapterObserver() {
                    @Override
                    public void release() {
                        // release goes through stopSwitching, which also unregisters the lifecycle
                        // callback, so a later activity resume no longer restarts the rotation;
                        // only setUserVisible(true) does.
                        stopSwitching();
                    }

                    @Override
                    public void setUserVisible(boolean userVisible) {
                        if (userVisible) startSwitching();
                        else stopSwitching();
                    }
                });
            }
        }

        switcher0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstArticle is set only by handleMessage, so a click before the first tick is
                // ignored; the other two slots follow the same pattern.
                if (firstArticle == null) return;
                ReadNewsDao.deleteRecord(firstArticle.getId());
                // Opens through the fragment hosting the row when one is found, otherwise directly
                // from the view's context.
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null)
                    NewsNavigator.openFromFragment(fragment, firstArticle);
                else
                    NewsNavigator.openDetail(itemView.getContext(), firstArticle);
                ArticleAnalytics.reportRecommendArticleClick(itemView.getContext(),false, isRobotNewsPage,firstArticle);
            }
        });
        switcher1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondArticle == null) return;
                ReadNewsDao.deleteRecord(secondArticle.getId());
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null)
                    NewsNavigator.openFromFragment(fragment, secondArticle);
                else
                    NewsNavigator.openDetail(itemView.getContext(), secondArticle);
                ArticleAnalytics.reportRecommendArticleClick(itemView.getContext(),false, isRobotNewsPage,secondArticle);
            }
        });
        switcher2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdArticle == null) return;
                ReadNewsDao.deleteRecord(thirdArticle.getId());
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null)
                    NewsNavigator.openFromFragment(fragment, thirdArticle);
                else
                    NewsNavigator.openDetail(itemView.getContext(), thirdArticle);
                ArticleAnalytics.reportRecommendArticleClick(itemView.getContext(),false, isRobotNewsPage,thirdArticle);
            }
        });
    }

    /**
     * Gives each article and column its own new widget holding only the parent's tag, title and
     * id, not the article lists, so each item can report which recommendation it came from. Null
     * lists are skipped.
     */
    private void fillRecommendArticles(RecommendWidgetBean data) {
        if (data == null) return;
        if (data.getArticles() != null) {
            for (ArticleBean articleBean : data.getArticles()) {
                RecommendWidgetBean recommendBean = new RecommendWidgetBean();
                recommendBean.setTag(data.getTag());
                recommendBean.setTitle(data.getTitle());
                recommendBean.setId(data.getId());
                articleBean.setRecommend_widget(recommendBean);
            }
        }
        if (data.getColumns() != null) {
            for (ColumnBean articleBean : data.getColumns()) {
                RecommendWidgetBean recommendBean = new RecommendWidgetBean();
                recommendBean.setTag(data.getTag());
                recommendBean.setTitle(data.getTitle());
                recommendBean.setId(data.getId());
                articleBean.setRecommend_widget(recommendBean);
            }
        }
    }

    /**
     * Pads a title that overflows the first slot by less than four widths of one CJK character.
     * Example: with a character width of 40 and an overflow of 50, count is (int)(110 / 40) = 2,
     * so 2 × 2 = 4 spaces are appended. Returns the title unchanged before layout, and also when
     * it fits or overflows by four characters or more. All three slots are measured with
     * switcher0.
     */
    private String padTitle(String title) {
        if (switcher0.getLayout() != null) {
            float off = switcher0.getPaint().measureText(title) - switcher0.getMeasuredWidth();
            float w = switcher0.getPaint().measureText("我");
            if (off > 0 && off < 4 * w) {
                int off2 = (int) off;
                int count = (int) ((int) (4 * w - off2) / w);
                StringBuilder spaceBuilder = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    spaceBuilder.append("  ");
                }
                return title + spaceBuilder.toString();
            }
        }
        return title;
    }

    /**
     * Restarts all marquees, removes any pending tick or rebuilds a handler that stopSwitching
     * cleared, then posts one immediate tick so titles appear without delay. This keeps a single
     * loop running.
     */
    private void startSwitching() {
        switcher0.startMarquee();
        switcher1.startMarquee();
        switcher2.startMarquee();
        //保证轮播的启动是同一个handler，防止TextView重复轮播
        if (handler != null) {
            handler.removeMessages(MSG_SWITCH);
        } else {
            handler = new Handler(this);
        }
        handler.sendEmptyMessage(MSG_SWITCH);
    }

    /**
     * Fully stops the loop: removes every pending message and callback and clears both the handler
     * and the activity registration.
     */
    private void stopSwitching() {
        if (itemView.getContext() instanceof DailyActivity && lifecycleCallback != null) {
            ((DailyActivity) itemView.getContext()).unregisterActivityCallbacks(lifecycleCallback);
            lifecycleCallback = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Resume restarts the loop. Pause only removes pending ticks and keeps the handler, so
     * attaching or resuming can post again. Destroy unregisters this callback from the activity.
     */
    private class LifecycleCallback extends LifecycleActivity.ActivityCallbacks {
        @Override
        public void onActivityResumed(LifecycleActivity activity) {
            super.onActivityResumed(activity);
            startSwitching();
        }

        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            if (handler != null) {
                handler.removeMessages(MSG_SWITCH);
            }
        }

        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
            super.onActivityDestroyed(activity);
            activity.unregisterActivityCallbacks(this);
        }
    }

    @Override
    public void bindView() {
        onBindEmpty();
        // Must run before the queues are filled, so that every article in the rotation already
        // carries its parent widget.
        fillRecommendArticles(mData.getRecommend_widget());

        // The header shows only when the widget's title flag is set and its title is non-empty;
        // otherwise it is GONE, which the height rule below depends on.
        if (mData.getRecommend_widget().isTitle_show() && !TextUtils.isEmpty(mData.getRecommend_widget().getTitle())) {
            tvTitle.setData(mData);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE); // 无显示专题 隐藏布局
        }


        // 每个List循环
        firstQueue = new CircleList<>();
        secondQueue = new CircleList<>();
        thirdQueue = new CircleList<>();

        if (mData.getRecommend_widget().getArticles() != null) {
            firstQueue.addAll(mData.getRecommend_widget().getArticles());
        }
        // 每个List循环
        if (mData.getRecommend_widget().getArticles2() != null) {
            secondQueue.addAll(mData.getRecommend_widget().getArticles2());
        }
        // 每个List循环
        if (mData.getRecommend_widget().getArticles3() != null) {
            thirdQueue.addAll(mData.getRecommend_widget().getArticles3());
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Exactly one non-empty list with no header gives a fixed 50dp container; any other case
        // wraps its content. countLists also stores the count in listCount.
        if (countLists() == 1 && tvTitle != null && tvTitle.getVisibility() == View.GONE) {
            params.height = DensityUtils.dp2px(50f);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        container.setLayoutParams(params);
    }

    @Override
    public void onBindEmpty() {
        //设置字放大
        float fontScale = FontSettings.getInstance().getFontSize();
        if (fontScale != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * fontScale);
            switcher0.setScaleText(TextSizeHelper.TEXT_SIZE_L * fontScale);
            switcher1.setScaleText(TextSizeHelper.TEXT_SIZE_L * fontScale);
            switcher2.setScaleText(TextSizeHelper.TEXT_SIZE_L * fontScale);
        }
    }

    /**
     * @param mData
     * @return true 判定为空false 数据正常
     */
    @Override
    protected boolean isEmptyRecommend(ArticleBean mData) {
        if (mData.getDoc_type() != -1) return false;
        if (mData.getRecommend_widget() == null) return false;
        if (mData.getRecommend_widget().getRef_type() == 0) {
            int count = 0;
            if (mData.getRecommend_widget().getArticles() == null || mData.getRecommend_widget().getArticles().isEmpty()) {
                count++;
            }
            if (mData.getRecommend_widget().getArticles2() == null || mData.getRecommend_widget().getArticles2().isEmpty()) {
                count++;
            }
            if (mData.getRecommend_widget().getArticles3() == null || mData.getRecommend_widget().getArticles3().isEmpty()) {
                count++;
            }
            if (count == 3) return true;
            return false;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After stopSwitching has cleared the handler, queued messages are not handled and nothing
        // is rescheduled.
        if (handler == null) return false;
        if (msg.what == MSG_SWITCH) {
            // Drops any duplicate pending tick, so only the one posted below remains.
            handler.removeMessages(MSG_SWITCH);
            String title0 = "";
            String title1 = "";
            String title2 = "";

            // A slot advances only if its queue has items; an empty queue leaves its title "",
            // which hides that row below and keeps the previous article for its click.
            if (firstQueue != null && !firstQueue.isEmpty()) {
                firstArticle = firstQueue.next();
                title0 = padTitle(firstArticle.getList_title());
                switcher0.setText(title0);
            }
            if (secondQueue != null && !secondQueue.isEmpty()) {
                secondArticle = secondQueue.next();
                title1 = padTitle(secondArticle.getList_title());
                switcher1.setText(title1);
            }
            if (thirdQueue != null && !thirdQueue.isEmpty()) {
                thirdArticle = thirdQueue.next();
                title2 = padTitle(thirdArticle.getList_title());
                switcher2.setText(title2);
            }

            // Delay example: scroll times 1500, 0 and 800 become 3500, 2000 and 2800 after the
            // 2000ms pause, so the next tick comes in 3500ms. If all three are 0, the 3000ms floor
            // applies.
            int time0 = switcher0.getScrollDuration(title0);
            int time1 = switcher1.getScrollDuration(title1);
            int time2 = switcher2.getScrollDuration(title2);
            // 每条文字滚动2秒后下一次滚动，保证已滚完
            time0 += 2000;
            time1 += 2000;
            time2 += 2000;
            // 找到最大的时间
            int max = Math.max(time0, time1);
            max = Math.max(max, time2);
            // 保证作小时间为3000
            max = Math.max(3000, max);
            handler.sendEmptyMessageDelayed(MSG_SWITCH, max);

            //只显示有效的 text
            if (TextUtils.isEmpty(title0)) {
                llFirst.setVisibility(View.GONE);
            } else {
                llFirst.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(title1)) {
                llSecond.setVisibility(View.GONE);
            } else {
                llSecond.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(title2)) {
                llThird.setVisibility(View.GONE);
            } else {
                llThird.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (handler != null) {
            handler.removeMessages(MSG_SWITCH);
            handler.sendEmptyMessage(MSG_SWITCH);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (handler != null) {
            handler.removeMessages(MSG_SWITCH);
        }
    }

    /**
     * Requires mData and its widget to be non-null; onShareClick checks only mData. The share
     * title is the widget title, and the link is the article URL.
     */
    public void share(View itemView) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        String pageType = isRobotNewsPage ? "机器人资讯页":"列表页";
        ArticleBean shareArticle = firstShareArticle();
        // The first item of the first non-empty articles list supplies the share image. The WeChat
        // picture is used when it is non-empty, otherwise urlByIndex(0).
        // When isRobotNewsPage is true, the object id is "" and the object type is null.
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(false)
                        .setAnalyticsBean(
                                OutSizeAnalyticsBean.getInstance()
                                        .setPageType(pageType)
                                        .setObjectID(isRobotNewsPage ? "":mData.getMlf_id()+"")
                                        .setSelfobjectID(mData.getId()+"")
                                        .setUrl(mData.getUrl())
                                        .setClassifyID(mData.getChannel_id())
                                        .setClassifyName(mData.getChannel_name())
                                        .setColumn_id(mData.getColumn_id())
                                        .setColumn_name(mData.getColumn_name())
                                        .setRecommendContentID(mData.getRecommend_widget().getId()+"")
                                        .setRecommendContentName(mData.getRecommend_widget().getTitle())
                                        .setObjectType(!isRobotNewsPage ? ObjectType.C01:null)
                        )
                        .setImgUri(shareArticle == null ? null : (TextUtils.isEmpty(shareArticle.getWechat_pic_url()) ? shareArticle.urlByIndex(0) : shareArticle.getWechat_pic_url()))
                        .setTitle(mData.getRecommend_widget().getTitle())
                        .setTextContent("来自浙江新闻客户端")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(mData.getUrl()),
                new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View v, CUSTOM_SHARE_MEDIA share_media) {
                        // Only the copy-link item is handled here: it copies the article URL and
                        // reports the click.
                        if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(mData.getUrl());
                            ArticleAnalytics.reportCopyLinkClickWithSource(v,mData,isRobotNewsPage);
                        }
                    }
                }
        );
    }

    /**
     * Scans the three lists in order and returns the first item of the first non-empty one, or
     * null if all are null or empty.
     */
    private ArticleBean firstShareArticle() {
        RecommendWidgetBean w = mData.getRecommend_widget();
        if (w.getArticles() != null && !w.getArticles().isEmpty()) return w.getArticles().get(0);
        if (w.getArticles2() != null && !w.getArticles2().isEmpty()) return w.getArticles2().get(0);
        if (w.getArticles3() != null && !w.getArticles3().isEmpty()) return w.getArticles3().get(0);
        return null;
    }

    /**
     * Counts non-empty queues (0 to 3) and also stores the result in listCount; before the first
     * bindView the queues are null and the count is 0.
     */
    public int countLists() {
        int count = 0;
        if (firstQueue != null && firstQueue.size() != 0) count++;
        if (secondQueue != null && secondQueue.size() != 0) count++;
        if (thirdQueue != null && thirdQueue.size() != 0) count++;
        listCount = count;
        return listCount;
    }

    /**
     * 主题切换文字颜色设置
     */
    public void setTextTheme(boolean isNightMode) {
        //夜间模式文字颜色适配
        int color_else = DensityUtils.getResources().getColor(R.color._ffffff);
        int color_white = DensityUtils.getResources().getColor(R.color._222222);
        // Night mode uses the first color resource for slots and title, and day mode uses the
        // second for the slots. The dots show their night look through the selected state. In day
        // mode the title uses the item-title color instead.
        switcher0.setTextColor(isNightMode ? color_else : color_white);
        switcher1.setTextColor(isNightMode ? color_else : color_white);
        switcher2.setTextColor(isNightMode ? color_else : color_white);
        point0.setSelected(isNightMode);
        point1.setSelected(isNightMode);
        point2.setSelected(isNightMode);
        tvTitle.setTextColor(isNightMode ? color_else : DensityUtils.getResources().getColor(R.color.module_news_tc_item_title));
    }
}
