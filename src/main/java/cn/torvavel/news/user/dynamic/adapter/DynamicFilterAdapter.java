/*
 * Shows a filtered, paged list of comments in which every row is a comment, because buildItems
 * drops the groups and adds no date strings. The filter comes from args: its "type" entry picks
 * between a start/end range and a month. Each page request also carries lastTimestamp, the
 * timestamp of the last group of the latest page. replaceData handles the first result and
 * onLoadMoreSuccess handles later ones, and both update the cursor and the footer state.
 */
package cn.torvavel.news.user.dynamic.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.user.api.bean.DataDynamicCommentList;
import cn.torvavel.news.user.request.DynamicCommentSelectRequest;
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

public class DynamicFilterAdapter extends BaseRecyclerAdapter implements LoadMoreable<DataDynamicCommentList> {
    public static final int DATE_VIEW_TYPE = 100;
    private final String topicPattern = "#[\\u4e00-\\u9fa5A-Za-z0-9_]{1,100}$*#";
    Pattern commentPattern;
    private Long lastTimestamp;
    private FooterLoadMore<DataDynamicCommentList> footerLoadMore;
    private OverlayViewHolder overlayHolder;
    /**
     * Read on every onLoadMore, so it must be non-null by then. Missing long keys read as 0.
     */
    private Bundle args;

    public DynamicFilterAdapter(ViewGroup parent, DataDynamicCommentList data, Bundle args) {
        super(null);
        this.args = args;
        ResourceBiz config = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        // Without a configured pattern, commentPattern stays null and is passed to CommentHolder
        // as null.
        if (config != null && !TextUtils.isEmpty(config.comment_pattern)) {
            commentPattern = Pattern.compile(config.comment_pattern);
        }
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);

        replaceData(data);
    }

    /**
     * oldCollection is not read, because with no date strings in the output there is nothing to
     * compare against the shown rows.
     */
    private List buildItems(DataDynamicCommentList data, List oldCollection) {
        if (data == null || data.getComment_list() == null) {
            return null;
        }
        List items = new ArrayList<>();
        // Example: groups holding [a1, a2], null and [b1] give [a1, a2, b1]. A null group list
        // gives null rather than an empty list.
        for (DataDynamicCommentList.CommentGroup commentGroup : data.getComment_list()) {
            if (commentGroup.getComment_list() != null)
                items.addAll(commentGroup.getComment_list());
        }
        return items;
    }

    private boolean isListEmpty(List newCollection) {
        return newCollection == null || newCollection.size() == 0;
    }

    private void updateLastTimestamp(DataDynamicCommentList data) {
        if (data != null && data.getComment_list() != null) {
            List dataGroupList = data.getComment_list();
            if (!dataGroupList.isEmpty()) {
                lastTimestamp = ((DataDynamicCommentList.CommentGroup) dataGroupList.get(dataGroupList.size() - 1)).getTimestamp();
                return;
            }
        }
        lastTimestamp = null;
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicCommentList> callback) {
        // Bundle.getInt falls back to 0 when "type" is absent, which selects the range filter.
        int type = args.getInt("type", 0);
        // type 0 filters by a start/end range, otherwise by month
        new DynamicCommentSelectRequest(callback).setTag(this).exe(type == 0 ? args.getLong("start") : args.getLong("month"), false, type == 0 ? args.getLong("end") : 0L, lastTimestamp);
    }

    @Override
    public int getAbsItemViewType(int position) {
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
        List newCollection = buildItems(data, getData());
        addData(newCollection, true);
        updateLastTimestamp(data);

        // A null or empty page, such as one whose groups hold no comments, moves the footer to
        // no-more.
        if (isListEmpty(newCollection)) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    public void replaceData(DataDynamicCommentList dataDynamicCommentList) {
        // Cancelling a request still in flight keeps an old page from being appended to the new
        // list.
        cancelLoadMore();
        updateLastTimestamp(dataDynamicCommentList);
        List items = buildItems(dataDynamicCommentList, null);
        setData(items);
        footerLoadMore.setState(isListEmpty(items) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DATE_VIEW_TYPE) {
            // Date rows reuse the comment list's header holder.
            return new DynamicCommentAdapter.DateViewHolder(parent);
        }
        return new CommentHolder(parent, commentPattern);
    }

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        // Built on the first call and returned for every later overlay request, whatever its
        // viewType.
        if (overlayHolder == null) {
            overlayHolder = (OverlayViewHolder) onAbsCreateViewHolder(parent, viewType);
        }
        return overlayHolder;
    }

}
