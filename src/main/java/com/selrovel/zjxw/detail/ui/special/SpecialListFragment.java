/*
 * Loads one special-topic group's article list by its group id and shows it in a RecyclerView, as
 * a two-column grid or a single column depending on a flag. Arguments are read in onCreateView,
 * the request starts in onViewCreated, and the task's success callback calls showSubjectList,
 * which builds the layout manager, spacing decoration, adapter and click handling. Item clicks and
 * play-container clicks go through the same branch: articles for which shouldJumpToVerticalPage()
 * is true open the vertical full-screen page with the whole adapter list, and others open through
 * NewsNavigator.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SpecialGroupBean;
import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.task.SubjectGroupListTask;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

import java.util.List;

/**
 * SpecialListFragment
 * 1、管理专题列表数据加载
 * 2、适配器初始化
 * 3、视频播放的回调接口实现
 */
public class SpecialListFragment extends DailyFragment implements PlayContainerClickListener {

    /**
     * Injected by ButterKnife.bind in onCreateView, so it is only usable after the view has been
     * inflated.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    /**
     * Read from the "id" argument and passed to the load task and to the adapter; stays null if no
     * arguments were set.
     */
    private String groupId;

    /**
     * Stays null until the first successful load, so the click handlers and the grid decoration
     * that read it depend on showSubjectList having run.
     */
    private SpecialListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Read from the "isGrid" argument; chooses the grid or linear branch in showSubjectList.
     */
    private boolean isGrid = false;

    /**
     * 数据加载结果的处理
     *
     * @param bean
     */
    private void showSubjectList(final SubjectListBean bean) {
        // Titles are cleared before the adapter is built so that every item is created with its
        // list title shown.
        final List<ArticleBean> article_list = bean.getArticle_list();
        clearHiddenListTitles(article_list);
        if(isGrid) {
            final GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2);
            // An ArticleBean takes one of the two columns; any other adapter entry takes the full
            // span count and so fills a whole row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(adapter.getData(position) instanceof ArticleBean) {
                        return 1;
                    }
                    else {
                        return gridManager.getSpanCount();
                    }
                }
            });
            layoutManager = gridManager;
            mRecycler.setLayoutManager(layoutManager);
            // Horizontal gap between grid items, converted from 15dp to pixels; the decoration's
            // offsets and margin rectangles below are sized from it.
            final int space = DensityUtils.dp2px(15.0F);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            mRecycler.addItemDecoration(new RecyclerView.ItemDecoration(){
                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Returns early when no adapter is attached, so nothing is drawn before
                    // setAdapter.
                    if(paint == null || parent.getAdapter() == null) return;
                    paint.setColor(Color.TRANSPARENT);
                    int itemPosition;
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                        int spanCount = manager.getSpanCount();
                        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                        BaseRecyclerAdapter adapter = null;
                        if(parent.getAdapter() instanceof BaseRecyclerAdapter) {
                            adapter = (BaseRecyclerAdapter)parent.getAdapter();
                        }
                        int childCount = parent.getChildCount();
                        for(int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            itemPosition = parent.getChildAdapterPosition(child);
                            if (itemPosition == RecyclerView.NO_POSITION) {
                                continue;
                            }
                            int cleanPosition = itemPosition;
                            if(adapter != null) {
                                // Positions the adapter reports as inner are skipped. For the
                                // others, cleanPosition converts the adapter position into the
                                // value that is compared with spanIndex below.
                                if(adapter.isInnerPosition(itemPosition)) {
                                    continue;
                                }
                                cleanPosition = adapter.cleanPosition(itemPosition);
                            }
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                            // Outer edges of the child including its layout margins; the extra
                            // rectangles are drawn outward from these edges.
                            float leftItemMargin = child.getLeft() - layoutParams.leftMargin;
                            float topItemMargin = child.getTop() - layoutParams.topMargin;
                            float rightItemMargin = child.getRight() + layoutParams.rightMargin;
                            float bottomItemMargin = child.getBottom() + layoutParams.bottomMargin;
                            int spanSize = lookup.getSpanSize(itemPosition);
                            int spanIndex = lookup.getSpanIndex(itemPosition, spanCount);
                            int groupSpanCount = 0;
                            // For an item that is not first in its row, the loop walks backwards
                            // until it reaches the item with span index 0 and sums the spans
                            // before this item. With two columns, a right-hand item adds 1 from
                            // its left neighbour and stops.
                            if(spanIndex != 0) {
                                // 累加同一行中前面各项的跨度
                                int index = 0;
                                int cusSpanIndex;
                                do {
                                    index += 1;
                                    groupSpanCount += lookup.getSpanSize(itemPosition - index);
                                    cusSpanIndex = lookup.getSpanIndex(itemPosition - index, spanCount);
                                } while (cusSpanIndex != 0);
                            }
                            // Same split as in getItemOffsets. For example, with space 45px and
                            // two columns: left item left 45, right 45*1/2 = 22 (integer
                            // division); right item left 45 - 22 = 23, right 45.
                            float leftMargin = leftItemMargin - Math.round(space - groupSpanCount * space / spanCount);
                            float rightMargin = rightItemMargin + Math.round((groupSpanCount + spanSize) * space / spanCount);
                            float topMargin = topItemMargin;
                            // Extends the top by one space only when cleanPosition equals
                            // spanIndex, for example position 0 at span index 0 or 1 at span index
                            // 1. The bottom is always extended by one space.
                            if(cleanPosition == spanIndex) topMargin -= Math.round(space);
                            float bottomMargin = bottomItemMargin + Math.round(space);
                            // Each edge rectangle is drawn only when its computed margin differs
                            // from the item edge, so edges with no added space are skipped.
                            if(leftItemMargin != leftMargin) c.drawRect(leftMargin, topMargin, leftItemMargin, bottomItemMargin, paint);
                            if(topItemMargin != topMargin) c.drawRect(leftItemMargin, topMargin, rightMargin, topItemMargin, paint);
                            if(rightItemMargin != rightMargin) c.drawRect(rightItemMargin, topItemMargin, rightMargin, bottomMargin, paint);
                            if(bottomItemMargin != bottomMargin) c.drawRect(leftMargin, bottomItemMargin, rightItemMargin, bottomMargin, paint);
                        }
                    }
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Offsets are set only for grid layouts; the NO_POSITION and inner-position
                    // checks return with the Rect unchanged.
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                        int spanCount = manager.getSpanCount();
                        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                        int itemPosition = parent.getChildAdapterPosition(view);
                        if (itemPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if(parent.getAdapter() instanceof BaseRecyclerAdapter) {
                            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)parent.getAdapter();
                            if(adapter.isInnerPosition(itemPosition)) {
                                return;
                            }
                            // The converted position is not used here; spans come from the raw
                            // adapter position.
                            adapter.cleanPosition(itemPosition);
                        }

                        int spanSize = lookup.getSpanSize(itemPosition);
                        int spanIndex = lookup.getSpanIndex(itemPosition, spanCount);
                        int cust = 0;
                        if(spanIndex != 0) {
                            // 累加同一行中前面各项的跨度
                            int index = 0;
                            int cusSpanIndex;
                            do {
                                index += 1;
                                cust += lookup.getSpanSize(itemPosition - index);
                                cusSpanIndex = lookup.getSpanIndex(itemPosition - index, spanCount);
                            } while (cusSpanIndex != 0);
                        }
                        // 只对类型为107的条目设置左右间距
                        if(adapter.getItemViewType(itemPosition) == 107) {
                            // Left shrinks and right grows with the spans to this item's left, so
                            // each column shares the total width equally. For example, space 45
                            // and two columns gives 45/22 and 23/45 pixels.
                            outRect.left = Math.round(space - cust * space / spanCount);
                            outRect.right = Math.round((cust + spanSize) * space / spanCount);
                        }
                    }
                }
            });
        }
        else {
            // Single-column branch: a plain vertical list with NewsSpaceDivider spacing and none
            // of the grid span logic.
            layoutManager = new LinearLayoutManager(getContext());
            mRecycler.setLayoutManager(layoutManager);
            // 给RecyclerView添加items之间的间隔
            mRecycler.addItemDecoration(new NewsSpaceDivider(14, 14));
        }
        // The adapter receives isGrid as well, so the layout manager and the adapter must use the
        // same mode.
        adapter = new SpecialListAdapter(mRecycler, article_list, groupId, isGrid);
        mRecycler.setAdapter(adapter);
        // Shares the adapter's current data list through the ArticleListHolder singleton after the
        // adapter has been created.
        ArticleListHolder.getInstance().setCachedArticles(adapter.getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The click position indexes article_list directly, while the vertical page is
                // given adapter.getData() as its list.
                if (article_list.get(position).shouldJumpToVerticalPage()) {
                    VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(getActivity(), article_list.get(position), adapter.getData());
                } else {
                    NewsNavigator.openFromFragment(getFragment(), article_list.get(position));
                }
            }
        });
    }

    /**
     * Stores the group id and grid flag under the keys "id" and "isGrid", which initArgs reads
     * back; a null subGroup throws here.
     */
    public static Fragment newInstance(SpecialGroupBean subGroup, boolean isGrid) {
        SpecialListFragment fragment = new SpecialListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGrid", isGrid);
        bundle.putString("id", subGroup.getGroup_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
    }


    /**
     * 数据加载
     */
    private void requestSubjectList() {
        // Only onSuccess does anything: a cancelled or failed load leaves the list without a
        // layout manager or adapter.
        SubjectGroupListTask task = new SubjectGroupListTask(new LoadCallback<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean bean) {
                showSubjectList(bean);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String i, int resid) {

            }
        });
        // The task is tagged with this fragment and run with groupId, which initArgs must already
        // have set.
        task.setTag(this).exe(groupId);
    }

    /**
     * 去除隐藏标题
     *
     * @param articleBeans
     */
    private void clearHiddenListTitles(List<ArticleBean> articleBeans) {
        // A null article list is skipped here, and the adapter is then built with that null list.
        if (null == articleBeans) return;
        for (ArticleBean articlesBean : articleBeans) {
            // Only the value 1 is reset to 0; any other value is left unchanged.
            if (articlesBean.getList_title_hiddened() == 1) {
                // 置为可见
                articlesBean.setList_title_hiddened(0);
            }
        }
    }

    /**
     * 初始化参数
     */
    private void initArgs() {
        // When no arguments were set, groupId stays null and isGrid stays false.
        Bundle argument = getArguments();
        if (argument != null) {
            groupId = argument.getString("id");
            isGrid = argument.getBoolean("isGrid");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_news_special_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // Arguments are read after binding and before onViewCreated, so groupId and isGrid are set
        // before requestSubjectList runs.
        initArgs();
        return view;
    }

    @Override
    public void onPlayContainerClick(View container, int position, PlayVideoHolder holder, boolean isClickBackGround) {
        // The position indexes adapter.getData() and is cast to ArticleBean, so it must refer to
        // an article item.
        ArticleBean articleBean = (ArticleBean) adapter.getData().get(position);
        if (articleBean.shouldJumpToVerticalPage()) {
            VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(getActivity(), (ArticleBean) adapter.getData().get(position), adapter.getData());
        } else {
            NewsNavigator.openFromFragment(getFragment(), articleBean);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The load starts each time the view is created, and each success replaces the layout
        // manager and adapter.
        requestSubjectList();
    }
}
