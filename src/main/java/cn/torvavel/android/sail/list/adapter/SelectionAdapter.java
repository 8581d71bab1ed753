/*
 * Adapter for a paged article list that loads further pages on demand and routes article clicks.
 * The constructor builds a FooterLoadMoreV2 tied to the RecyclerView with this adapter as its
 * LoadListener; the footer calls loadData, which requests the next page starting from the last
 * item's sort number, and onLoadSuccess appends the returned articles and refreshes the list.
 * Clicking an article either opens the vertical full-screen video player or navigates to the
 * article url, and then passes every article with an audio url to AudioPlayer as the play list.
 */
package cn.torvavel.android.sail.list.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.model.SelectionResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SailData;

import com.obribex.dailyplayer.audio.AudioPlayer;
import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadListener;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.SailListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:精选页分页
 */
public class SelectionAdapter extends SailListAdapter implements LoadListener<SelectionResponse> {
    /**
     * Rebuilt on every item click from the whole current data list.
     */
    protected List<ArticleBean> articleList;
    /**
     * The channel id given to the constructor, sent as channel_id with each page request.
     */
    private String channelId2;
    private final FooterLoadMoreV2<SelectionResponse> loadMoreFooter;

    public SelectionAdapter(RecyclerView recyclerView, String channelId, List data) {
        super(data);
        // The footer is created first because setFooterLoadMore needs its item view.
        loadMoreFooter = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(loadMoreFooter.getItemView());
        this.channelId2 = channelId;
    }

    @Override
    public void loadData(LoadCallback<SelectionResponse> callback) {
        // While load-more is disabled, the footer is set to state 0 and no request is made.
        if (!loadMoreEnabled) {
            loadMoreFooter.setState(0);
            return;
        }
        // The last index is used both to read the last item and as list_count: with 20 items,
        // position is 19, list_count is 19 and start is item 19's sort number.
        int position = getDataSize() - 1;
        Object item = getData(position);
        if (item instanceof ArticleBean) {
            long sort = ((ArticleBean) item).getSort_number();
            new SailData<SelectionResponse>(callback) {
                @Override
                public void onSetupParams(Object... args) {
                    // args arrive in the order passed to exe below: channel id, position, sort
                    // number.
                    put("channel_id", args[0]);
                    put("list_count", args[1]);
                    put("start", args[2]);
                }

                @Override
                public String getApi() {
                    return "/api/article/proposal_article_list";
                }

            }.exe(channelId2, position, sort);
        } else {
            // When the last row is not an article there is no sort number to page from, so loading
            // stops.
            loadMoreFooter.setState(0);
        }
    }

    @Override
    public void onItemClick(final View view, final int position) {
        super.onItemClick(view, position);
        Object item = getData(position);
        if (item instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) item;
            String vex;
            vex = com.obribex.dailyplayer.utils.UrlUtils.getQueryParameter(bean.getVideo_url(), "isVertical");
            // An article is played vertically only when doc_type is 9, list_style is 2 and its
            // video url has isVertical=1; this path returns early and skips the play-list update
            // below.
            if (bean.getDoc_type() == 9
                    && bean.getList_style() == 2
                    && TextUtils.equals("1", vex)) {
                openVerticalVideo(bean);
                return;
            } else {
                // Other articles navigate only when they have a non-empty url.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "home_page");
                    Nav.from(view.getContext()).setExtras(bundle).to(bean.getUrl());
                }
            }
        }
        //需要把列表数据传递出去
        articleList = filterAudioArticles(getData());
        if (articleList != null && !articleList.isEmpty()) {
            AudioPlayer.setPlayList(articleList);
        }
    }

    /**
     * @should 过滤出带有有效音频数据的文章
     */
    public List<ArticleBean> filterAudioArticles(List currentDataList) {
        // Always returns a new list, empty for null input, keeping data order and only ArticleBean
        // items whose audio url is non-empty.
        ArrayList<ArticleBean> articleBeanList = new ArrayList<>();
        if (currentDataList == null) {
            return articleBeanList;
        }
        for (int i = 0; i < currentDataList.size(); i++) {
            if (currentDataList.get(i) instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) currentDataList.get(i);
                if (!TextUtils.isEmpty(articleBean.getAudio_url())) {
                    articleBeanList.add(articleBean);
                }
            }
        }
        return articleBeanList;
    }

    public void openVerticalVideo(ArticleBean articleBean) {
        // Requires the RecyclerView to have an Activity as its context, since the context is cast
        // to Activity for the launch.
        RedBoatVerticalFullScreenActivity.launch((Activity) loadMoreFooter.recyclerView.getContext(), articleBean, getData());
    }

    @Override
    public void onLoadSuccess(SelectionResponse obj, SailListPresenter presenter) {
        // The footer is reset to state 0, the page is appended to the shared data list, and the
        // whole list is redrawn.
        presenter.setState(0);
        this.getData().addAll(obj.article_list);
        notifyDataSetChanged();
    }

    @Override
    public int getListType() {
        return 0;
    }
}
