/*
 * Shows the user's comment list in a RecyclerView with pull-to-refresh, an empty-page placeholder
 * and a search entry that opens a filter page. onViewCreated binds views, sets up the list and
 * header refresh, then requests data with a loading view; pull refreshes rerun the same request
 * without one. Each result either creates the adapter or replaces its data. onDestroyView tears
 * down the adapter and the ButterKnife bindings, so a recreated view starts from scratch.
 */
package cn.torvavel.news.user.dynamic;

import android.net.Uri;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DataDynamicCommentList;
import cn.torvavel.news.user.request.DynamicListRequest;
import cn.torvavel.news.user.dynamic.adapter.DynamicCommentAdapter;
import cn.torvavel.news.user.dynamic.divider.CommentDivider;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.HeaderRefresh;
import com.selrovel.core.ui.divider.OverlayItemDecoration;

/**
 * Description:我的动态-评论
 *
 * @see DailyFragment
 * @see com.selrovel.core.recycleView.HeaderRefresh.OnRefreshListener
 */
public class CommentFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.seerch)
    TextView seerch;

    private HeaderRefresh mRllFetcher/*刷新相关*/;
    private DynamicCommentAdapter mAdapter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_comment_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses mRecycler and seerch. The Unbinder is kept
        // for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData(true);
    }

    private void initView() {
        seerch.setVisibility(View.VISIBLE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new CommentDivider(0.5f, 14, R.color._eeeeee, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());//悬停

        //刷新场景
        mRllFetcher = new HeaderRefresh(mRecycler);
        mRllFetcher.setOnRefreshListener(this);
    }

    /**
     * showLoading true is the first load: it passes 0 to setShortestTime and binds a load view
     * holder from replaceLoad over the list. A pull refresh passes 1000 and no holder.
     * setTag(this) ties the request to this fragment.
     */
    private void initData(boolean showLoading) {
        new DynamicListRequest(new SimpleApiCallback<DataDynamicCommentList>() {
            @Override
            public void onSuccess(DataDynamicCommentList result) {
                // unbind nulls mRecycler in onDestroyView, so a response arriving after the view
                // is gone is dropped instead of touching dead views.
                if (mRecycler != null) showComments(result);
            }

            @Override
            public void onAfter() {
                if (mRllFetcher != null) mRllFetcher.setRefreshing(false);
            }
        }).setTag(this).setShortestTime(showLoading ? 0 : 1000)
                .bindLoadViewHolder(showLoading ? replaceLoad(mRecycler) : null).exe();
    }

    private void showComments(DataDynamicCommentList model) {
        // The adapter is built on the first result after each view creation, because onDestroyView
        // resets it to null. It gets the refresh header view and an empty page with the
        // no-comments text and icon before being set on the list.
        if (mAdapter == null) {
            mAdapter = new DynamicCommentAdapter(mRecycler, model);
            mAdapter.setHeaderRefresh(mRllFetcher.getItemView());

            EmptyPageHolder pageHolder = new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create()
                    .content("目前没有任何评论")
                    .resId(R.mipmap.module_detail_comment_empty));
            mAdapter.setEmptyView(pageHolder.getItemView());
            mRecycler.setAdapter(mAdapter);
        } else {
            // Later results, e.g. from a pull refresh, swap the whole data set and redraw every
            // row instead of rebuilding the adapter.
            mAdapter.replaceData(model);
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R2.id.seerch})
    public void onViewClicked(View view) {
        // Builds the target from the data_scheme and data_host string resources plus the filter
        // path, then navigates before logging the click.
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/module/user/filter");
        Nav.with(this).to(builder.build().toString());
        Analytics.create(getContext(), "700045", "AppTabClick", false)
                .setPageType("我的动态页")
                .setEventDetail("点击我的动态查询按钮")
                .setPageType("我的动态页")
                .setClickTabName("动态查询")
                .build()
                .send();
    }

    @Override
    public void onRefresh() {
        initData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending load-more before the adapter is dropped. Clearing mAdapter makes the
        // next showComments build a new one.
        if (mAdapter != null) mAdapter.cancelLoadMore();
        mAdapter = null;
        if (mUnbinder != null) {
            // Unbinding clears mRecycler and seerch and removes the search click listener; the
            // null check in onSuccess relies on this.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
