/*
 * Shows the search results for one rank category and the keyword passed in its arguments. When the
 * activity is ready it builds a RankParams from the arguments and asks the presenter to load; the
 * presenter reports back through showLoading, showData, showError and hideLoading. showData picks
 * the category matching the requested id and either shows the empty view or attaches a
 * SearchAdapter. That adapter shares the same RankParams for paging.
 */
package cn.torvavel.android.sail.list.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.SailException;
import cn.torvavel.android.sail.list.model.RankParams;
import cn.torvavel.android.sail.list.model.RankResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;

/**
 * 搜索结果展示页面
 * @see RankSearchActivity 搜索页面
 */
public class SearchFragment extends Fragment implements SearchContract.View, LoadViewHolder.OnRetryListener {

    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    private SearchContract.Presenter presenter;

    private int categoryId;
    private LoadViewHolder loadViewHolder;
    private View emptyView;
    private int typeId;
    private String beginDate;
    private String endDate;
    private RankParams params;
    private String keyword;

    public SearchFragment() {
        // No reference to the new presenter is kept here; the presenter field is set only through
        // setPresenter.
        new SearchPresenter(this, new SearchModel());
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // The rank_time argument is used as the category id, which showData and the adapter
            // both match rows against.
            categoryId = data.getInt("rank_time");
            typeId = data.getInt("type_id");
            beginDate = data.getString("begin_date");
            endDate = data.getString("end_date");
            keyword = data.getString(RankSearchActivity.KEYWORD_EXTRA);

            params = new RankParams();
            params.begin_date = beginDate;
            params.end_date = endDate;
            params.category_id = categoryId;
            params.type_id = typeId;
            params.keyword = keyword;

            // 展示搜索结果
            presenter.loadData(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.sail_search_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = view.findViewById(R.id.empty_container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void showData(RankResponse rankResponse) {
        // Only the category whose id equals categoryId is shown; if none matches, neither view's
        // visibility is changed.
        for (RankResponse.RankCategorysBean mRankCategorysBean : rankResponse.rank_categorys) {
            if (mRankCategorysBean.id != categoryId) {
                continue;
            }

            // A null or empty row list shows the empty view and skips the adapter.
            if (mRankCategorysBean.rank_columns != null && mRankCategorysBean.rank_columns.size() > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            }

            adapter = new SearchAdapter(recyclerView, mRankCategorysBean.rank_columns, params);
            adapter.setMarkable(mRankCategorysBean.markable);
            recyclerView.setAdapter(adapter);
            break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showLoading() {
        // A new LoadViewHolder wrapping the list inside its parent is made on each call, and later
        // calls replace the earlier one.
        loadViewHolder = new LoadViewHolder(recyclerView, (ViewGroup) recyclerView.getParent());
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        // Precondition: the error must be a SailException, since it is cast to read the failure
        // code.
        loadViewHolder.showFailed(((SailException) e).code);
    }

    @Override
    public void hideLoading() {
        // Relies on showLoading having run first, because loadViewHolder is only assigned there.
        loadViewHolder.finishLoad();
    }
}
