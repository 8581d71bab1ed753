/*
 * Shows the ranking list for one category and reloads it when the hosting activity publishes new
 * query parameters. The fragment builds its presenter in the constructor, reads the type and
 * category from its arguments in onAttach, and subscribes to the activity's parameter stream in
 * onViewCreated. A matching parameter set triggers presenter.loadRank, and the response reaches
 * showRank, which builds a RankAdapter. Local broadcasts then patch single rows of that adapter in
 * place.
 */
package com.selrovel.daily.sail_list.rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.SailException;
import com.selrovel.daily.sail_list.rank.adapter.RankAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @desc 帆船榜单 Fragment
 */
public class RankFragment extends Fragment implements RankContract.RankView, LoadViewHolder.RetryListener, Consumer<RankParams> {
    /**
     * Cached after the first onViewCreated, so later onCreateView calls hand back the same view
     * tree instead of inflating a new one.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private FrameLayout progressBarContainer;
    private View progressBar;
    private RankContract.RankPresenter presenter;
    /**
     * Built in onAttach from the arguments. accept mutates this one object, and the same object is
     * passed to the presenter and to the adapter.
     */
    private RankParams params;
    /**
     * Subscription to the activity's parameter stream. It is disposed in onDestroyView and
     * recreated in each onViewCreated.
     */
    private Disposable rankDisposable;
    private View emptyContainer;
    private RankAdapter adapter;
    /**
     * Replaced on every showLoading. showError and hideLoading act on whichever instance that call
     * created.
     */
    private LoadViewHolder loadViewHolder;

    public RankFragment() {
        // The presenter's constructor calls setPresenter(this) back on this fragment, so the field
        // ends up holding the same instance twice over.
        presenter = new RankPresenterImpl(this, new RankRepository());
    }

    /**
     * These argument keys are read back in onAttach to fill params.
     */
    public static Fragment newInstance(int typeId, int categoryId) {
        Fragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putInt("type_id", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void accept(RankParams params) throws Exception {
        // Every instance receives every parameter set. Only the one whose category matches is
        // shown, and the rest are hidden. A request is made only when either date differs. For
        // example, equal begin and end dates just re-show the fragment, and keyword and start are
        // not copied in that case.
        if (this.params.category_id == params.category_id) {
            if (!TextUtils.equals(this.params.begin_date, params.begin_date) ||
              !TextUtils.equals(this.params.end_date, params.end_date)) {
                this.params.end_date = params.end_date;
                this.params.begin_date = params.begin_date;
                this.params.keyword = params.keyword;
                this.params.start = params.start;
                presenter.loadRank(this.params);
            }
            // commitAllowingStateLoss lets the show/hide commit run even after the activity's
            // state has been saved.
            getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(RankContract.RankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(Throwable throwable) {
        // Passes the numeric code carried by the error to the load holder.
        loadViewHolder.showError(((SailException) throwable).code);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
        // Runs before showRank on the success path.
        loadViewHolder.showContent();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
        // Each call builds a fresh holder around the progress views and routes its retry action
        // back to onRetry.
        loadViewHolder = new LoadViewHolder(progressBar, progressBarContainer);
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void onRetry() {
        // The holder exists only after at least one showLoading call.
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
        }
        // Reloads with the current params. loadRank calls showLoading again, which replaces the
        // holder.
        presenter.loadRank(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            params = new RankParams();
            params.type_id = bundle.getInt("type_id");
            params.category_id = bundle.getInt("category_id");
        }

        // Registered here and unregistered in onDetach, so broadcasts still arrive while the view
        // is destroyed. The receiver ignores them until an adapter exists.
        IntentFilter localBroadIntentFilter = new IntentFilter("hit_rank_success");
        localBroadIntentFilter.addAction("subscribe_success");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,
          localBroadIntentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reusing the cached view requires removing it from its previous parent first, because
        // Android throws if a view that already has a parent is added to another one.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_rank_by_type, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the parameter subscription is cancelled here. onViewCreated makes a new one when
        // the view returns.
        if (rankDisposable != null) {
            rankDisposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up only on the first pass. Afterwards view is the cached rootView
        // returned by onCreateView.
        if (this.rootView == null) {
            this.rootView = view;
            recyclerView = view.findViewById(R.id.rank_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            progressBarContainer = view.findViewById(R.id.progress_bar_container);
            progressBar = view.findViewById(R.id.sail_list_progressbar_temp);
            emptyContainer = view.findViewById(R.id.empty_container);
        }
        // Parameters, and therefore loads triggered by accept, only arrive when the host context
        // is a RankActivity.
        if (getContext() instanceof RankActivity) {
            rankDisposable = ((RankActivity) getContext()).subscribeParams(this);
        }
    }

    @Override
    public void showRank(RankResponse response) {
        // The response lists several categories. Only the one whose id equals params.category_id
        // is rendered, and if none matches the screen is left unchanged.
        for (RankResponse.RankCategorysBean bean : response.rank_categorys) {
            if (bean.id == params.category_id) {
                // A null or empty column list swaps the recycler for the empty placeholder.
                if (bean.rank_columns == null || bean.rank_columns.size() == 0) {
                    emptyContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is built for every response rather than updating the old one.
                    adapter = new RankAdapter(recyclerView, bean.rank_columns, params);
                    adapter.setShowRankState(bean.markable);
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
        }
    }

    private BroadcastReceiver receiver = new RankReceiver();

    private class RankReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the first successful load are dropped.
            if (adapter == null) return;
            String action = intent.getAction();
            // Extras without an id default to 0 and are matched against column ids like any other
            // value.
            long columnId = intent.getLongExtra("id", 0);
            RankResponse.RankCategorysBean.RankColumnsBean column = null;
            // The adapter's data may hold other item types. Only column beans are compared against
            // the id.
            for (Object bean : adapter.getData()) {
                if (bean instanceof RankResponse.RankCategorysBean.RankColumnsBean) {
                    if (((RankResponse.RankCategorysBean.RankColumnsBean) bean).column_id == columnId) {
                        column = (RankResponse.RankCategorysBean.RankColumnsBean) bean;
                        break;
                    }
                }
            }
            if (column == null) return;
            if ("hit_rank_success".equals(action)) {
                int score = intent.getIntExtra("score", 0);
                column.rank_hited = true;
                // The score is added to the running count, so a count of 10 hit with score 3
                // becomes 13. isShowAnimation flags the row for animation on rebind.
                column.hit_rank_count += score;
                column.isShowAnimation = true;
                adapter.notifyItemChanged(adapter.getData().indexOf(column));
            } else if ("subscribe_success".equals(action)) {
                // A missing subscribe extra keeps the current subscription state.
                column.subscribed = intent.getBooleanExtra("subscribe", column.subscribed);
                adapter.notifyItemChanged(adapter.getData().indexOf(column));
            }
        }
    }
}
