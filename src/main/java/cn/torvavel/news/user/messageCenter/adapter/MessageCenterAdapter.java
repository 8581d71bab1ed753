/*
 * Turns pages of push messages into one flat row list. Each page becomes date header strings, the
 * message beans and, except for type 3, their article beans. getAbsItemViewType picks a row type
 * from each element's class, and onAbsCreateViewHolder maps that type to a holder. refreshList
 * replaces all rows and sets the footer state. onLoadMore asks for the next page using the last
 * message's created_at, and onLoadMoreSuccess appends that page. Page requests are tagged with the
 * adapter, so cancelLoadMore can drop one still in flight.
 */
package cn.torvavel.news.user.messageCenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.DataMessageCenterList;
import cn.torvavel.news.user.api.bean.PushMessageBean;
import cn.torvavel.news.user.request.MessageListRequest;
import cn.torvavel.news.user.collect.holder.NewsNotifyHolder;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends NewsBaseAdapter implements LoadMoreable<DataMessageCenterList> {

    /**
     * Row type codes returned by getAbsItemViewType and turned into holders by
     * onAbsCreateViewHolder. Any other type goes to the base adapter.
     */
    public static final int TYPE_DATE = 100;
    public static final int TYPE_GROUP = 101;
    public static final int TYPE_NOTIFY = 102;
    private FooterLoadMore mFooterLoadMore;
    private boolean mLoadEnabled = true;

    public MessageCenterAdapter(DataMessageCenterList dataMessageCenterList, ViewGroup mRecyclerView) {
        // The base adapter starts empty. refreshList fills it only after the footer exists,
        // because refreshList also sets the footer's state.
        super(null);
        mFooterLoadMore = new FooterLoadMore<>(mRecyclerView, this);
        setFooterLoadMore(mFooterLoadMore.getItemView());
        refreshList(dataMessageCenterList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_DATE == viewType) {
            return new DateViewHolder(parent);
        } else if (TYPE_GROUP == viewType) {
            return new GroupViewHolder(parent);
        } else if (viewType == TYPE_NOTIFY) {
            return new NewsNotifyHolder(parent);
        } else {
            return super.onAbsCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        // A String element is a date header from buildItems. A PushMessageBean of type 3 gets the
        // notify holder, and any other type gets the group holder. Article beans and anything else
        // are typed by the base adapter.
        Object data = datas.get(position);
        if (data instanceof String) {
            return TYPE_DATE;
        } else if (data instanceof PushMessageBean) {
            if (((PushMessageBean) data).getType() == 3) {
                return TYPE_NOTIFY;
            }
            return TYPE_GROUP;
        } else {
            return super.getAbsItemViewType(position);
        }
    }

    /**
     * 取最后一个PushMessageBean的时间戳
     */
    public Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0) {
            // Walks back from index size-1 (when i is 1) down to index 0, skipping date strings
            // and article rows. For rows [date, msg(created_at 500), article] it returns 500. It
            // returns null if no message row exists.
            for (int i = 1; size - i >= 0; i++) {
                Object object = getData(size - i);
                if (object instanceof PushMessageBean) {
                    return ((PushMessageBean) object).getCreated_at();
                }
            }
        }
        return null;
    }

    public void cancelLoadMore() {
        // Cancels requests tagged with this adapter, which is the tag onLoadMore gives its page
        // request.
        RequestManager.getInstance().cancel(this);
    }

    /**
     * Marks every article of each message visible, then copies the messages into a new ArrayList,
     * keeping null entries. A null bean or null list is returned unchanged.
     */
    private DataMessageCenterList markArticlesVisible(DataMessageCenterList messageCenterNotify) {
        if (messageCenterNotify != null && messageCenterNotify.getPush_message_list() != null) {
            ArrayList<PushMessageBean> beanList = new ArrayList<>();
            for (int i = 0; i < messageCenterNotify.getPush_message_list().size(); i++) {
                PushMessageBean push_message_bean = messageCenterNotify.getPush_message_list().get(i);
                if (push_message_bean != null && push_message_bean.getArticle_messages() != null) {
                    for (ArticleBean article : push_message_bean.getArticle_messages()) {
                        article.setVisible(true);
                    }
                }
                beanList.add(push_message_bean);
            }
            messageCenterNotify.setPush_message_list(beanList);
        }
        return messageCenterNotify;
    }

    @Override
    public void onLoadMoreSuccess(DataMessageCenterList messageCenterBean, LoadMoreHelper loadMoreHelper) {
        DataMessageCenterList dataBean=markArticlesVisible(messageCenterBean);
        // The current rows are passed in so buildItems skips date headers already shown. If the
        // previous page ended on the same day, the new messages join that header without a second
        // one.
        addData(buildItems(dataBean, getData()), true);

        // An empty or missing page means the end was reached, so the footer switches to no-more.
        if (isListEmpty(dataBean)) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    @NonNull
    private List buildItems(DataMessageCenterList bean, List dateList) {
        List list;
        if (bean != null && bean.getPush_message_list() != null) {
            list = new ArrayList();
            for (PushMessageBean pmBean : bean.getPush_message_list()) {
                if (pmBean == null) {
                    continue;
                }
                // A header is added only for a date not yet in this page or in dateList. A date
                // that shows up again after another date gets no second header.
                String date = CommonUtils.formatDate(pmBean.getCreated_at());
                boolean newInList = !list.contains(date);
                boolean newInDateList = true;
                if (dateList != null) {
                    newInDateList = !dateList.contains(date);
                }
                if (newInList && newInDateList) {
                    list.add(date);
                }
                list.add(pmBean);
                // Type 3 messages are drawn by the notify holder, and their articles are not added
                // as separate rows. Other types are followed by their article rows.
                if (pmBean.getType() != 3 && pmBean.getArticle_messages() != null) {
                    list.addAll(pmBean.getArticle_messages());
                }
            }
        } else {
            // A missing bean or message list yields null rather than an empty list.
            list = null;
        }
        return list;
    }

    public void refreshList(DataMessageCenterList bean) {
        // Cancels any pending page request first, so a page started for the old list is not
        // appended to the new one. dateList is null because none of the earlier rows remain.
        cancelLoadMore();
        setData(buildItems(bean, null));
        // An empty first page sets the footer to no-more; otherwise the footer is reset to idle.
        mFooterLoadMore.setState(isListEmpty(bean) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
    }

    private boolean isListEmpty(DataMessageCenterList bean) {
        if (bean == null || bean.getPush_message_list() == null || bean.getPush_message_list().size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(LoadCallback<DataMessageCenterList> callback) {
        // The adapter tag lets cancelLoadMore stop this request. The cursor is the last message's
        // created_at, or null when the list has no messages.
        new MessageListRequest(callback).setTag(this).exe(getLastOneTag());
    }

    static class GroupViewHolder extends BaseRecyclerViewHolder<PushMessageBean> {

        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_type)
        TextView mTvType;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        public GroupViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_user_item_message_group);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Removes any click listener left on a recycled row view, so group rows do not respond
            // to taps.
            itemView.setOnClickListener(null);
            mTvTime.setText(CommonUtils.formatTime(mData.getCreated_at()));
            // Types other than 1, 2 and 3 leave whatever text the recycled label already held.
            switch (mData.getType()) {
                case 1:
                    mTvType.setText("热点推送");
                    break;
                case 2:
                    mTvType.setText("活动推送");
                    break;
                case 3:
                    mTvType.setText("公告推送");
                    break;
            }
            // Empty content hides the title so the row takes no space for it, and the view is made
            // visible again when text exists.
            if (TextUtils.isEmpty(mData.getContent())) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mData.getContent());
            }
        }
    }


    static class DateViewHolder extends BaseRecyclerViewHolder<String> {
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.date_holder_top_margin)
        View mTopMargin;

        public DateViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_user_item_message_date);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            itemView.setOnClickListener(null);
            // mData is the date string that buildItems made with CommonUtils.formatDate.
            mTvTime.setText(mData);
        }

    }

}
