/*
 * Drives the main news feed. It filters incoming articles against recently seen ones, numbers the
 * real articles, splices in fixed insert blocks and ads, and pages through a footer loader.
 * setData resets all per-feed state and builds a TreeMap of blocks keyed by target client
 * position. Each later page goes through onLoadMoreSuccess and addData, which renumber articles
 * and retry any block whose anchor article now exists. Blocks still waiting when no more pages
 * exist are appended at the end. The adapter also tracks the bound focus banner to forward its
 * page changes, and attaches holders' scroll listeners only while they are on screen.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.ColumnWidget;
import cn.torvavel.news.biz.core.data.FocusWrapperBean;
import cn.torvavel.news.biz.core.data.HotColumnBean;
import cn.torvavel.news.biz.core.data.HotColumnWrapperBean;
import cn.torvavel.news.biz.core.data.InsertData;
import cn.torvavel.news.biz.core.data.QuickNewsBean;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.data.news.HomeRecommendListData;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.task.ChannelArticleListTask;
import cn.torvavel.news.biz.core.utils.VideoListMark;
import cn.torvavel.news.biz.core.utils.LimitQueue;

import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.callback.ScrollListenerProvider;
import com.selrovel.daily.list.holder.InsertBannerHolder;
import com.selrovel.daily.list.holder.recommend.RecommendNewsTextListHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 新闻列表 adapter
 */
public class NewsAdapter extends NewsAdsAdapter implements LoadMoreable<DataArticleList> {
    protected final FooterLoadMoreV2<DataArticleList> mLoadMore; // 底部加载更多的样式
    protected LoadMoreable<DataArticleList> mLoadMoreListener;// 加载更多回调
    public DataArticleList dataArticleList;

    NewsFragment fragment;
    PageChangeListener onPageChangeListener;
    public InsertBannerHolder currentBannerHolder;

    public BannerView banner;
    private Random mRandom = new Random();
    /**
     * Built with 60 as its constructor argument. filterData drops articles this queue already
     * holds and offers it the ones kept, and setData clears it for each new feed.
     */
    private LimitQueue limitQueue = new LimitQueue(60);
    private String mChannelId;
    private boolean mIsLocal;
    private RecyclerView mParent;

    /**
     * 插入新闻数据-固定位置
     */
    private TreeMap<Integer, List<InsertData>> mPositionMap = new TreeMap<>();

    /**
     * 上次已经插入过的位置
     */
    private int mLastIndex;

    /**
     * 微件开始插入的排序编号
     */
    private int widgetStartIndex;

    public NewsAdapter(DataArticleList newsBean) {
        super(null);
        mLoadMore = null;
        setData(newsBean);
    }

    public NewsAdapter(DataArticleList newsBean, ViewGroup parent, String ChannelId, boolean isLocal, LoadMoreable<DataArticleList> loadMoreListener) {
        super(null);
        this.mIsLocal = isLocal;
        this.mParent = (RecyclerView) parent;
        this.mChannelId = ChannelId;
        // Column widgets start at client position 11 in the local channel and 21 otherwise. The
        // first constructor leaves this at 0, so there calcNextIndex never returns the start value
        // and the first widget lands at 6 to 9.
        this.widgetStartIndex = mIsLocal ? 11 : 21;
        // Passes this adapter to the footer as its load-more handler, which is why the adapter
        // implements LoadMoreable.
        mLoadMore = new FooterLoadMoreV2<>(mParent, this);
        setFooterLoadMore(mLoadMore.itemView);
        setData(newsBean);
        // Assigned after setData, which never calls it, so the initial fill does not notify the
        // listener.
        this.mLoadMoreListener = loadMoreListener;

    }

    public void setData(DataArticleList bean) {

        this.dataArticleList = bean;
        // 数据为空直接返回
        if (bean == null) {
            return;
        }
        // Drops page requests tagged with this adapter, since they were issued for the previous
        // feed.
        cancelLoadMore();
        // 加载更多 UI（2：没有更多，0：可加载）
        if (mLoadMore != null) {
            mLoadMore.setState(noMore(bean) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        }
        // Resetting this before setInsertMapData makes calcNextIndex restart widget positions from
        // widgetStartIndex.
        mLastIndex = 0;

        setInsertMapData(bean);
        // 清空已加载ID的限定列表
        if (limitQueue == null) {
            limitQueue = new LimitQueue(60);
        } else {
            limitQueue.clear();
        }
        // The order matters here. Articles are filtered and stored first, then insertFixedData
        // numbers them and places blocks and ads, and only when no more pages exist are leftover
        // blocks appended.
        setData(filterData(bean != null ? bean.getArticle_list() : null));
        insertFixedData();
        // 是否结束掉数据处理了
        if (noMore(bean)) {
            addLeftInsertDatas();
        }
    }

    /**
     * Walks backward from the last item past any inserted blocks and returns the sort number of
     * the nearest ArticleBean, which onLoadMore sends as the paging cursor. Returns null when the
     * list is empty or holds no ArticleBean.
     */
    protected Long getLastOneTag() {
        if (getDataSize() > 0) {
            int offset = 1;// 获取列表中最后一个为 ArticleBean 对象的值
            do {
                int index = getDataSize() - offset;
                if (index < 0) {
                    return null;
                }
                offset++;
                Object data = getData(index);
                if (data instanceof ArticleBean) {
                    return ((ArticleBean) data).getSort_number();
                }
            } while (true);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // The request is tagged with this adapter so cancelLoadMore can cancel it. The same
        // callback is also handed to the external listener when one is set.
        int validRefreshTime = fragment != null ? fragment.getValidRefreshTime() : 0;
        // 传入列表中最后一个数据的 sort_number
        new ChannelArticleListTask(callback)
                .setTag(this)
                .exe(mChannelId, getLastOneTag(), getArticleItemSize(), validRefreshTime);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(callback);
        }
    }

    /**
     * Appends a page and reruns the insert pass, so blocks and ads whose target lay beyond the
     * previous end can now be placed.
     */
    public void addData(List<ArticleBean> dataList) {
        addData(dataList, true);
        insertFixedData();
    }

    /**
     * 插入固定新闻数据
     */
    private void insertFixedData() {
        // Numbering must run first because insertDatas finds anchors by client position. Ads run
        // last and count slots across a list that already includes the blocks.
        addListArticleIndex();
        insertDatas();
        insertBindAds();
    }

    /**
     * 添加新闻列表ArticleBena 的客户端位置，初始值为0。
     * 值只根据列表中新闻文章在列表中的顺序，依次增减。０，１，２，３....
     * 插入数据时，根据客户端配置，在指定位置插入微件数据。客户端位置和列表中的位置，可能存在偏差。
     * 例如：
     * 实际列表中，新闻文章数据共50条，列表位置： 文０-文４９。
     * 客户端位置：文０-文４９，和列表位置是一致的。共有50条数据。
     * 后台配置，条０：固定位置２０，微件：编号１。
     * 客户端刷新数据，文０-文１９，微件1，文２０-文４９。共有51条数据。客户端位置：文０-文４９，和列表位置存在偏差。
     * 再此加载更多，新闻文章数据共50条，列表位置：文５０-文９９
     * 客户端位置：文５０-文９９，和列表位置存在偏差。
     * insertDatas 方法时，根据插入数据为新闻还是微件数据。
     *
     * @see InsertData
     * @see ArticleBean
     */
    private void addListArticleIndex() {
        // Ads are skipped, and inserted blocks are not ArticleBeans, so only real articles are
        // numbered. With an ad at index 2, the articles at indices 0, 1 and 3 get 0, 1 and 2.
        int index = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof ArticleBean) {
                ArticleBean item = (ArticleBean) datas.get(i);
                if (!item.isAd()) {
                    item.setClientPosition(index);
                    index++;
                }
            }
        }
    }

    /**
     * 计算下一个插入位置
     */
    private int calcNextIndex() {
        // The first widget takes the start position, because mLastIndex is still below it. Each
        // later widget goes 6 to 9 positions past the previous one, since nextInt(4) yields 0 to
        // 3. Outside the local channel that gives 21, then 27 to 30.
        if (mLastIndex < widgetStartIndex) {
            return widgetStartIndex;
        } else {
            int random = mRandom.nextInt(4);
            return mLastIndex + 6 + random;
        }
    }

    /**
     * 添加固定插入数据，聚焦列表，猜你喜欢
     *
     * @param fixedData
     */
    private void setInsertMapData(DataArticleList fixedData) {
        // The map is rebuilt from scratch, so blocks from the previous feed that were never placed
        // are discarded.
        mPositionMap = new TreeMap<>();
        FocusWrapperBean focusNewsBean = fixedData.getFocusWrapperBean();
        if (focusNewsBean != null && focusNewsBean.getFocus_list() != null && !focusNewsBean.getFocus_list().isEmpty()) {
            addPositionData(focusNewsBean);
        }
        if (!mIsLocal && fixedData.getRecommend_list() != null && !fixedData.getRecommend_list().isEmpty() && fixedData.getChannel() != null) {
            List<RecommendBean> data = fixedData.getRecommend_list();
            HomeRecommendListData recommendListData = new HomeRecommendListData();
            recommendListData.setMode(fixedData.getChannel().getMode());
            recommendListData.setPicMode(fixedData.getChannel().getPic_mode());
            recommendListData.setRound_carousel(fixedData.getChannel().isRound_carousel());
            recommendListData.setRecommend_list(data);
            // The recommend block takes the focus block's insert position when focus items exist,
            // and position 1 otherwise. Blocks with the same key keep the order they were added,
            // so focus comes first.
            recommendListData.setInsertPosition((focusNewsBean != null &&
                    focusNewsBean.getFocus_list() != null &&
                    !focusNewsBean.getFocus_list().isEmpty()) ? focusNewsBean.getInsertPosition() : 1);
            addPositionData(recommendListData);
        }
        QuickNewsBean quickNewsBean = fixedData.getQuick_news_recomend();
        if (quickNewsBean != null && quickNewsBean.getArticles() != null && !quickNewsBean.getArticles().isEmpty()) {
            addPositionData(quickNewsBean);
        }

        List<ColumnWidget> columnWidget = fixedData.getColumn_widget();
        if (columnWidget != null) {
            int position;
            for (int i = 0; i < columnWidget.size(); i++) {
                // Each widget's position comes from calcNextIndex, and mLastIndex carries it
                // forward to the next widget.
                position = calcNextIndex();
                columnWidget.get(i).setPosition(position);
                addPositionData(columnWidget.get(i));
                this.mLastIndex = position;
            }
        }
        List<HotColumnBean> hotColumns = fixedData.getHot_columns();
        if (hotColumns != null && !hotColumns.isEmpty()) {
            HotColumnWrapperBean hotColumnWrapperBean = new HotColumnWrapperBean();
            hotColumnWrapperBean.setHotColumns(hotColumns);
            addPositionData(hotColumnWrapperBean);
        }
    }


    /**
     * 逐条存储处理插入的数据， 并根据插入数据位置进行分类存放
     *
     * @param insertData 数据
     */
    private void addPositionData(InsertData insertData) {
        // Blocks are grouped by getInsertPosition, and blocks that share a position go into one
        // list that is spliced in at once.
        if (insertData == null) {
            return;
        }
        int position = insertData.getInsertPosition();
        if (mPositionMap.get(position) == null) {
            mPositionMap.put(position, new ArrayList<>());
        }
        mPositionMap.get(position).add(insertData);
    }

    /**
     * 遍历数据中已经设置好client_position文章数据
     * 如果有和新插入的数据对象有相同的排序位置
     * 那么返回当前位置，如果没有则返回-1
     *
     * @param clientPosition 需要插入的位置
     * @return 返回插入位置的下标
     */
    private int findInsertPosition(int clientPosition) {
        // Client positions are unique after addListArticleIndex, so at most one article matches.
        ArticleBean clientPositionArticleBean = null;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof ArticleBean) {
                ArticleBean item = (ArticleBean) datas.get(i);
                if (!item.isAd() && item.getClientPosition() == clientPosition) {
                    clientPositionArticleBean = item;
                }
            }
        }

        return clientPositionArticleBean != null ?
                datas.indexOf(clientPositionArticleBean) :
                -1;
    }

    /**
     * 执行插入
     */
    private void insertDatas() {
        Iterator<Map.Entry<Integer, List<InsertData>>> iterator = mPositionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<InsertData>> entry = iterator.next();
            int key = entry.getKey();
            List<InsertData> list = entry.getValue();
            if (!list.isEmpty()) {
                // The key is decremented before the lookup. A block keyed 20 goes in at the list
                // index of the article numbered 19, in front of it. Blocks whose anchor has not
                // loaded yet stay in the map for a later page.
                int position = findInsertPosition(--key);
                if (position >= 0) {
                    // Anchors are found by client position rather than index, so earlier
                    // insertions that shift the list do not misplace later ones. Removing the
                    // entry keeps the block from being inserted again on the next pass.
                    datas.addAll(position, list);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 加载完成后，将剩余的插入数据添加到列表后面
     */
    private void addLeftInsertDatas() {
        // Appends all remaining groups in ascending key order, as TreeMap iteration gives them,
        // then empties the map so a later call adds nothing twice.
        Iterator<Map.Entry<Integer, List<InsertData>>> iterator = mPositionMap.entrySet().iterator();
        List<InsertData> left = new ArrayList<>();
        while (iterator.hasNext()) {
            left.addAll(iterator.next().getValue());
        }
        datas.addAll(datas.size(), left);
        mPositionMap.clear();
    }

    public void cancelLoadMore() {
        // 取消以本 adapter 为 tag 的请求
        RequestManager.getInstance().cancel(this);
    }

    protected boolean noMore(DataArticleList data) {
        // A null page is treated as the end of the feed.
        return data == null || !data.isHas_more();
    }

    protected List<ArticleBean> filterData(List<ArticleBean> data) {
        List<ArticleBean> filterData = new ArrayList<>();
        // Always returns a new list, which is empty for null or empty input. The result is also
        // handed to VideoListMark.
        if (data != null && data.size() != 0) {
            // 实现数据过滤逻辑
            for (int i = 0; i < data.size(); i++) {
                ArticleBean articleBean = data.get(i);
                if (!limitQueue.hasElement(articleBean)) {
                    filterData.add(articleBean);
                }
            }
            for (int i = 0; i < filterData.size(); i++) {
                ArticleBean articleBean = filterData.get(i);
                limitQueue.offer(articleBean);
            }
        }
        VideoListMark.getInstance().setItems(filterData);
        return filterData;
    }

    public RecommendNewsTextListHolder getRecommendNewsTextListHolder() {
        // Returns the holder only when it sits at layout position 1 of a linear list and the home
        // fragment reports the banner as visible. Otherwise returns null.
        if (fragment != null
                && fragment.getRecyclerView() != null
                && fragment.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager
                && fragment.homeFragment.isBannerVisible(fragment.mDataArticleList, fragment)
                && fragment.getRecyclerView().findViewHolderForLayoutPosition(1) instanceof RecommendNewsTextListHolder) {
            return (RecommendNewsTextListHolder) fragment.getRecyclerView().findViewHolderForLayoutPosition(1);
        }
        return null;
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (fragment != null && fragment.homeFragment != null) {
            if (viewHolder instanceof InsertBannerHolder) {
                currentBannerHolder = (InsertBannerHolder) viewHolder;
                BannerView bindBanner = currentBannerHolder.itemView.findViewById(R.id.banner_view);
                // A new listener is created only for a newly bound banner view. Because it
                // replaces onPageChangeListener, the older listeners still attached to earlier
                // banners fail the identity check in onPageSelected.
                if (onPageChangeListener == null || bindBanner != banner) {
                    onPageChangeListener = new PageChangeListener();
                    // Registered once per banner view. Only the listener of the latest banner
                    // forwards page changes.
                    bindBanner.addOnPageChangeListener(onPageChangeListener);
                }
                banner = bindBanner;
            }
            if (viewHolder instanceof RecommendNewsTextListHolder) {
                final RecommendNewsTextListHolder holder = (RecommendNewsTextListHolder) viewHolder;
                final View container = viewHolder.itemView.findViewById(R.id.container);
                // With no banner bound, page 0 is used to choose the text theme.
                int currentPos = banner == null ? 0 : banner.getCurrentItem();
                // The themed background applies only when this holder is at adapter position 1 and
                // focusFontColor returns 0 for the current banner page. Otherwise the plain color
                // resource and the non-themed text are used.
                if (
                        fragment.homeFragment.focusFontColor(fragment.mDataArticleList, currentPos, false) == 0
                                &&
                                viewHolder.getAdapterPosition() == 1) {
                    container.setBackgroundResource(R.drawable.module_list_recomment_news_text_list_holder_bg);
                    holder.setTextTheme(true);
                } else {
                    container.setBackgroundResource(R.color._00000000_ffffff);
                    holder.setTextTheme(false);
                }
            }
        }

        return super.onAbsBindViewHolder(viewHolder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Scroll listeners are added here and removed on detach, so holders off screen get no
        // scroll events. Nothing happens when mParent is null, as with the first constructor.
        if (holder instanceof ScrollListenerProvider) {
            ScrollListenerProvider provider = (ScrollListenerProvider) holder;
            if (mParent != null) {
                mParent.addOnScrollListener(provider.getScrollListener());
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ScrollListenerProvider) {
            ScrollListenerProvider provider = (ScrollListenerProvider) holder;
            if (mParent != null) {
                mParent.removeOnScrollListener(provider.getScrollListener());
            }
        }
    }

    public void updateLoadMore(DataArticleList dataArticleList) {
        if (mLoadMore != null)
            mLoadMore.setState(noMore(dataArticleList) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
    }


    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreHelper helper) {
        if (data != null) { // 过滤数据
            // Filtering happens before the footer update and the append, so repeat articles never
            // reach addData.
            data.setArticle_list(filterData(data.getArticle_list()));
        }
        boolean noMore = noMore(data);
        if (mLoadMore != null) {
            mLoadMore.setState(noMore ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        }
        if (data != null) {
            addData(data.getArticle_list());
        }
        // After the last page, blocks whose anchor never arrived are appended at the end.
        if (noMore) {
            addLeftInsertDatas();
        }
        // The external listener runs last, when the list already holds the new page.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMoreSuccess(data, helper);
        }
    }

    public void setFragment(NewsFragment fragment) {
        this.fragment = fragment;
        setDailyFragment(fragment);
    }

    private class PageChangeListener implements BannerViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only the latest listener acts, and only while the banner is visible and this
            // fragment is the page currently shown in the home pager.
            if (this == onPageChangeListener && fragment != null && fragment.homeFragment != null
                    && fragment.homeFragment
                    .isBannerVisible(fragment.mDataArticleList, fragment)
                    && fragment.homeFragment.pagerAdapter.getItem(fragment.homeFragment.mViewPager.getCurrentItem()) == fragment) {
                fragment.homeFragment.applyFocusBanner(fragment.mDataArticleList, position);
            }
        }
    }
}
