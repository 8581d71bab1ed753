/*
 * Shows a pageable list of collected items whose rows carry a title and a newspaper date. The
 * footer triggers onLoadMore, which sends a PaperFavoriteRequest tagged with this adapter and
 * keyed by the last item's sort number. Each result is appended, and paging stops when a page is
 * empty or reports no more. A row shows its title, or a fixed prefix plus the issue date when the
 * title is empty.
 */
package cn.torvavel.news.user.collect.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.PaperFavoriteResponse;
import cn.torvavel.news.user.request.PaperFavoriteRequest;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaperFavoriteAdapter extends BaseRecyclerAdapter<PaperFavoriteResponse.CollectListBean> implements LoadMoreable<PaperFavoriteResponse> {
    private FooterLoadMore<PaperFavoriteResponse> footerLoadMore;

    public PaperFavoriteAdapter(PaperFavoriteResponse data, ViewGroup parent) {
        super(null);
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        bindData(data);
    }

    /**
     * Scans from the last item toward the first and returns the sort number of the first
     * CollectListBean it meets. Returns null for an empty list.
     */
    private Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0) {
            int index = 1;
            while (true) {
                int tempIndex = size - index;
                if (tempIndex >= 0) {
                    index++;
                    Object object = getData(tempIndex);
                    if (object instanceof PaperFavoriteResponse.CollectListBean) {
                        return ((PaperFavoriteResponse.CollectListBean) object).getSort_number();
                    }
                } else break;
            }
        }
        return null;
    }

    /**
     * Treats a page as the last one when it is null, holds no items, or has has_more false. A page
     * of 20 items with has_more false is still appended and then sets TYPE_NO_MORE.
     */
    private boolean isResponseEmpty(PaperFavoriteResponse response) {
        return response == null || response.getCollect_list().size() == 0 || !response.isHas_more();
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(PaperFavoriteResponse result, LoadMoreHelper loadMoreHelper) {

        addData(result != null ? result.getCollect_list() : null, true);
        if (isResponseEmpty(result)) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    public void bindData(PaperFavoriteResponse data) {
        // The footer state is chosen before the list is replaced. The cancel drops any tagged
        // request started for the previous data.
        footerLoadMore.setState(isResponseEmpty(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        cancelLoadMore();
        setData(data != null ? data.getCollect_list() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaperFavoriteViewHolder(parent);
    }

    @Override
    public void onLoadMore(LoadCallback callback) {
        new PaperFavoriteRequest(callback).setTag(PaperFavoriteAdapter.this).exe(getLastOneTag());
    }

    static class PaperFavoriteViewHolder extends BaseRecyclerViewHolder<PaperFavoriteResponse.CollectListBean> {
        @BindView(4181)
        TextView mContentView;
        /**
         * Shared by all holders; formats the issue date as year-month-day.
         */
        public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        public PaperFavoriteViewHolder(ViewGroup parent) {
            super(parent, R.layout.user_center_paper_favorite_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // new Date(long) reads the newspaper date as epoch milliseconds. A null or empty title
            // switches to the fixed prefix plus that date.
            String title = mData.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = "示例新闻" + dateFormat.format(new Date(mData.getNewspaper_date()));
            }
            mContentView.setText(title);
        }
    }
}
