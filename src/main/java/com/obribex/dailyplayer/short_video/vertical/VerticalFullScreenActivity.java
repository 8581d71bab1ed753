/*
 * Plays a paged vertical feed of videos that starts at an article the caller picked from a list.
 * initData takes the caller's list from ArticleListHolder and the tapped article and position from
 * the extras, and fills VerticalVideoParam with the id, channel, start sort number and excluded
 * ids. setupPlayer fetches the first page, sets the seek position, and may prepend the tapped
 * article or add a guide header. loadMoreData and loadNextPage then page forward from the last
 * loaded sort number, and each cancels the previous apiService request before starting a new one.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.ArticleListHolder;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.bean.VerticalVideoParam;
import com.obribex.dailyplayer.ui.holder.HandGuideHolder;
import com.obribex.dailyplayer.utils.task.ArticleListTask;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.LoadMoreHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerticalFullScreenActivity extends BaseVerticalFullScreenActivity {

    /**
     * This is the article passed in under "data". It is used to build the first request and is
     * skipped when finding the paging cursor.
     */
    private ArticleBean currentArticle;
    /**
     * These request parameters are shared and changed by the first load and by every later page
     * request.
     */
    protected VerticalVideoParam params;
    //当前文章在列表中的位置
    private int position;

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }


    /**
     * The value of from_id wins over id when both are present. For example, "...?id=5&from_id=9"
     * gives "9", and a URL with neither gives "".
     */
    private String parseIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String needId = "";
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
            needId = uri.getQueryParameter("id");

        }
        String idFrom = uri.getQueryParameter("from_id");
        if (!TextUtils.isEmpty(idFrom)) {
            needId = uri.getQueryParameter("from_id");
        }
        return needId;
    }

    /**
     * Joins the ids with commas, so ["3","7"] becomes "3,7". A null list gives "".
     */
    private String joinIds(List<String> list) {
        if (list == null) {
            return "";
        } else {
            return TextUtils.join(",", list);
        }
    }


    /**
     * Changes the list in place through its iterator and returns the same bean, so a null bean or
     * null list passes through unchanged.
     */
    private VerticalVideoBean removeNullArticles(VerticalVideoBean data) {
        if (data != null && data.getArticle_list() != null) {
            Iterator<ArticleBean> iterator = data.getArticle_list().iterator();
            while (iterator.hasNext()) {
                ArticleBean next = iterator.next();
                if (next == null) {
                    iterator.remove();
                }
            }
        }
        return data;
    }

    /**
     * 第一次设置播放 如果列表里不包含传过来的文章则当前文章加入到列表中
     */
    protected void addCurrentArticle(VerticalVideoBean data) {
        if (data == null || data.getArticle_list() == null || data.getArticle_list().isEmpty()) {
            return;
        }
        //列表第一个文章id
        String listFirstId = data.getArticle_list().get(0).getId();
        // If the tapped article has no video URL, it is not inserted. Instead, a guide header is
        // added when the list does not start with it.
        if (TextUtils.isEmpty(currentArticle.getVideo_url())) {
            if (currentArticle != null && !TextUtils.equals(listFirstId, currentArticle.getId())) {
                pageAdapter.addHeaderView(new HandGuideHolder(mRecyclerView).getItemView());
            }
        } else {
            //如果列表中不包含传过来的文章，则把文章加入到列表中
            boolean contains = false;
            // The ids are compared with equals, so every listed article must have a non-null id.
            for (int i = 0; i < data.getArticle_list().size(); i++) {
                ArticleBean articleBean = data.getArticle_list().get(i);
                if (articleBean.getId().equals(currentArticle.getId())) {
                    contains = true;
                    break;
                }
            }
            // The tapped article is put at index 0 only when the list does not contain it at all.
            if (!contains) {
                //判断集合中第一个是不是当前文章
                if (currentArticle != null && !TextUtils.equals(data.getArticle_list().get(0).getId(), currentArticle.getId())) {
                    data.getArticle_list().add(0, currentArticle);
                }
            }

        }
    }

    // 获取最后一条文章的排序值
    public Long getLastSortNumber() {
        // Walks back from the end to the last ArticleBean, skipping the tapped article. For
        // example, if the list is [A(sort 10), B(sort 8), tapped], the result is 8. If no other
        // article exists, the result is null.
        int size = articles.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                Object obj = articles.get(i);
                if (obj instanceof ArticleBean) {
                    if (currentArticle != null) {
                        if (TextUtils.equals(((ArticleBean) obj).getId(), currentArticle.getId())) {
                            // 这里需要判断下是否和传入的文章 id 是否相同，相同则跳过
                            continue;
                        }
                    }
                    return ((ArticleBean) obj).getSort_number();
                }
            }
        }
        return null;
    }

    //加载更多数据
    @Override
    protected void loadMoreData(LoadCallback<VerticalVideoBean> l) {
        // A previous request is cancelled only if it has already run and is not yet cancelled.
        if (apiService != null && !apiService.isCanceled() && apiService.isExecuted()) {
            apiService.cancel();
            apiService = null;
        }
        // Later pages drop the id and exclusion filters and page only by the start sort number.
        params.setId("");
        params.setExcludeIds("");
        params.setStart(getLastSortNumber());
        // The list count is the starting position plus the items loaded so far. For example,
        // position 3 with 10 loaded items gives 13.
        params.setListCount(position + articles.size());
        apiService = new ArticleListTask(l).setTag(this)
                .setShortestTime(0)
                .exe(params);
    }


    @Override
    protected void initData() {
        params = new VerticalVideoParam();
        Log.d("jumpFullVideo", "VerticalFullScreenActivity");

        //解析intent数据
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            position = extras.getInt("position", 0);
            setCurrentPosition(position);
            if (extras.getSerializable("data") != null) {
                currentArticle = (ArticleBean) extras.getSerializable("data");
            }
        }
        List<ArticleBean> articleBeans = ArticleListHolder.getInstance().getArticles();
        // The shared holder is cleared right after it is read, so the list is used by this screen
        // only once.
        ArticleListHolder.getInstance().setArticles(null);
        if (articleBeans == null) {
            // The screen closes if no list was handed over through ArticleListHolder.
            finish();
            return;
        }
        //----------填充分页参数
        if (currentArticle != null) {
            String id = parseIdFromUrl(currentArticle.getUrl());
            params.setId(id);
            params.setChannelId(currentArticle.getChannel_id());

        }
        // Before any page is loaded, the list count is just the starting position.
        params.setListCount(position);
        // For a fixed article, this walks back from the item before it and excludes each id it
        // passes until it finds a non-fixed item, whose sort number becomes the start. If there
        // are no earlier non-fixed items, the start stays at -1.
        if (currentArticle != null && currentArticle.getFixed_number() != 0) {
            long start = -1;
            List<String> excludeIds = new ArrayList<>();
            for (int i = position - 1; i >= 0; i--) {
                excludeIds.add(String.valueOf(articleBeans.get(i).getId()));
                if (articleBeans.get(i).getFixed_number() == 0) {
                    start = articleBeans.get(i).getSort_number();
                    break;
                }
            }
            params.setStart(start);
            String join = joinIds(excludeIds);
            params.setExcludeIds(join);
        } else if (currentArticle != null) {
            // For a non-fixed article, paging starts at the article's own sort number with nothing
            // excluded.
            params.setStart(currentArticle.getSort_number());
            params.setExcludeIds("");
        }
    }

    @Override
    protected void setupPlayer() {
        new ArticleListTask(new SimpleApiCallback<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                //过滤null数据
                data = removeNullArticles(data);
                //首次定位到的播放进度
                if (data != null && data.getArticle_list() != null && !data.getArticle_list().isEmpty()
                        && data.getArticle_list().get(0).getVideo_url() != null
                ) {
                    String url = data.getArticle_list().get(0).getVideo_url();
                    // The saved playback progress for the first fetched video becomes the seek
                    // position. This happens before addCurrentArticle may put another article in
                    // front of it.
                    seekPosition = PlayerCache.get().getPlayerSettingBean(url).getProgress();
                }
                addCurrentArticle(data);

                //获取成功
                onVideoListLoaded(data);
            }
        }).setTag(this)
                .setShortestTime(0)
                .bindLoadViewHolder(replaceLoad(mRecyclerView))
                .exe(params);
    }


    @Override
    public void onLoadMoreSuccess(VerticalVideoBean data, LoadMoreHelper loadMoreHelper) {
        // The base handling runs first, and then the page is passed to onVideoListLoaded.
        super.onLoadMoreSuccess(data, loadMoreHelper);
        onVideoListLoaded(data);
        //当前播放的位置是最后一个视频
        if (data != null && data.getArticle_list() != null && !data.getArticle_list().isEmpty()) {
            // If the user is on the last item, this scrolls to the first new one so playback
            // continues.
            if (currentPosition == pageAdapter.getDataSize() - 1) {
                mRecyclerView.smoothScrollToPosition(currentPosition + 1);
            }
        }
    }


    /**
     * 移动获取下一页数据
     */
    @Override
    protected void loadNextPage() {
        //请求下一页
        //上拉加载其实就是移动拉取下一页数据
        if (apiService != null && !apiService.isCanceled()) {
            // Unlike loadMoreData, this cancels any request that is not yet cancelled, even one
            // that has not run.
            apiService.cancel();
            apiService = null;
        }
        params.setId("");
        params.setExcludeIds("");
        params.setStart(getLastSortNumber());
        // The same list count as loadMoreData: the starting position plus the items loaded so far.
        params.setListCount(position + +articles.size());
        apiService = new ArticleListTask(new SimpleApiCallback<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
                VerticalFullScreenActivity.this.onVideoListLoaded(data);
            }
        }).setTag(this)
                .setShortestTime(0)
                .exe(params);
    }


}
