/*
 * Feeds a selection list of articles with paged loading and handles taps on article rows. When the
 * footer asks for more, the sort_number of the last loaded article is sent to the proposal list
 * endpoint, and onLoadMoreSuccess appends the returned articles to the shared data list. A tap on
 * a vertical video opens a full-screen vertical player over the whole list; a tap on any other
 * article opens its url. After any tap that does not open the vertical player, every article with
 * an audio url is handed to AudioPlaybackManager as the shared playlist.
 */
package com.selrovel.daily.sail_list.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.model.SelectionResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.obribex.dailyplayer.utils.UriParams;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectionAdapter extends SailListAdapter implements LoadMoreable<SelectionResponse> {


    /**
     * Channel id sent with every load-more request.
     */
    private String channelId2;
    private final FooterLoadMoreV2<SelectionResponse> footerLoadMore;

    public SelectionAdapter(RecyclerView view, String channelId2, List list) {
        super(list);
        // The footer calls back into this adapter's onLoadMore and onLoadMoreSuccess, and its view
        // is added to the list as the footer row.
        footerLoadMore = new FooterLoadMoreV2<>(view, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        this.channelId2 = channelId2;

    }

    @Override
    public int getSailType() {
        return 0;
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            // isVertical is a query parameter read from the article's video url.
            String isVertical = UriParams.parseQueryParam(articleBean.getVideo_url(), "isVertical");
            if (articleBean.getDoc_type() == DocType.VIDEO) { //判断是否是竖版视频
                // Only a VIDEO article with list_style 2 and isVertical equal to "1" goes to the
                // vertical player, and the return also skips the audio playlist update below.
                if (articleBean.getList_style() == 2 && TextUtils.equals("1", isVertical)) {
                    playVerticalVideo(articleBean);
                    return;
                }
            }
            //自己处理跳转上报
            if (!TextUtils.isEmpty(articleBean.getUrl())) {
                // Navigation runs only for articles with a non-empty url, and tags the opened page
                // as coming from the home page.
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "home_page");
                Nav.fromContext(v.getContext()).setExtras(bundle).toUrl(articleBean.getUrl());
            }
        }
        //更新音频播放列表
        audioList = getAudioArticles(getData());
        // The playlist is replaced only when at least one article has audio, so a list with no
        // audio leaves the previous shared playlist in place.
        if (audioList != null && !audioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(audioList);
        }
    }


    @Override
    public void onLoadMore(LoadCallback<SelectionResponse> callback) {
        // loadEnabled is a base adapter field; while it is false the footer just goes back to idle
        // and no request is made.
        if (!loadEnabled) {
            footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
            return;
        }
        int size = getDataSize();
        // With 20 items, lastPositon is 19; that value is sent as list_count and item 19's
        // sort_number as start.
        int lastPositon = size - 1;
        // Only an ArticleBean as the last item gives a paging cursor; any other last item resets
        // the footer and sends no request.
        Object sort_number = getData(lastPositon);
        if (sort_number instanceof ArticleBean) {
            long sort = ((ArticleBean) sort_number).getSort_number();
            // The parameters are read by position in onSetupParams, so the order passed to exe
            // must stay channelId2, lastPositon, sort.
            new GetRequest2<SelectionResponse>(callback) {
                @Override
                public void onSetupParams(Object... parameters) {
                    put("channel_id", parameters[0]);
                    put("list_count", parameters[1]);
                    put("start", parameters[2]);
                }

                @Override
                public String getApi() {
                    return "/api/article/proposal_article_list";
                }
            }.exe(channelId2, lastPositon, sort);
        } else { //若数据为空时不加载数据
            footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
        }
    }

    /**
     * Last playlist built by onItemClick.
     */
    protected List<ArticleBean> audioList;

    //获取音频列表
    public List<ArticleBean> getAudioArticles(List list) {
        // A null list gives an empty list; otherwise the ArticleBean items with a non-empty audio
        // url are kept in list order and anything else is skipped.
        List<ArticleBean> audioList = new ArrayList<>();
        if (list == null) {
            return audioList;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) list.get(i);
                if (!TextUtils.isEmpty(articleBean.getAudio_url())) {
                    audioList.add(articleBean);
                }
            }
        }
        return audioList;
    }

    //播放竖版视频
    public void playVerticalVideo(ArticleBean articleBean) {
        // The footer's context is cast to Activity, so the list must sit in an Activity; the
        // player gets the whole data list along with the tapped article.
        RedBoatVerticalFullScreenActivity.startWithList((Activity) footerLoadMore.itemView.getContext(), articleBean, getData());
    }

    @Override
    public void onLoadMoreSuccess(SelectionResponse response, LoadMoreHelper helper) {
        // Footer goes idle before the new articles are appended.
        helper.setState(LoadMoreHelper.TYPE_IDLE);
        List<ArticleBean> data = response.article_list;
        // New articles are appended to the same list the adapter reads from, and
        // notifyDataSetChanged then redraws every row.
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
