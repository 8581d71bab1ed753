/*
 * Shows the comments a user posted within a date filter, taken from fragment arguments: either a
 * day range (type 0) or a single month (type 1). `newInstance` packs the filter into a Bundle.
 * After the view is created, `onViewCreated` binds the views and calls `initView`, which reads the
 * filter back, orders the range and writes the title. It then calls `loadComments(true)`, whose
 * request result goes to `showComments` and the count label. The adapter field is shared between
 * `showComments` and `onDestroyView`. It is built on the first result and has its data replaced on
 * later ones.
 */
package cn.torvavel.news.user.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.DataDynamicCommentList;
import cn.torvavel.news.user.request.DynamicCommentSelectRequest;
import cn.torvavel.news.user.dynamic.adapter.DynamicFilterAdapter;
import cn.torvavel.news.user.dynamic.divider.CommentDivider;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.HeaderRefresh;
import com.selrovel.core.ui.divider.OverlayItemDecoration;

import java.text.SimpleDateFormat;

public class FilterResultFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {
    private HeaderRefresh listHelper;
    @BindView(3470)
    TextView dateTitle;
    @BindView(3488)
    TextView descriprion;
    @BindView(4317)
    RecyclerView mRecycler;
    /**
     * Filter mode read from the "type" argument: 0 selects the `startTime`/`endTime` day range, 1
     * selects the "month" argument.
     */
    private int filterType = 0;
    /**
     * After `initView` these two hold the range with `startTime` <= `endTime`, whichever order the
     * caller passed them in.
     */
    private long startTime;
    private long endTime;
    Bundle arguments;
    private DynamicFilterAdapter adapter;

    /**
     * The first result creates the adapter, attaches the empty-page view and installs it on the
     * list. Every later result reuses that adapter, swaps its data and redraws the whole list.
     */
    private void showComments(DataDynamicCommentList dataDynamicCommentList) {
        if (adapter == null) {
            adapter = new DynamicFilterAdapter(mRecycler, dataDynamicCommentList, getArguments());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.ArgsBuilder.newBuilder().content("未找到任何评论！")).getItemView());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.replaceData(dataDynamicCommentList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The keys written here ("type", "start", "end", "month") are the ones `initView` and
     * `loadComments` read back, so a rename must change both sides.
     */
    public static Fragment newInstance(int type, long startTime, long endTime, long month) {
        Fragment fragment = new FilterResultFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putLong("start", startTime);
        arguments.putLong("end", endTime);
        arguments.putLong("month", month);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * `SimpleDateFormat.format(Object)` treats the boxed long as epoch milliseconds and uses the
     * default locale and time zone. Month and day are not zero-padded.
     */
    private String formatFullDate(long startTime) {
        return new SimpleDateFormat("yyyy年M月d日").format(startTime);
    }

    private String formatMonth(long startTime) {
        return new SimpleDateFormat("yyyy年M月").format(startTime);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_filter_result_fragment, container, false);
    }

    /**
     * The request arguments depend on the filter mode. Type 0 with range 100..200 calls `exe(100,
     * refresh, 200)`. Type 1 with month M calls `exe(M, refresh, 0)`. A refresh passes 0 to
     * `setShortestTime` and binds a load view that replaces the list. A non-refresh passes 1000
     * and binds no load view.
     */
    private void loadComments(boolean refresh) {
        new DynamicCommentSelectRequest(new SimpleApiCallback<DataDynamicCommentList>() {
            @Override
            public void onSuccess(DataDynamicCommentList dataDynamicCommentList) {
                showComments(dataDynamicCommentList);
                // On a refresh the count is always written, so an empty result shows 0, e.g.
                // "发出评论0条". Otherwise the label changes only when the size is non-zero, e.g. size
                // 5 gives "发出评论5条".
                if (refresh) {
                    descriprion.setText("发出评论" + dataDynamicCommentList.getSize() + "条");
                } else if (dataDynamicCommentList.getSize() != 0) {
                    descriprion.setText("发出评论" + dataDynamicCommentList.getSize() + "条");
                }

            }

            @Override
            public void onAfter() {
                // `listHelper` can be null here, so the spinner is only stopped when a refresh
                // header exists.
                if (listHelper != null) {
                    listHelper.setRefreshing(false);
                }
            }
        }).setTag(this).setShortestTime(refresh ? 0 : 1000).
                bindLoadViewHolder(refresh ? replaceLoad(mRecycler) : null).exe(filterType == 0 ? startTime : getArguments().getLong("month"), refresh, filterType == 0 ? endTime : 0);
    }

    private void initView() {
        arguments = getArguments();
        filterType = arguments.getInt("type");
        startTime = arguments.getLong("start");
        endTime = arguments.getLong("end");
        // Swaps a reversed range, e.g. start 200 / end 100 becomes start 100 / end 200. The title
        // and the request then both see an ordered range.
        if (startTime > endTime) {
            long tempLong = startTime;
            startTime = endTime;
            endTime = tempLong;
        }
        // Type 1 titles by the "month" argument, not by start/end. Any other type leaves the title
        // as the layout set it.
        if (filterType == 0) {
            dateTitle.setText(formatFullDate(startTime) + "-" + formatFullDate(endTime));
        } else if (filterType == 1) {
            dateTitle.setText(formatMonth(arguments.getLong("month")));
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 0.5-thick divider in the given colour resource, followed by the overlay
        // decoration.
        mRecycler.addItemDecoration(new CommentDivider(0.5f, R.color._dddddd_343434, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only after a first successful load, so a view destroyed before then
        // skips the cancel.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before `initView` and the load, because both touch `dateTitle`,
        // `descriprion` and `mRecycler`.
        ButterKnife.bind(this, view);
        initView();
        loadComments(true);
    }

    @Override
    public void onRefresh() {

    }
}
