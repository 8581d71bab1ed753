/*
 * Shows a topic news list in a RecyclerView, optionally under a top bar with a header background,
 * a logo, a search box and a hot-list icon. onViewCreated reads the isShowTopBar argument, binds
 * and sets up the views, then calls refreshData. refreshData sends the request from createApiTask,
 * and on success onDataReceived stops the refresh indicator and calls bindData, which builds the
 * adapter on the first result and swaps in the data on later ones. When the hosting context
 * supplies header resources, each emission sets the logo, the background and navFontColor. That
 * color then picks the black or white hot icon in loadHotIcon and renderHotIcon. The first root
 * view is cached, so a re-created view reuses it and skips the first load.
 */
package com.selrovel.daily.news.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.coordinator.callback.HeaderResourceSource;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.launcher.HeaderResource;
import cn.torvavel.news.biz.core.data.launcher.HeaderRightHotIcon;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.task.SubjectListTask;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.GlideRequests;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.NewsSpecialAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import cn.torvavel.news.biz.core.network.compatible.ApiCallback;

/**
 * Acts as the item click listener and as the callback object handed to ListPresenter; onRefresh is
 * the pull-down entry into refreshData and notifyRefresh is the scroll-to-top entry.
 */
public class NewsSpecialFragment extends DailyFragment implements OnItemClickListener, RecyclerScrollable
        , LoadMoreable<DataArticleList> {

    //1200000毫秒==20分钟
    public static final int REFRESH_INTERVAL = 1200000;
    /**
     * Also serves as a marker in initView: while it is null the views have not been bound yet.
     */
    @BindView(4346)
    RecyclerView mRecycler;
    /**
     * Null until the first non-null result arrives; once set, bindData takes its update branch and
     * refreshData's interval check applies.
     */
    public NewsSpecialAdapter adapter;
    /**
     * Created together with the adapter, so it is null before the first data arrives, and every
     * use checks for that.
     */
    public ListPresenter refreshHelper;
    @BindView(3709)
    ViewFlipper mHotWordContainer;
    @BindView(4501)
    View scrolled_right_view;
    @BindView(4502)
    View scrolled_view;
    @BindView(3936)
    FrameLayout mLayoutTop;
    @BindView(3681)
    ImageView header_view;
    @BindView(3713)
    ImageView icon;
    /**
     * 搜索框右侧图标
     */
    @BindView(4499)
    ImageView scrolled_right_icon_view_1;
    /**
     * ConfigStore key for the hot icon stored as JSON; a missing or empty value falls back to the
     * default icon.
     */
    public final static String HOT_ICON_BEAN_KEY = "HOME_HOT_IMG_ICON_BEAN_KEY";
    /**
     * Set when a request is sent, not when it succeeds, so a failed load still starts the
     * interval.
     */
    private long lastRefreshTime;
    private LinearLayoutManager layoutManager;
    /**
     * Full-page loading and error overlay over mRecycler; it is non-null only while an
     * initial-style request is pending or has failed, and is cleared once content is shown.
     */
    private LoadViewHolder loadViewHolder;
    /**
     * First created view, returned again by onCreateView so the list, adapter and data survive
     * view re-creation.
     */
    private View rootView;

    /**
     * 导航栏字体色，默认黑色
     */
    private int navFontColor = 1;

    /**
     * 是否执行完了热榜图标动画
     */
    public boolean animationFinished = false;

    /**
     * 是否显示顶栏
     */
    private boolean showTopBar = true;

    /**
     * 新闻列表
     */
    public DataArticleList articleList = new DataArticleList();


    /**
     * 是否开启长图feature
     */
    private boolean isLongPictureSwitchOn() {
        // Reads the feature list cached under the initialization key. A missing object, a null or
        // empty list, or no matching entry all give false, and the first matching entry decides
        // the result.
        ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
        if (resourceBiz != null) {
            if (resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
                for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                    if ("subject_channel_long_picture_switch".equals(bean.name)) {
                        return bean.enabled;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The top bar choice travels in the fragment arguments; initArgs reads it back and defaults to
     * true.
     */
    public static Fragment newInstance(boolean isShowTopBar) {
        Fragment fragment = new NewsSpecialFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowTopBar", isShowTopBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求刷新数据
     */
    private void refreshData(boolean isRefresh) {
        //间隔20分钟刷新
        if (isRefresh && adapter != null && (System.currentTimeMillis() - lastRefreshTime) < REFRESH_INTERVAL) {
            // Only the initial-style refresh is throttled, and only once the adapter exists. For
            // example, a call 5 minutes after the last request returns here without loading, while
            // a pull refresh always goes ahead.
            return;
        }

        // Drops any earlier overlay, such as a leftover error view, before deciding whether this
        // call needs a new one.
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
            loadViewHolder = null;
        }

        if (isRefresh) {
            // Only the initial-style load covers the list with the full-page loading view; a pull
            // refresh relies on the ListPresenter indicator instead.
            loadViewHolder = replaceLoad(mRecycler, LoadViewHolder.LOADING_TYPE.NEWS);
        }

        CompatRequest request = createApiTask(new SimpleApiCallback<DataArticleList>() {
            @Override
            public void onCancel() {
                super.onCancel();
                // Only a pull refresh turns the ListPresenter indicator on, so only that path
                // stops it here; the initial path shows its state in the overlay.
                if (!isRefresh) {
                    ListPresenter presenter = refreshHelper;
                    if (presenter != null) {
                        presenter.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                if (null != loadViewHolder) {
                    // Only on the initial-style path: the overlay switches to an error view for
                    // this code and stays referenced until the next refreshData call or a success.
                    loadViewHolder.showError(code);
                }
                if (!isRefresh) {
                    ListPresenter presenter = refreshHelper;
                    if (presenter != null) {
                        presenter.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onSuccess(DataArticleList result) {
                // Stored even when null; bindData then ignores a null result, so the old rows stay
                // on screen.
                articleList = result;
                onDataReceived(result, isRefresh);
            }
        });
        if (null != loadViewHolder) {
            // Only the initial-style path has an overlay to tie the request to.
            loadViewHolder.bindRequest(request);
        }

        request.setTag(this)
                .setShortestTime(isRefresh ? 0 : 1000)
                .exe(null, null);

        lastRefreshTime = System.currentTimeMillis();
    }

    private void onDataReceived(DataArticleList result, boolean isRefresh) {
        // Stops the indicator on both paths, since a success can follow either a pull refresh or
        // an initial-style load.
        ListPresenter presenter = refreshHelper;
        if (presenter != null) {
            presenter.setRefreshing(false);
        }

        if (null != loadViewHolder) {
            loadViewHolder.showContent();
            loadViewHolder = null;
        }

        bindData(result);
    }


    /**
     * 初始化参数
     */
    private void initArgs() {
        if (getArguments() != null) {
            // Without arguments showTopBar keeps its field default of true.
            showTopBar = getArguments().getBoolean("isShowTopBar", true);
        }
    }

    /**
     * 初始化顶栏
     */
    private void initView(View view) {
        // mRecycler is still set when the cached rootView comes back, so binding runs only for the
        // first view.
        if (mRecycler == null) {
            ButterKnife.bind(this, view);
        }
        if (showTopBar) {
            // Pushes the list 90 dp down so it starts below the top bar; these params replace the
            // ones from the layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = DisplayUtils.dpToPx(getContext(), 90);
            mRecycler.setLayoutParams(params);
            ///////////////////////////////////////////////////////////////////////////
            // 动态更换Header背景
            ///////////////////////////////////////////////////////////////////////////
            if (getContext() instanceof HeaderResourceSource) {
                // Each emission updates the logo, the background and the font color, then
                // re-renders the hot icon. The subscription is kept so onDestroyView can dispose
                // it.
                headerDisposable = ((HeaderResourceSource) getContext())
                        .getHeaderResource()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<HeaderResource>() {
                            @Override
                            public void accept(HeaderResource headerResource) throws Exception {

                                // Only 0 and 1 change the logo: 0 picks the white logo and 1 the
                                // dark one, and any other value leaves it as it is.
                                if (headerResource.nav_font_color == 0 || headerResource.nav_font_color == 1) {
                                    // 通过切换背景图,修改 Logo 图标
                                    icon.setImageResource(headerResource.nav_font_color == 0 ?
                                            R.drawable.header_logo_white :
                                            R.drawable.header_logo);
                                }
                                // Skips the rest once the fragment no longer has a context.
                                if (!(getContext() != null)) return;
                                // 如果context是activity，加上isDestroyed做判断
                                if (!(getContext() instanceof Activity)
                                        || !((Activity) getContext()).isDestroyed()) {
                                    // Loads the background only when the host is not an Activity
                                    // or is an Activity that has not been destroyed.
                                    ImageLoader
                                            .with(getContext())
                                            .load(headerResource.headerBackgroundUrl)
                                            .into(header_view);
                                }
                                // -1 keeps the current color, so the hot icon below renders with
                                // the previous one.
                                if (headerResource.nav_font_color != -1) {
                                    navFontColor = headerResource.nav_font_color;
                                }

                                // 加载热榜图标
                                loadHotIcon();
                            }
                        });
            }
            initHotWordView();
        } else {
            // Without the top bar, the header subscription and the hot-word setup are skipped
            // entirely.
            mLayoutTop.setVisibility(View.GONE);
        }
    }

    /**
     * Holds only the latest header subscription; onDestroyView disposes it.
     */
    private Disposable headerDisposable;

    /**
     * 初始化热词
     */
    public void initHotWordView() {
        // Clears earlier items so repeated initView calls leave exactly one inflated item, and
        // stopping the flipper keeps that item on screen.
        mHotWordContainer.removeAllViews();
        TextView mTextView = (TextView) LayoutInflater.from(getContext())
                .inflate(cn.torvavel.android.widget.R.layout.header_hot_word_item, mHotWordContainer, false);
        mHotWordContainer.addView(mTextView);
        mHotWordContainer.setAutoStart(false);
        mHotWordContainer.stopFlipping();
    }

    /**
     * 创建适配器
     */
    @NonNull
    protected NewsSpecialAdapter createAdapter() {
        // Starts with no data, which bindData then sets. The long-picture flag is read once here,
        // so a later change to the feature list only takes effect with a new adapter.
        return new NewsSpecialAdapter(null,
                mRecycler, isLongPictureSwitchOn(), this);
    }

    private void bindData(DataArticleList result) {
        // A null result changes nothing, neither the rows nor the adapter state.
        if (result == null) {
            return;
        }
        // The first non-null result builds the list: layout manager, spacing divider, adapter,
        // pull-refresh header, empty view and click listener. Later results only replace the data.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getContext());
            mRecycler.setLayoutManager(layoutManager);
            mRecycler.addItemDecoration(new NewsSpaceDivider(14f, 14f));
            adapter = createAdapter();
            adapter.setFragment(this);
            adapter.setData(result);
            mRecycler.setAdapter(adapter);

            // From here on refreshHelper exists, so setCanRefresh and notifyRefresh do nothing
            // before the first data arrives.
            refreshHelper = new ListPresenter(mRecycler, this);
            // 下拉刷新
            adapter.setHeaderRefresh(refreshHelper.getItemView());

            // 设置空数据提示
            EmptyPageHolder emptyPageHolder = new EmptyPageHolder(mRecycler,
                    EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容"));
            adapter.setEmptyView(emptyPageHolder.itemView);

            // 设置点击事件
            adapter.setOnItemClickListener(this);
        } else {
            // Later results replace the whole list and redraw every row.
            adapter.setData(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup and the first load run only for the first view. A re-created view reuses rootView
        // and keeps its state, and only its top bar is set up again.
        if (rootView == null) {
            rootView = view;

            // 初始化参数
            initArgs();
            // 初始化视图
            initView(view);

            // The first load takes the initial path with the loading overlay; the interval check
            // cannot block it because adapter is still null.
            refreshData(true);
        } else {
            initView(view);
        }
    }

    /**
     * 加载热榜图标
     */
    public void loadHotIcon() {
        // The JSON is parsed on each call. An empty value means no configured icon, and
        // renderHotIcon then shows the default drawable.
        String iconJson = ConfigStore.getInstance().getString(HOT_ICON_BEAN_KEY, "");
        HeaderRightHotIcon iconBean = null;
        if (!TextUtils.isEmpty(iconJson)) {
            iconBean = JsonUtils.parseObject(iconJson, HeaderRightHotIcon.class);
        }
        renderHotIcon(iconBean);
        // A missing bean counts as switched on, so the default icon stays visible and the search
        // box keeps room for it.
        updateScrolledMargin(iconBean == null || iconBean.hot_switch);
    }

    /**
     * 根据开关,修改搜索框的外边框
     */
    public void updateScrolledMargin(boolean showHotIcon) {
        // rightMargin is the right view size plus that view's left and right margins, plus 15 dp
        // minus 5 dp, and minus the hot icon size and its right margin when the icon is hidden.
        // Example at density 2 with a 30 px right view and 4 px margins: 30 + 4 + 4 + 30 - 10 = 58
        // px shown, or 58 - 26 = 32 px hidden with a 20 px icon and a 6 px margin.
        if (scrolled_view != null) {
            ((ViewGroup.MarginLayoutParams) scrolled_view.getLayoutParams()).rightMargin =
                    (int) (getResources().getDimension(cn.torvavel.android.widget.R.dimen.scrolled_right_view_height)
                            + ((ViewGroup.MarginLayoutParams) scrolled_right_view.getLayoutParams()).leftMargin
                            + ((ViewGroup.MarginLayoutParams) scrolled_right_view.getLayoutParams()).rightMargin)
                            + DensityUtils.dp2px(15f)
                            - DensityUtils.dp2px(5f) - (showHotIcon ? 0 : (int) getResources().getDimension(cn.torvavel.android.widget.R.dimen.scrolled_right_icon_view_1_size) + (int) getResources().getDimension(cn.torvavel.android.widget.R.dimen.scrolled_right_icon_view_1_marginRight));
            // Without requestLayout the changed margin would not be applied.
            scrolled_view.requestLayout();
        }
    }

    /**
     * 渲染热榜
     *
     * @param iconBean 返回空,则使用默认的icon
     */
    public void renderHotIcon(HeaderRightHotIcon iconBean) {
        if (scrolled_right_icon_view_1 != null) {
            // INVISIBLE keeps the icon's slot in the layout; updateScrolledMargin widens the
            // search box over it instead.
            scrolled_right_icon_view_1.setVisibility(iconBean == null || iconBean.hot_switch ? View.VISIBLE : View.INVISIBLE);
            if (iconBean != null) {
                // The bean is stored on the view so onViewClicked can read its link.
                scrolled_right_icon_view_1.setTag(R.id.header_img_right_hot, iconBean);
                Drawable drawable = scrolled_right_icon_view_1.getDrawable();
                // A reused GIF is stopped before the new load replaces it.
                if (drawable instanceof GifDrawable) {
                    // 复用情况时,停止动画,重新加载
                    ((GifDrawable) drawable).stop();
                }
                // No image load once the fragment has lost its context.
                if (!(getContext() != null)) return;
                GlideRequests glideRequests = ImageLoader.with(this);
                // After the first GIF play has ended, later renders load a static bitmap, so the
                // animation plays only once per fragment instance.
                if (animationFinished) {
                    // navFontColor 1 uses the black image URL and black fallbacks, and any other
                    // value the white ones.
                    glideRequests.asBitmap().load(navFontColor == 1 ? iconBean.img_black_url : iconBean.img_white_url).error(navFontColor == 1 ? R.drawable.zjnews_top_hot_icon : R.drawable.zjnews_top_hot_icon_white).placeholder(navFontColor == 1 ? R.drawable.zjnews_top_hot_icon : R.drawable.zjnews_top_hot_icon_white).into(scrolled_right_icon_view_1);
                } else {
                    // 加载请求
                    glideRequests.load(navFontColor == 1 ? iconBean.img_black_url : iconBean.img_white_url).error(navFontColor == 1 ? R.drawable.zjnews_top_hot_icon : R.drawable.zjnews_top_hot_icon_white).placeholder(navFontColor == 1 ? R.drawable.zjnews_top_hot_icon : R.drawable.zjnews_top_hot_icon_white).listener(new RequestListener<Drawable>() {
                        /**
                         * 资源加载失败
                         */
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable as usual.
                            return false;
                        }

                        /**
                         * 资源加载完成回调
                         */
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 在该方法中调用资源实现回调
                            if (resource instanceof GifDrawable) {
                                // Each GIF gets the shared callback and a single loop; when the
                                // loop ends, gifAnimationCallback sets animationFinished.
                                GifDrawable gifDrawable = (GifDrawable) resource;
                                gifDrawable.registerAnimationCallback(gifAnimationCallback);
                                gifDrawable.setLoopCount(1); // 指定播放次数1次
                            }

                            // Returning false lets Glide put the drawable into the view itself.
                            return false;
                        }
                    }).into(scrolled_right_icon_view_1);
                }
            } else {
                // 使用默认的热榜icon
                scrolled_right_icon_view_1.setImageResource(navFontColor == 1 ? cn.torvavel.android.widget.R.drawable.zjnews_top_hot_icon : cn.torvavel.android.widget.R.drawable.zjnews_top_hot_icon_white);
            }

        }
    }

    /**
     * Shared by every GIF load. It unregisters itself when a play ends, so a finished drawable
     * does not keep calling back.
     */
    Animatable2Compat.AnimationCallback gifAnimationCallback = new Animatable2Compat.AnimationCallback() {

        /**
         * 动画播放结束回调
         */
        @Override
        public void onAnimationEnd(Drawable drawable) {
            animationFinished = true;
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).unregisterAnimationCallback(gifAnimationCallback);
            }
        }

    };

    @OnClick({R.id.scrolled_view, R.id.header_search_right_view, R.id.scrolled_right_icon_view_1})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.scrolled_view) {
            //搜索
            Nav.fromContext(getContext()).toPath("/news/SearchActivity");
        } else if (view.getId() == R.id.header_search_right_view) {
            //机器人入口
            Nav.fromContext(getContext()).toPath("/robot");
            // 埋点
            Analytics.create(getContext(), "100033", "导航区", false)
                    .setEventName("点击机器人资讯").build().send();

        } else if (view.getId() == R.id.scrolled_right_icon_view_1) {
            // The tag is set only when a bean was rendered, so taps on the default icon open
            // nothing.
            if (view.getVisibility() == View.VISIBLE) {
                Object tag = view.getTag(R.id.header_img_right_hot);
                if (tag instanceof HeaderRightHotIcon) {
                    HeaderRightHotIcon iconBean = (HeaderRightHotIcon) tag;
                    // 跳转
                    if (iconBean != null) {
                        Nav.fromContext(getContext()).to(iconBean.link);

                        // 埋点
                        Analytics.create(getContext(), "100034", "导航区", false)
                                .setEventName("点击热门推荐位").build().send();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view, first detaching it from its old parent, because a View cannot be
        // added to a second parent.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        // First call only: inflates without attaching, leaving attachment to the fragment manager.
        return inflater.inflate(R.layout.module_news_fragment_news_special, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Stops any load-more in progress; the adapter and data are kept because the next view
            // reuses rootView.
            adapter.cancelLoadMore();
        }
        // Ends the header subscription so later emissions no longer touch the detached views.
        if (headerDisposable != null && !headerDisposable.isDisposed()) {
            headerDisposable.dispose();
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.cancelLoadMore();
        }

        // Releases the shared player before reloading, because the rows it may be playing in are
        // about to be replaced.
        if (DailyPlayerManager.getInstance().getBuilder() != null) {
            DailyPlayerManager.getInstance().release();
        }
        // Pull path: no loading overlay and no interval check.
        refreshData(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Analytics are sent only for article rows, but every tapped item, article or not, is then
        // opened by NewsNavigator.
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) adapter.getData(position);
            Analytics.
                    newBuilder(getContext(), "200008", "AppContentClick", false)
                    .setEventName("专题新闻列表点击")
                    .setObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setObjectName(articleBean.getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setPageType("专题页面")
                    .setObjectTypeCode("C01")
                    .setUrl(articleBean.getUrl())
                    .setContentId(String.valueOf(articleBean.getId()))
                    .build().send();
        }
        NewsNavigator.openFromFragment(this, adapter.getData(position));
    }

    public void setCanRefresh(boolean canRefresh) {
        if (refreshHelper != null) {
            refreshHelper.setCanRefresh(canRefresh);
        }
    }

    @NonNull
    protected CompatRequest createApiTask(ApiCallback<DataArticleList> callback) {
        // Protected so a subclass can supply a different request that reports to the same
        // callback.
        return new SubjectListTask(callback);
    }

    @Override
    public void notifyRefresh() {
        // Skipped until the list has been built; scrolling to the top first keeps the refresh
        // header in view.
        if (mRecycler != null && refreshHelper != null) {
            mRecycler.scrollToPosition(0);
            refreshHelper.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList response, LoadMoreHelper helper) {
    }

}
