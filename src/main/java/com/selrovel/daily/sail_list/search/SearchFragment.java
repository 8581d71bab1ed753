/*
 * Shows one set of rank search results. The constructor builds a RankPresenterImpl with this view
 * and a RankModelImpl, and the presenter field is set only through setPresenter. Once the activity
 * is created, the arguments are read into a RankParams and passed to loadRankList. showRankList
 * then picks the category whose id equals rank_time and either builds a SearchAdapter over its
 * columns or shows the empty view. The adapter receives the same RankParams object and reuses it
 * for later pages. The presenter is detached when the view is destroyed.
 */
package com.selrovel.daily.sail_list.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.model.RankParams;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.SailException;

public class SearchFragment extends Fragment implements SearchContract.SearchView, LoadViewHolder.RetryListener {

    /**
     * Taken from the rank_time argument. It becomes params.category_id and selects the category in
     * showRankList, so the first load and the adapter's paging match the same category.
     */
    private int rankTime;
    private SearchAdapter adapter;
    private RecyclerView recyclerView;
    private String keyword;
    private int typeId;
    private String beginDate;
    private String endDate;
    private SearchContract.SearchPresenter presenter;

    private LoadViewHolder loadViewHolder;

    private RankParams params;
    private View emptyView;

    public SearchFragment() {
        new RankPresenterImpl(this, new RankModelImpl());
    }

    @Override
    public void setPresenter(SearchContract.SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(Throwable e) {
        // The error is cast to SailException to read its code, so any other Throwable passed here
        // fails with a ClassCastException.
        SailException sailException = (SailException) e;
        loadViewHolder.showError(sailException.code);
    }


    @Override
    public void showLoading() {
        loadViewHolder.showContent();
    }

    @Override
    public void initLoadView() {
        // The load view wraps the recycler view inside its parent, so recyclerView must already be
        // set by onViewCreated.
        loadViewHolder = new LoadViewHolder(recyclerView, (ViewGroup) recyclerView.getParent());
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    /**
     * onViewCreated runs before onActivityCreated, so recyclerView and emptyView exist when
     * loading starts here. Without arguments, nothing is loaded.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankTime = bundle.getInt("rank_time");
            typeId = bundle.getInt("type_id");
            beginDate = bundle.getString("begin_date");
            endDate = bundle.getString("end_date");
            keyword = bundle.getString("keyword");

            params = new RankParams();
            params.begin_date = beginDate;
            params.end_date = endDate;
            params.category_id = rankTime;
            params.type_id = typeId;
            params.keyword = keyword;

            presenter.loadRankList(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.sail_search_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = view.findViewById(R.id.empty_container);
    }

    @Override
    public void showRankList(RankResponse response) {
        for (RankResponse.RankCategorysBean bean : response.rank_categorys) {
            // Categories with other ids are ignored; if none matches, neither view changes.
            if (bean.id == rankTime) {
                if (bean.rank_columns != null && bean.rank_columns.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Each response gets a new adapter. setMarkable comes before setAdapter, so
                    // every row created afterwards receives the flag.
                    adapter = new SearchAdapter(recyclerView, bean.rank_columns, params);
                    adapter.setMarkable(bean.markable);
                    recyclerView.setAdapter(adapter);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public void onRetry() {

    }

}
