/*
 * Shows a channel's subscription feed: a presenter loads a SubscriptionResponse, and the fragment
 * builds either a list of subscribed articles or a list of recommended columns and installs it in
 * the recycler view. Load, refresh and subscribe results come back through the view callbacks.
 * These drive a loading overlay, the adapter's refresh header, and a subscribe-success banner that
 * lives in the host activity rather than in this layout. The root view is cached across view
 * recreation, so data is fetched only on the first onViewCreated or on retry, refresh or a banner
 * tap.
 */
package cn.torvavel.android.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.SailException;
import cn.torvavel.android.sail.list.SubscribeException;
import cn.torvavel.android.sail.list.adapter.ColumnAdapter;
import cn.torvavel.android.sail.list.adapter.MySubscriptionAdapter;
import cn.torvavel.android.sail.list.adapter.SailListAdapter;
import cn.torvavel.android.sail.list.adapter.SubscriptionAdapter;
import cn.torvavel.android.sail.list.model.ColumnBean;
import cn.torvavel.android.sail.list.model.EmptySail;
import cn.torvavel.android.sail.list.model.SubscriptionResponse;
import cn.torvavel.android.sail.list.widget.DailyRecyclerView;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenNetActivity;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.callback.SailContract;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.news.ui.fragment.AbsAutoPlayVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends AbsAutoPlayVideoFragment implements SubscriptionContract.SubscriptionView, cn.torvavel.news.biz.core.refresh.RefreshCallback, View.OnClickListener, LoadViewHolder.RetryListener, SailContract {

    private View rootView;
    private DailyRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MySubscriptionAdapter mySubscriptionAdapter;
    private SubscriptionAdapter subscriptionAdapter;
    private SubscriptionContract.SubscriptionPresenter presenter;
    private FrameLayout progressContainer;
    private View progressView;
    private View notifyView;
    private String channelId;
    private String channelName;
    private LoadViewHolder loadViewHolder;
    private SailListAdapter sailListAdapter;

    /**
     * The presenter built here is not kept. The presenter field is filled only through
     * setPresenter, which must have run before any presenter call below.
     */
    public SubscriptionFragment() {
        new SubscriptionPresenterImpl(this, new SubscriptionStore());
    }

    // 绑定Adapter
    private void bindAdapter(SubscriptionResponse response) {
        // Only the adapter for the branch taken is rebuilt; the other field keeps what it held
        // before. A null or empty list becomes a one-item list holding an EmptySail, so the
        // adapter still has a row to show.
        if (response.has_subscribe) {
            if (response.article_list != null && response.article_list.size() != 0) {
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, response.article_list, 2);
            } else {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, list, 2);
            }
        } else {
            if (response.recommend_list != null && response.recommend_list.size() != 0) {
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, response.recommend_list, 2);
            } else {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, list, 2);
            }
            // The 2 is stored in ColumnCallback and reaches presenter.subscribe as its first
            // argument for every column action.
            subscriptionAdapter.setSubscriptionListener(new ColumnCallback(2));
        }
    }

    /**
     * channel_type and show_audio are written, but onCreate reads back only the id and name. The
     * id comes from the channel's nav parameter.
     */
    public static Fragment newInstance(ChannelBean channelBean) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelBean.getNav_parameter());
        bundle.putString("channel_name", channelBean.getName());
        bundle.putString("channel_type", channelBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setRecyclerAdapter(SubscriptionResponse response) {
        if (response.has_subscribe) {
            recyclerView.setAdapter(mySubscriptionAdapter);
            // Both branches clear the user-visible hint. Through the override below, this turns a
            // visible subscribe banner INVISIBLE so that it can be restored later.
            setUserVisibleHint(false);
        } else {
            recyclerView.setAdapter(subscriptionAdapter);
            setUserVisibleHint(false);
        }
    }


    @Override
    public void setPresenter(SubscriptionContract.SubscriptionPresenter subscriptionPresenter) {
        presenter = subscriptionPresenter;
    }


    @Override
    public void onVideoClick(View view, int i, PlayVideoHolder viewHolder, boolean playing) {
        ArticleBean articleBean = viewHolder.article;
        // Articles flagged for the vertical page open a full-screen activity instead of playing
        // inline, and either way the click is then reported through VideoUtils. The view's context
        // is cast to Activity, so it must be one.
        if (articleBean.shouldJumpToVerticalPage()) {
            SingleVerticalFullScreenNetActivity.start((Activity) view.getContext(), articleBean);
        } else {
            viewHolder.startPlay(false);
        }
        // 视频
        com.selrovel.daily.list.utils.VideoUtils.onVideoClick(view.getContext(), true, articleBean);
    }

    @Override
    public void onSubscriptionLoaded(SubscriptionResponse response) {
        bindAdapter(response);
        setRecyclerAdapter(response);

        // The installed adapter is cast without a check, so both adapters are expected to be
        // SailListAdapter types. On the first load, load-more is simply switched on. On later
        // loads, the previous adapter has it switched off if it is a different instance, so only
        // the installed one loads more.
        SailListAdapter temp = (SailListAdapter) recyclerView.getAdapter();
        if (sailListAdapter == null) {
            temp.setLoadMoreEnabled(true);

        } else {
            if (sailListAdapter != temp) {
                sailListAdapter.setLoadMoreEnabled(false);
                temp.setLoadMoreEnabled(true);
            }
        }

        // Each load gives the adapter a new refresh header bound to this fragment as its refresh
        // callback; getPlayController later finds it through the adapter. Keeping temp in
        // sailListAdapter lets the next load disable this one.
        temp.setHeaderConfig(new cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper(recyclerView, this));
        temp.setChannelId(channelId);
        temp.setChannelName(channelName);
        this.sailListAdapter = temp;
    }

    public void setAutoPlayEnabled(boolean enable) {
        // Does nothing until an adapter with a header is installed, since getPlayController
        // returns null before then.
        cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper temp = getPlayController();
        if (temp != null) {
            temp.finishRefresh(enable);
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        // The throwable is cast to SailException to read its code. loadViewHolder must already
        // exist from showLoading.
        loadViewHolder.showFailed(((SailException) throwable).code);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
        // loadViewHolder is created only in showLoading, so this call assumes showLoading ran
        // first.
        loadViewHolder.finishLoad();
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
        // Each call replaces the holder with a new one. Its retry action comes back to
        // onLoadRetry.
        loadViewHolder = new LoadViewHolder(progressView, progressContainer);
        loadViewHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onSubscribeFailed(int errorMessage, SubscribeException exception) {
        cn.torvavel.news.biz.core.ui.toast.ToastUtils.show(getContext(), exception.getMessage());
        // Reads from the recommended-columns adapter at the failing item's position, toggles its
        // subscribed flag and redraws just that row. This needs subscriptionAdapter to have been
        // built by a load without subscriptions.
        ColumnBean columnBean = (ColumnBean) subscriptionAdapter.getData(exception.position);
        columnBean.subscribed = !columnBean.subscribed;
        subscriptionAdapter.notifyItemChanged(exception.position);
    }

    @Override
    public void onRefreshComplete() {
        cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper playBack = getPlayController();

        // There is no header to stop before the first adapter is installed.
        if (playBack != null) {
            playBack.setRefreshing(false);
        }
    }


    private class ColumnCallback implements ColumnAdapter.SubscriptionListener {

        /**
         * Fixed at construction and passed as the first argument of every subscribe call, separate
         * from the item index i that comes with each action.
         */
        private int position;

        public ColumnCallback(int position) {
            this.position = position;
        }

        @Override
        public void onItemAction(int action, int i, boolean subscribed) {
            presenter.subscribe(position, action, i, subscribed);
        }
    }

    @Override
    public void onRefreshSuccess() {
        cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper playBack = getPlayController();
        // Unlike onRefreshComplete and onRefreshError, which only clear the refreshing state,
        // success ends the refresh with finishRefresh(true).
        if (playBack != null)
            playBack.finishRefresh(true);
    }

    @Override
    public void onClick(View v) {
        // Only notifyView is given this listener here, so this runs on a banner tap. It reloads
        // the channel and hides the banner with GONE, so setUserVisibleHint will not bring it
        // back, then logs the tap.
        presenter.loadData(channelId);
        if (notifyView != null) {
            notifyView.setVisibility(View.GONE);
        }
        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false).setEventName("点击订阅成功去阅读").setPageType("首页").setClickTabName("查看订阅内容").build().send();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, channelId and channelName stay null and are passed on as null.
        if (args != null) {
            channelName = args.getString("channel_name");
            channelId = args.getString("channel_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root is detached from its old parent before it is returned, because Android
        // refuses to add a view that already has a parent to the new container.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(rootView);
            }
            return rootView;
        }

        return inflater.inflate(R.layout.fragment_subscription, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (notifyView != null) {
            // notifyView belongs to the activity and outlives this view. Its listener is dropped
            // here and set again in onViewCreated when the cached view is reused.
            notifyView.setOnClickListener(null);
        }
    }

    @Override
    public void onRefresh() {
        // Any playing video is stopped before the list reloads, and a visible banner is hidden.
        // The refresh passes 0 as its second argument.
        if (DailyPlayerManager.getInstance().getPlayerView() != null) {
            DailyPlayerManager.getInstance().stop();
        }
        if (notifyView != null) {
            if (notifyView.getVisibility() == View.VISIBLE) {
                notifyView.setVisibility(View.GONE);
            }
        }
        presenter.refresh(channelId, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are set up and data is loaded only on the first call. When onCreateView hands
        // back the cached root, only the banner listener is restored and no reload happens. The
        // banner is looked up in the activity, so it may be null.
        if (rootView == null) {
            this.rootView = view;
            recyclerView = (DailyRecyclerView) findView(R.id.sail_list_recycler_view);
            layoutManager = new LinearLayoutManager(this.getContext());
            recyclerView.setLayoutManager(layoutManager);
            progressContainer = (FrameLayout) findView(R.id.progress_bar_container);
            progressView = findView(R.id.sail_list_progressbar_temp);
            notifyView = getActivity().findViewById(R.id.launcher_notify_subscribe_suc);
            if (notifyView != null) {
                notifyView.setOnClickListener(this);
            }
            presenter.loadData(channelId);
        } else if (notifyView != null) {
            notifyView.setOnClickListener(this);
        }
    }

    @Override
    public void onSubscribeSuccess(int i, int position) {
        // Acts only when i is 2, the value ColumnCallback carries. The toggled flag is redrawn
        // with a full data-set change and the banner is shown.
        if (i == 2) {
            ColumnBean columnBean = (ColumnBean) subscriptionAdapter.getData(position);
            columnBean.subscribed = !columnBean.subscribed;
            subscriptionAdapter.notifyDataSetChanged();
            if (notifyView != null) {
                notifyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadRetry() {
        // Clears the failed state, if a holder exists, before asking the presenter to load again.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
        }
        presenter.loadData(channelId);
    }

    public cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper getPlayController() {
        // Returns null until the view exists and a SailListAdapter is installed; every caller in
        // this class checks for null.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof SailListAdapter) {
                return ((SailListAdapter) adapter).getHeaderConfig();
            }
        }
        return null;
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper playBack = getPlayController();

        if (playBack != null) {
            playBack.setRefreshing(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before onViewCreated, while notifyView is still null.
        if (notifyView == null) {
            return;
        }
        // INVISIBLE marks a banner hidden by this method, so only that banner comes back when the
        // page is visible again. A banner set to GONE by a tap or refresh stays hidden.
        if (isVisibleToUser) {
            if (notifyView.getVisibility() == View.INVISIBLE) {
                notifyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (notifyView.getVisibility() == View.VISIBLE) {
                notifyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void scrollToTop() {
        // recyclerView is used directly, so this must follow onViewCreated. The jump to the top is
        // followed by starting the header's refresh, if a header exists.
        recyclerView.scrollToPosition(0);
        cn.torvavel.news.biz.core.refresh.RefreshHeaderHelper playBack = getPlayController();
        if (playBack != null) {
            playBack.startRefresh();
        }

    }


}
