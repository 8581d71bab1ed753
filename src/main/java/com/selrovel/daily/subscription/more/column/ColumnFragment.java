/*
 * Shows a list of columns with subscribe toggles: onViewCreated builds the list through the
 * createAdapter hook and asks the presenter to load with the type argument, and the presenter
 * answers through showData, the subscribe callbacks and the loading hooks. Taps on a row's
 * subscribe control come back through OnSubscribeListener and go to the presenter. Subclasses
 * supply the presenter and may replace the adapter.
 */
package com.selrovel.daily.subscription.more.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.subscription.detail.RxException;

import java.util.ArrayList;

/**
 * 栏目列表页
 */
public class ColumnFragment extends DailyFragment implements ColumnContract.View, ColumnAdapter.OnSubscribeListener {

    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.column_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.column_empty_container)
    ViewGroup mEmptyContainer;

    private Unbinder unbinder;
    /**
     * Protected so subclasses can check and set it up; it is filled only through onResult.
     */
    protected ColumnContract.Presenter presenter;
    private ColumnAdapter adapter;
    private LoadViewHolder loadViewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_fragment_column, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // createAdapter is the hook subclasses override to use their own row type.
        adapter = createAdapter();
        // The listener is set before the adapter is attached so the first rows get it.
        adapter.setOnSubscribeListener(this);
        mRecyclerView.setAdapter(adapter);
        mEmptyContainer.setVisibility(View.GONE);
        // Without a presenter nothing is loaded; without arguments the type is 0.
        if (presenter != null) {
            presenter.execute(getArguments() != null ? getArguments().getInt("type") : 0);
        }
    }

    protected ColumnAdapter createAdapter() {
        return new ColumnAdapter(new ArrayList<ColumnResponse.DataBean.ColumnBean>());
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
        }
        // The presenter is released first, while the bound views still exist.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResult(ColumnContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showData(ColumnResponse.DataBean data) {
        if (adapter == null) {
            return;
        }
        // Null data or a null element list both clear the list rather than keeping old rows.
        adapter.setData(data != null && data.elements != null ? data.elements : new ArrayList<ColumnResponse.DataBean.ColumnBean>());
        adapter.notifyDataSetChanged();
        // The empty view shows exactly when no rows are left, e.g. after a response with no
        // elements.
        mEmptyContainer.setVisibility(adapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubscribe(ColumnResponse.DataBean.ColumnBean column) {
        // Needs presenter to have been set through onResult.
        presenter.toggleSubscription(column);
    }

    @Override
    public void onSubscribeSuccess(ColumnResponse.DataBean.ColumnBean bean) {
        ToastUtil.show(getContext(), bean.subscribed ? "订阅成功" : "取消订阅成功");
    }

    @Override
    public void onSubscribeError(ColumnResponse.DataBean.ColumnBean bean, String msg) {
        if (adapter != null) {
            // Rebinds every row so each redraws from its bean after a failed toggle.
            adapter.notifyDataSetChanged();
        }
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void showLoading() {
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
            loadViewHolder = null;
        }
    }

    @Override
    public void hideLoading() {
        loadViewHolder = new LoadViewHolder(mRecyclerView, (ViewGroup) mRecyclerView.getParent());
        loadViewHolder.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        // Only an RxException with a holder shows an error; other failures leave the screen
        // unchanged.
        if (e instanceof RxException && loadViewHolder != null) {
            loadViewHolder.showError(((RxException) e).errCode);
        }
    }

    @Override
    public LoadViewHolder getLoadView() {
        return loadViewHolder;
    }
}
