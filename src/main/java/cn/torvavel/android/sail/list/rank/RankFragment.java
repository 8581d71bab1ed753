/*
 * Shows the rank list of one category inside a host activity, loaded through a presenter and kept
 * in step with a shared filter stream and local broadcasts. The constructor passes the fragment to
 * a new RankPresenterImpl, and the presenter field is assigned only through setPresenter. onAttach
 * builds the request params from the arguments and registers the receiver. onViewCreated caches
 * the views and subscribes to the activity's RankParams stream, whose accept callback decides
 * whether to reload and whether this fragment is shown or hidden. The presenter reports back
 * through showProgress, hideProgress, onError and showRanks, and the receiver patches single rows
 * after hit or subscribe events.
 */
package cn.torvavel.android.sail.list.rank;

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

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.SailException;
import cn.torvavel.android.sail.list.model.RankParams;
import cn.torvavel.android.sail.list.model.RankResponse;
import cn.torvavel.android.sail.list.rank.adapter.RankAdapter;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import io.reactivex.functions.Consumer;

public class RankFragment extends Fragment implements RankContract.RankView, LoadViewHolder.OnReloadListener, Consumer<RankParams> {
    private View rootView;
    private RankParams params;

    private RecyclerView recyclerView;
    private RankAdapter adapter;

    private RankContract.RankPresenter presenter;
    private io.reactivex.disposables.Disposable disposable;

    /**
     * 加载垫片相关的view
     */
    private LoadViewHolder loadViewHolder;
    private FrameLayout progressContainer;
    private View progressBar;
    private View emptyView;
    /**
     * Created once per fragment instance; it is registered in onAttach and unregistered in
     * onDetach, so the two calls stay paired across attach cycles.
     */
    private BroadcastReceiver receiver = new RankBroadcastReceiver();

    /**
     * The page position is stored under "type_id"; onAttach reads both values back into params.
     */
    public static Fragment newInstance(int position, int categoryId) {
        Fragment fragment = new RankFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("category_id", categoryId);
        arguments.putInt("type_id", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setPresenter(RankContract.RankPresenter presenter) {
        this.presenter = presenter;
    }

    public RankFragment() {
        new RankPresenterImpl(this, new RankModel());
    }

    @Override
    public void accept(RankParams rankParams) throws Exception {
        // Every fragment subscribed to the activity receives each emission, and only the one whose
        // category matches stays visible. A reload happens only when the begin or end date
        // differs, compared null-safely by TextUtils.equals. Keyword and start are copied only
        // inside that branch, so a keyword change alone with the same dates neither reloads nor
        // updates params.
        if (params.category_id == rankParams.category_id) {
            // 当前分类被选中
            if (!TextUtils.equals(params.begin_date, rankParams.begin_date) || !TextUtils.equals(params.end_date, rankParams.end_date)) {
                // 改变了开始结束时间
                this.params.end_date = rankParams.end_date;
                this.params.begin_date = rankParams.begin_date;
                this.params.keyword = rankParams.keyword;
                this.params.start = rankParams.start;
                presenter.loadRanks(params);
            }
            // commitAllowingStateLoss lets show and hide go through even after the host's state
            // has been saved.
            getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }

    }

    @Override
    public void onError(Throwable error) {
        // The cast assumes the presenter reports a SailException here, and its code is passed to
        // the failure view.
        SailException exception = (SailException) error;
        loadViewHolder.showFailed(exception.code);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
        // loadViewHolder is created in showProgress, so this callback relies on showProgress
        // having run first.
        loadViewHolder.finishLoad();
    }

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
        // A new holder is built on each showProgress and wired to onReload, so a retry from the
        // failure view calls back into this fragment.
        loadViewHolder = new LoadViewHolder(progressBar, progressContainer);
        loadViewHolder.setOnReloadListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            params = new RankParams();
            params.type_id = arguments.getInt("type_id");
            params.category_id = arguments.getInt("category_id");
        }

        // Covers both actions handled by RankBroadcastReceiver; "hit_rank_success" is the action
        // sent by the row holder after a successful hit.
        IntentFilter filter = new IntentFilter("hit_rank_success");
        filter.addAction("subscribe_success");

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view cached in onViewCreated. It is detached from its previous parent first,
        // because adding a view that still has a parent throws IllegalStateException.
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
        // Releases the subscription made in onViewCreated, which subscribes again each time a view
        // is created.
        if (disposable != null) {
            disposable.dispose();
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
        // View lookups run only for the first view, and a reused rootView keeps the same
        // references.
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.rank_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            progressContainer = view.findViewById(R.id.progress_bar_container);
            progressBar = view.findViewById(R.id.sail_list_progressbar_temp);
            emptyView = view.findViewById(R.id.empty_container);
        }
        // The params stream is subscribed only when the host context is a RankActivity.
        if (getContext() instanceof RankActivity) {
            RankActivity activity = (RankActivity) this.getContext();
            disposable = activity.subscribeRankParams(this);
        }
    }

    @Override
    public void showRanks(RankResponse response) {
        // Only the category whose id matches params is shown. Each call builds a new adapter,
        // which replaces the previous list together with any pages already loaded into it.
        for (RankResponse.RankCategorysBean rank_category : response.rank_categorys) {
            if (rank_category.id == params.category_id) {
                if (rank_category.rank_columns == null || rank_category.rank_columns.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter = new RankAdapter(recyclerView, rank_category.rank_columns, params);
                    adapter.setMarkable(rank_category.markable);
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
        }
    }

    @Override
    public void onReload() {
        // Clears the failure state before asking the presenter to load the same params again.
        if (loadViewHolder != null)
            loadViewHolder.finishLoad();
        presenter.loadRanks(params);
    }

    private class RankBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // No adapter exists until showRanks has displayed rows, so broadcasts that arrive
            // earlier are dropped.
            if (adapter == null)
                return;

            String action = intent.getAction();
            RankResponse.RankCategorysBean.RankColumnsBean targetBean = null;
            // A missing id yields 0 and matches only a column whose column_id is 0.
            long targetId = intent.getLongExtra("id", 0);
            for (Object o : adapter.getDataList()) {
                // Skips the title placeholder and any other non-column entries in the data list.
                if (!(o instanceof RankResponse.RankCategorysBean.RankColumnsBean))
                    continue;
                RankResponse.RankCategorysBean.RankColumnsBean bean = (RankResponse.RankCategorysBean.RankColumnsBean) o;
                if (bean.column_id == targetId) {
                    targetBean = bean;
                    break;
                }
            }

            if (targetBean == null)
                return;

            if ("hit_rank_success".equals(action)) {
                int score = intent.getIntExtra("score", 0);
                targetBean.rank_hited = true;
                // The count grows by the broadcast score, so 120 plus a score of 5 gives 125.
                // isShowAnimation makes the next bind play the score animation once.
                targetBean.hit_rank_count += score;
                targetBean.isShowAnimation = true;
                adapter.notifyItemChanged(adapter.getDataList().indexOf(targetBean));
            } else if ("subscribe_success".equals(action)) {
                // A missing "subscribe" extra keeps the current value.
                targetBean.subscribed = intent.getBooleanExtra("subscribe", targetBean.subscribed);
                adapter.notifyItemChanged(adapter.getDataList().indexOf(targetBean));
            }
        }
    }
}
