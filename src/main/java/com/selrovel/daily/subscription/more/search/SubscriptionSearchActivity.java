/*
 * Searches columns by keyword and shows the hits as rows that can be subscribed. onCreate reads
 * the type from the launch URI and builds a RecyclerView with a ColumnAdapter inside
 * moreContainer. It also wires the keyboard's search action to search(), which hands the trimmed
 * keyword and type to the presenter. The presenter callbacks fill the list, report subscription
 * outcomes and drive a LoadViewHolder around the container. A successful change is remembered, so
 * leaving with cancel returns RESULT_OK.
 */
package com.selrovel.daily.subscription.more.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.model.SearchResponse;
import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.subscription.detail.RxException;
import com.selrovel.daily.subscription.more.column.ColumnAdapter;

import java.util.ArrayList;

/**
 * 栏目搜索
 */
public class SubscriptionSearchActivity extends DailyActivity implements SearchContract.SearchView, ColumnAdapter.OnSubscribeListener {

    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.iv_cross)
    ImageView ivCross;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.more_container)
    FrameLayout moreContainer;

    private Unbinder unbinder;
    /**
     * Assigned only in onResult. search and onSubscribe call it directly, while onDestroy checks
     * it for null first.
     */
    private SearchContract.SearchPresenter presenter;
    private ColumnAdapter adapter;
    /**
     * Non-null only from hideLoading until the next showLoading. showError and getLoadView depend
     * on this.
     */
    private LoadViewHolder loadViewHolder;
    /**
     * Sent with every query. 1 sets the hint to 搜索起航号 and any other value to 搜索订阅号. A missing or
     * empty query parameter gives 2.
     */
    private int type;
    /**
     * Set by any successful subscribe or unsubscribe and never reset. It records whether at least
     * one change happened on this screen.
     */
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity_search);
        unbinder = ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        String typeStr = uri != null ? uri.getQueryParameter("type") : null;
        type = TextUtils.isEmpty(typeStr) ? 2 : Integer.parseInt(typeStr);
        etInput.setHint(type == 1 ? "搜索起航号" : "搜索订阅号");

        // The list is created in code and stretched to fill moreContainer, the same container that
        // the LoadViewHolder later wraps.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ColumnAdapter(new ArrayList<ColumnResponse.DataBean.ColumnBean>());
        adapter.setOnSubscribeListener(this);
        recyclerView.setAdapter(adapter);
        moreContainer.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions keeps
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The instance is not kept here; the presenter field is filled only by onResult.
        new SearchPresenterImpl(this, new SearchModelImpl());
    }

    private void search() {
        String keyword = etInput.getText().toString().trim();
        // Blank or whitespace-only input sends no request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        presenter.execute(keyword, type);
    }

    @Override
    protected void onDestroy() {
        // presenter is null if onResult never ran. It is released before the views are unbound.
        if (presenter != null) {
            presenter.release();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cross) {
            etInput.setText("");
        } else if (view.getId() == R.id.tv_cancel) {
            // Without a successful change the result stays at its default, RESULT_CANCELED.
            if (changed) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        }
    }

    @Override
    public void onResult(SearchContract.SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSearchResult(SearchResponse.DataBean resultList) {
        ArrayList<ColumnResponse.DataBean.ColumnBean> list = new ArrayList<>();
        // A null result or null elements gives an empty list, which clears the earlier hits
        // instead of keeping them.
        if (resultList != null && resultList.elements != null) {
            list.addAll(resultList.elements);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscribe(ColumnResponse.DataBean.ColumnBean column) {
        presenter.toggleSubscription(column);
    }

    @Override
    public void onSubscribeSuccess(ColumnResponse.DataBean.ColumnBean bean) {
        changed = true;
        // The row flipped bean.subscribed before the request, so true here means a subscribe
        // succeeded.
        ToastUtil.show(this, bean.subscribed ? "订阅成功" : "取消订阅成功");
    }

    @Override
    public void onSubscribeError(ColumnResponse.DataBean.ColumnBean bean, String msg) {
        // Rebinding every row redraws each button from its bean's current subscribed flag.
        adapter.notifyDataSetChanged();
        ToastUtil.show(this, msg);
    }

    @Override
    public void showLoading() {
        if (loadViewHolder != null) {
            // Restores the content view and drops the holder.
            loadViewHolder.showContent();
            loadViewHolder = null;
        }
    }

    @Override
    public void hideLoading() {
        // Wraps moreContainer inside its parent and switches it to the loading state. The holder
        // is kept so later callbacks can reach it.
        loadViewHolder = new LoadViewHolder(moreContainer, (ViewGroup) moreContainer.getParent());
        loadViewHolder.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        // Only an RxException carries the errCode the error view needs. Other throwables, or calls
        // with no active holder, are ignored.
        if (e instanceof RxException && loadViewHolder != null) {
            loadViewHolder.showError(((RxException) e).errCode);
        }
    }

    @Override
    public LoadViewHolder getLoadView() {
        return loadViewHolder;
    }
}
