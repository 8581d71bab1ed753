/*
 * Shows comments from a grouped, timestamped response as one flat list. In it, date strings act as
 * header rows and every other item is a comment row. buildItems flattens each page, which is then
 * swapped in by replaceData or appended by onLoadMoreSuccess. The last group's timestamp is kept
 * in lastTimestamp, and onLoadMore sends it as the cursor for the next page. Date rows are also
 * the overlay type, so a single cached DateViewHolder is offered for the pinned header. The
 * optional comment regex from the shared config is compiled once and handed to each comment
 * holder.
 */
package cn.torvavel.news.user.dynamic.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DataDynamicCommentList;
import cn.torvavel.news.user.request.DynamicListRequest;
import cn.torvavel.news.user.dynamic.holder.CommentHolder;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.OverlayViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DynamicCommentAdapter extends BaseRecyclerAdapter implements LoadMoreable<DataDynamicCommentList> {
    public static final int DATE_VIEW_TYPE = 100;
    private final String topicPattern = "#[\\u4e00-\\u9fa5A-Za-z0-9_]{1,100}$*#";
    /**
     * Stays null when the config entry is missing or its pattern is empty, and CommentHolder
     * receives it as is.
     */
    Pattern commentPattern;
    /**
     * Timestamp of the last group of the latest page, or null when that page had no groups.
     */
    private Long lastTimestamp;
    private FooterLoadMore<DataDynamicCommentList> footerLoadMore;
    private OverlayViewHolder overlayHolder;

    public DynamicCommentAdapter(ViewGroup parent, DataDynamicCommentList dataDynamicCommentList) {
        super(null);
        ResourceBiz config = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        if (config != null && !TextUtils.isEmpty(config.comment_pattern)) {
            commentPattern = Pattern.compile(config.comment_pattern);
        }
        this.footerLoadMore = new FooterLoadMore<>(parent, this);
        // The footer has to exist before replaceData, which sets its state.
        this.setFooterLoadMore(footerLoadMore.itemView);
        replaceData(dataDynamicCommentList);
    }

    // Flattens the groups into one list, inserting a date header string before each day not yet shown
    private List buildItems(DataDynamicCommentList dataDynamicCommentList, List oldCollection) {
        if (dataDynamicCommentList == null || dataDynamicCommentList.getComment_list() == null) {
            return null;
        }
        List arrayList = new ArrayList();
        for (DataDynamicCommentList.CommentGroup commentList : dataDynamicCommentList.getComment_list()) {
            String date = CommonUtils.formatDate(commentList.getTimestamp());
            // Example: groups dated day1, day1 and day2 holding comments a1 a2, b1 and c1 give
            // [day1, a1, a2, b1, day2, c1]. On a later page whose only date already appears among
            // the shown rows, no header is added and its comments follow the existing rows.
            if (!arrayList.contains(date) && (oldCollection == null || !oldCollection.contains(date))) {
                arrayList.add(date);
            }
            if (commentList.getComment_list() != null)
                arrayList.addAll(commentList.getComment_list());
        }
        return arrayList;
    }

    private boolean isListEmpty(List newCollection) {
        return newCollection == null || newCollection.size() == 0;
    }

    private void updateLastTimestamp(DataDynamicCommentList dataDynamicCommentList) {
        if (dataDynamicCommentList != null && dataDynamicCommentList.getComment_list() != null) {
            List commentList = dataDynamicCommentList.getComment_list();
            if (!commentList.isEmpty()) {
                lastTimestamp = ((DataDynamicCommentList.CommentGroup) commentList.get((commentList.size() - 1))).getTimestamp();
                return;
            }
        }
        lastTimestamp = null;
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicCommentList> callback) {
        // Tagging the request with this adapter lets cancelLoadMore drop it through
        // RequestManager.
        new DynamicListRequest(callback).setTag(this).exe(lastTimestamp);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Date headers are stored as plain Strings, so the item's class alone picks the row kind.
        if (getData(position) instanceof String) {
            return DATE_VIEW_TYPE;
        }

        return super.getAbsItemViewType(position);
    }

    @Override
    public boolean isOverlayViewType(int position) {
        return getAbsItemViewType(position) == DATE_VIEW_TYPE;
    }

    @Override
    public void onLoadMoreSuccess(DataDynamicCommentList data, LoadMoreHelper helper) {
        // Headers are checked against the rows already shown, so this must run before addData
        // changes them.
        List newCollection = buildItems(data, getData());
        addData(newCollection, true);
        updateLastTimestamp(data);

        // A null or empty page marks the end. This includes a page whose groups hold no comments
        // and only repeat a known date.
        if (isListEmpty(newCollection)) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    public void replaceData(DataDynamicCommentList dataDynamicCommentList) {
        // Cancelling first keeps a page request made for the old data from landing on top of the
        // new list.
        cancelLoadMore();
        updateLastTimestamp(dataDynamicCommentList);
        List newCollection = buildItems(dataDynamicCommentList, null);
        setData(newCollection);
        // With nothing to show the footer starts as no-more, otherwise as idle.
        footerLoadMore.setState(isListEmpty(newCollection) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DATE_VIEW_TYPE) {
            return new DateViewHolder(parent);
        }
        return new CommentHolder(parent, commentPattern);
    }


    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        // Only one overlay holder is ever built. The viewType of the first call decides its class,
        // and later calls return it unchanged.
        if (overlayHolder == null) {
            overlayHolder = (OverlayViewHolder) onAbsCreateViewHolder(parent, viewType);
        }
        return overlayHolder;
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    static class DateViewHolder extends OverlayViewHolder<String> {
        @BindView(R2.id.tv_time)
        TextView mTvTime;

        public DateViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_user_item_dymaic_comment_date);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Removes any click listener from the date row before showing the date string held in
            // mData.
            itemView.setOnClickListener(null);
            mTvTime.setText(mData);
        }
    }

}
