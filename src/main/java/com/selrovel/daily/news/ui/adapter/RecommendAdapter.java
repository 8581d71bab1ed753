/*
 * Shows the recommended feed. Each reply's pinned articles go to the top, and its hot-video list
 * rides inside one placeholder ArticleBean placed among the articles. refreshData merges a reply
 * this way and puts it in front of the rows already shown. Before that, it strips the previous
 * placeholder and pinned rows so they appear once. Further pages come from
 * ProposalArticleListTask, keyed by channelTag and the last row's sort number. They are appended
 * and also handed to the hosting RecommendFragment. News holders created here are set to show
 * their channel.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.data.news.RecommendDataArticleList;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.task.ProposalArticleListTask;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.news.ui.fragment.AbsAudioFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;

import java.util.Iterator;
import java.util.List;

public class RecommendAdapter extends NewsBaseAdapter implements LoadMoreable<RecommendDataArticleList> {
    private final FooterLoadMoreV2<RecommendDataArticleList> footerLoadMore;
    /**
     * One shared row object for the hot videos. It carries a fixed list title and is moved, not
     * recreated, on each refresh.
     */
    ArticleBean hotVideoPlaceholder;
    private final String channelTag;
    /**
     * The list view, used to find the hosting fragment after a page loads.
     */
    private ViewGroup container;


    public RecommendAdapter(RecommendDataArticleList dataArticleList, ViewGroup listView, String channelTag) {
        super(null);
        hotVideoPlaceholder = new ArticleBean();
        hotVideoPlaceholder.setList_title("热门视频");
        this.channelTag = channelTag;
        // listView must be a RecyclerView for this cast.
        footerLoadMore = new FooterLoadMoreV2<>((RecyclerView) listView, this);
        setFooterLoadMore(footerLoadMore.getItemView());

        // container is still null at this point, but refreshData does not read it.
        refreshData(dataArticleList);
        container = listView;
    }

    /**
     * Looks at the last row only and returns its sort number if it is an ArticleBean, otherwise
     * null.
     */
    private Long getLastOneTag() {
        int length = getDataSize();
        if (length > 0) {
            Object object = getData(length - 1);
            if (object instanceof ArticleBean) {
                return ((ArticleBean) object).getSort_number();
            }
        }

        return null;
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(RecommendDataArticleList data, LoadMoreHelper loadMoreHelper) {
        addData(data != null ? data.getArticle_list() : null, true);
        if (isArticleListEmpty(data)) {
            footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
        }
        // The hosting fragment is found from the list view. Only a RecommendFragment gets the
        // page, wrapped in a DataArticleList that holds just the article list.
        Fragment fragment = BaseFragment.findAttachFragmentByView(container);
        if (fragment instanceof RecommendFragment) {
            DataArticleList dataArticleList = new DataArticleList();
            dataArticleList.setArticle_list(data != null ? data.getArticle_list() : null);
            ((AbsAudioFragment) fragment).onLoadMoreSuccess(dataArticleList, loadMoreHelper);
        }
    }

    //刷新数据
    private RecommendDataArticleList mergeTopAndHotVideo(RecommendDataArticleList data){

        //需要先移除上一次数据集的置顶数据
        if (this.datas != null && !this.datas.isEmpty()){
            // Removes the placeholder and every pinned row from the current rows, so the merged
            // reply can add them back. An Iterator is used so rows can be removed during the walk.
            this.datas.remove(hotVideoPlaceholder);
            Iterator each = this.datas.iterator();
            while (each.hasNext()) {
                if (((ArticleBean) each.next()).isTopped())
                    each.remove();
            }
        }
        // Mutates and returns the same reply object.
        if (data != null) {
            //置顶要和热视频放在一起
            if (data.getArticle_list() != null) {
                // The placeholder is removed from the reply first, so it is never present twice.
                data.getArticle_list().remove(hotVideoPlaceholder);
                if (data.getHot_video_article_list() != null && data.getHot_video_article_list().size() > 0) {
                    hotVideoPlaceholder.setHot_video_article_list(data.getHot_video_article_list());
                    // The placeholder goes third when the reply has three or more articles,
                    // otherwise last. Example: articles [a,b,c,d] with pinned [t] become
                    // [a,b,P,c,d], and then [t,a,b,P,c,d].
                    if (data.getArticle_list().size() < 3)
                        data.getArticle_list().add(hotVideoPlaceholder);
                    else {
                        data.getArticle_list().add(2, hotVideoPlaceholder);
                    }
                }
                if (data.getTop_article_list() != null) {
                    // Pinned articles go in front of everything, so the placeholder ends up at
                    // index 2 plus the number of pinned articles.
                    data.getArticle_list().addAll(0, data.getTop_article_list());
                }
            } else {
                // With no article list, the pinned list stands in for it, and the placeholder is
                // appended when there are hot videos. With neither list, nothing is added.
                if (data.getTop_article_list() != null) {
                    data.setArticle_list(data.getTop_article_list());
                }
                if (data.getArticle_list() != null) {

                    if (data.getHot_video_article_list() != null && data.getHot_video_article_list().size() > 0) {
                        data.getArticle_list().remove(hotVideoPlaceholder);
                        hotVideoPlaceholder.setHot_video_article_list(data.getHot_video_article_list());
                        data.getArticle_list().add(hotVideoPlaceholder);
                    }
                }
            }
        }
        return data;
    }

    private boolean  isArticleListEmpty(RecommendDataArticleList data) {
        // True for a null reply, a null list, or zero articles.
        return data == null || data.getArticle_list() == null || data.getArticle_list().size() == 0 ;
    }

    public void refreshData(RecommendDataArticleList data) {
        // Merging runs first, so the existing rows lose their old pinned items and placeholder
        // even when data is null.
        data = mergeTopAndHotVideo(data);
        cancelLoadMore();
        footerLoadMore.setState(isArticleListEmpty(data) ? 0 : 0);
        if (data != null) {
            // New rows go in front of those already shown. On the first refresh, or once the rows
            // are empty, the reply's own list becomes the row list.
            if (this.datas != null && !this.datas.isEmpty()) {
                if (data.getArticle_list() != null)
                    this.datas.addAll(0, data.getArticle_list());
            }else if (data.getArticle_list() != null)
                this.datas = data.getArticle_list();
            // Hot-video lists on rows with list style 0 are cut to six items. subList gives a view
            // backed by the original list.
            for (int i = 0; this.datas != null && i < this.datas.size(); i++) {
                if (this.datas.get(i) instanceof ArticleBean) {
                    ArticleBean articleBean = ((ArticleBean) this.datas.get(i));
                    if (articleBean.getList_style() == 0) {
                        if (articleBean.getHot_video_article_list() != null && articleBean.getHot_video_article_list().size() > 6)
                            articleBean.setHot_video_article_list(articleBean.getHot_video_article_list().subList(0, 6));
                    }
                }
            }
            // Only a non-null reply triggers a redraw.
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseRecyclerViewHolder = super.onAbsCreateViewHolder(parent, viewType);
        // Rows the base builds as SuperNewsHolder are set to show their channel in this feed.
        if (baseRecyclerViewHolder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) baseRecyclerViewHolder).setShowChannel(true);
        }
        return baseRecyclerViewHolder;
    }

    @Override
    public void onLoadMore(LoadCallback<RecommendDataArticleList> callback) {
        // Tagged with this adapter so cancelLoadMore can stop it. It sends channelTag, the last
        // row's sort number and the article count.
        new ProposalArticleListTask(callback)
                .setTag(this).exe(channelTag, getLastOneTag(), getArticleItemSize());
    }
}
