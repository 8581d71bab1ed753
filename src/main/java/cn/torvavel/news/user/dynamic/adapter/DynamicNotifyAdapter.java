/*
 * Shows notices from a grouped, timestamped response as one flat list with date strings as header
 * rows. Each row is one of three kinds: a date header, a DynamicNotifyBean without reply content
 * shown by NewsNotifyHolder, or any other item shown by NotifyUserHolder. Paging keeps the last
 * group's timestamp in lastTimestamp, and onLoadMore sends it with DynamicNoticeRequest.
 * replaceData resets the list and the footer, while onLoadMoreSuccess appends. Date headers double
 * as the overlay type and are served by one cached DateViewHolder.
 */
package cn.torvavel.news.user.dynamic.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DataDynamicNotifyList;
import cn.torvavel.news.user.api.bean.DynamicNotifyBean;
import cn.torvavel.news.user.request.DynamicNoticeRequest;
import cn.torvavel.news.user.collect.holder.NewsNotifyHolder;
import cn.torvavel.news.user.dynamic.holder.NotifyUserHolder;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.OverlayViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicNotifyAdapter extends BaseRecyclerAdapter implements LoadMoreable<DataDynamicNotifyList> {
    /**
     * Row type ids returned by getAbsItemViewType and turned back into holders by
     * onAbsCreateViewHolder.
     */
    private static final int DATE_VIEW_TYPE = 100;
    private static final int NEWS_NOTIFY_VIEW_TYPE = 101;

    private Long lastTimestamp;
    private FooterLoadMore footerLoadMore;
    private OverlayViewHolder overlayHolder;

    public DynamicNotifyAdapter(ViewGroup parent, DataDynamicNotifyList dataDynamicNotifyList) {
        super(null);
        this.footerLoadMore = new FooterLoadMore<DataDynamicNotifyList>(parent, this);
        // The footer is set up before replaceData, which writes its state.
        this.setFooterLoadMore(footerLoadMore.itemView);
        replaceData(dataDynamicNotifyList);
    }

    // Flattens the groups into one list, inserting a date header string before each day not yet shown
    private List buildItems(DataDynamicNotifyList data, List oldCollection) {
        if (data == null || data.getNotice_list() == null) {
            return null;
        }
        List arrayList = new ArrayList();
        for (DataDynamicNotifyList.NotifyGroup notifyGroup : data.getNotice_list()) {
            String date = CommonUtils.formatDate(notifyGroup.getTimestamp());
            // Example: a page with groups for day1 and day2, where day1 already heads earlier
            // rows, yields [day1 notices, day2, day2 notices]. This way each date appears only
            // once across pages.
            if (!arrayList.contains(date) && (oldCollection == null || !oldCollection.contains(date))) {
                arrayList.add(date);
            }
            if (notifyGroup.getNotice_list() != null) {
                arrayList.addAll(notifyGroup.getNotice_list());
            }
        }
        return arrayList;
    }

    private boolean isListEmpty(List newCollection) {
        return newCollection == null || newCollection.size() == 0;
    }

    private void updateLastTimestamp(DataDynamicNotifyList dataDynamicNotifyList) {
        if (dataDynamicNotifyList != null && dataDynamicNotifyList.getNotice_list() != null) {
            List notifyList = dataDynamicNotifyList.getNotice_list();
            if (!notifyList.isEmpty()) {
                // Null when the page has no groups, and onLoadMore sends whatever value is left
                // here.
                lastTimestamp = ((DataDynamicNotifyList.NotifyGroup) notifyList.get((notifyList.size() - 1))).getTimestamp();
                return;
            }
        }
        lastTimestamp = null;
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicNotifyList> callback) {
        // The adapter is the request's tag, so cancelLoadMore can find and cancel it.
        new DynamicNoticeRequest(callback).setTag(this).exe(lastTimestamp);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof String) {
            return DATE_VIEW_TYPE;
        }

        // TextUtils.isEmpty treats null and an empty string alike, so a notice without any reply
        // text goes to NewsNotifyHolder.
        if (item instanceof DynamicNotifyBean && TextUtils.isEmpty(((DynamicNotifyBean) item).getReply_content())) {
            return NEWS_NOTIFY_VIEW_TYPE;
        }

        return super.getAbsItemViewType(position);
    }

    @Override
    public boolean isOverlayViewType(int position) {
        // Only date rows count as overlay rows, and neither notice kind does.
        return getAbsItemViewType(position) == DATE_VIEW_TYPE;
    }

    @Override
    public void onLoadMoreSuccess(DataDynamicNotifyList data, LoadMoreHelper helper) {
        // Dates are compared against getData() before addData extends it, so a date already shown
        // is not added again.
        List newCollection = buildItems(data, getData());
        addData(newCollection, true);
        updateLastTimestamp(data);

        // A null or empty page ends paging by setting the helper to no-more.
        if (isListEmpty(newCollection)) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    public void replaceData(DataDynamicNotifyList dataDynamicCommentList) {
        // A page request still in flight for the old list is cancelled before the list is swapped.
        cancelLoadMore();
        updateLastTimestamp(dataDynamicCommentList);
        List newCollection = buildItems(dataDynamicCommentList, null);
        setData(newCollection);
        // An empty or null result starts the footer at no-more, anything else at idle.
        footerLoadMore.setState(isListEmpty(newCollection) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DATE_VIEW_TYPE) {
            return new DateViewHolder(parent);
        }
        if (viewType == NEWS_NOTIFY_VIEW_TYPE) {
            return new NewsNotifyHolder(parent);
        }
        return new NotifyUserHolder(parent);
    }

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        if (overlayHolder == null) {
            // The first call's viewType decides the single overlay holder, which is returned for
            // every later call.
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
            super(parent, R.layout.module_user_item_dymaic_notify_date);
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
