/*
 * Lists the user's notifications with pull-down refresh. `onViewCreated` binds the list and calls
 * `initView`, which sets the layout, decorations and a `HeaderRefresh` that reports pulls to
 * `onRefresh`. It then calls `loadNotifies(true)`. Each successful response goes to
 * `showNotifies`, which builds the adapter once per view and replaces its data afterwards. The
 * request's `onAfter` callback stops the refresh spinner.
 */
package cn.torvavel.news.user.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.DataDynamicNotifyList;
import cn.torvavel.news.user.request.DynamicNoticeRequest;
import cn.torvavel.news.user.dynamic.adapter.DynamicNotifyAdapter;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.HeaderRefresh;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.ui.divider.OverlayItemDecoration;

public class NotifyFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {
    @BindView(4317)
    RecyclerView mRecycler;
    /**
     * Null until the first successful load of the current view; `onDestroyView` resets it.
     */
    DynamicNotifyAdapter adapter;
    /**
     * Created in `initView`, before any load is issued, because `showNotifies` dereferences it
     * without a null check.
     */
    private HeaderRefresh listHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_comment_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
        // A new view gets a new adapter; the old one is bound to the destroyed list.
        adapter = null;
    }

    private void showNotifies(DataDynamicNotifyList dataDynamicNotifyList) {
        if (adapter == null) {
            adapter = new DynamicNotifyAdapter(mRecycler, dataDynamicNotifyList);
            // The refresh header's view is handed to the adapter on creation, so it appears only
            // once per adapter.
            adapter.setHeaderRefresh(listHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.ArgsBuilder.newBuilder().content("目前没有任何通知").resId(R.mipmap.user_center_log_off_tip)).getItemView());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.replaceData(dataDynamicNotifyList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The true case is the initial load: it uses a shortest time of 0 and a load view that
     * replaces the list. The false case is a pull-down: it uses 1000 and no load view, relying on
     * the header spinner instead.
     */
    private void loadNotifies(boolean refresh) {
        new DynamicNoticeRequest(new SimpleApiCallback<DataDynamicNotifyList>() {
            @Override
            public void onSuccess(DataDynamicNotifyList dataDynamicList) {
                showNotifies(dataDynamicList);
            }

            @Override
            public void onAfter() {
                // Runs after the request finishes, so the pull-down spinner is cleared whatever
                // the outcome.
                if (listHelper != null) {
                    listHelper.setRefreshing(false);
                }
            }
        }).setTag(this).setShortestTime(refresh ? 0 : 1000).bindLoadViewHolder(refresh ? replaceLoad(mRecycler) : null).exe();
    }

    private void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spaces items by 10.0 in white, with the overlay decoration added after it.
        mRecycler.addItemDecoration(new ListSpaceDivider(10.0, R.color._ffffff, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());
        listHelper = new HeaderRefresh(mRecycler);
        // Registers this fragment so a pull-down gesture calls `onRefresh`.
        listHelper.setOnRefreshListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede `initView`, which uses `mRecycler`.
        ButterKnife.bind(this, view);
        initView();
        loadNotifies(true);
    }

    @Override
    public void onRefresh() {
        loadNotifies(false);
    }
}
