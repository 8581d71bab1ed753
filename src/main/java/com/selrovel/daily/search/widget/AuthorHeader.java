/*
 * Shows the articles found for an author search as a list header. Its title is built from the
 * search keyword, and it has a "see all" link. The constructor binds the views and then wires a
 * list adapter over the `articles` list. `showAuthorArticles` either collapses the header to zero
 * height, or refills that list with the one given article and refreshes the adapter. Tapping "see
 * all" sends a local `go_author` broadcast and an analytics event. Tapping a row opens the article
 * detail and logs a click event, unless `ClickGuard` reports a fast repeat click.
 */
package com.selrovel.daily.search.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.adapter.NewsSearchAdapter;

import java.util.ArrayList;

public class AuthorHeader extends HeaderItemHolder implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_go_all)
    TextView tvGoAll;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Passed to the adapter at construction. `showAuthorArticles` clears and refills this same
     * list, then calls `notifyDataSetChanged`, instead of building a new adapter.
     */
    private ArrayList<ArticleBean> articles;
    private NewsSearchAdapter adapter;

    public AuthorHeader(ViewGroup parent) {
        super(parent, R.layout.module_search_header_author);
        // Binding must come before `initViews`, which uses `recycler` and `tvGoAll`. In the other
        // order those fields would still be null.
        ButterKnife.bind(this, itemView);
        initViews(parent.getContext());
    }

    private void initViews(Context context) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        articles = new ArrayList<>();
        adapter = new NewsSearchAdapter(articles);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        tvGoAll.setOnClickListener(this);
    }


    /**
     * 设置内部容器的状态
     *
     * @param visible true 可见状态，false 不可见状态
     */
    private void setContainerVisible(boolean visible) {
        // Collapses by setting the height to 0 instead of changing visibility, so the holder keeps
        // its slot in the parent list. If the item view has no layout params yet, nothing changes,
        // so a request made at that point has no effect.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        itemView.setLayoutParams(params);
        itemView.requestLayout();
    }

    public void showAuthorArticles(ArticleBean article, String keyword) {
        // A null article or one with an empty id hides the whole header instead of showing an
        // empty row.
        if (article == null || TextUtils.isEmpty(article.getId())) {
            setContainerVisible(false);
            return;
        }
        setContainerVisible(true);
        articles.clear();
        articles.add(article);
        // The adapter gets the full keyword. Only the title below uses the shortened form.
        // `keyword` must be non-null, because `length()` is called on it.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
        // Keeps the first 5 characters and adds an ellipsis: "abcdefgh" becomes "abcde...", while
        // "abcde" is shown unchanged.
        if (keyword.length() > 5) {
            keyword = keyword.substring(0, 5) + "...";
        }
        tvTitle.setText("找到作者是“" + keyword + "”的以下文章");

    }

    @Override
    public void onClick(View v) {
        // `initViews` registers this listener only on `tvGoAll`. The id check makes any other view
        // a no-op.
        if (v.getId() == tvGoAll.getId()) {
            Intent intent = new Intent("go_author");
            LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
            new Analytics.AnalyticsBuilder(v.getContext(), "100032", "", false)
                    .setEventName("搜索结果点击查看全部")
                    .setPageType("搜索页")
                    .setAction("综合")
                    .build()
                    .send();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The detail page opens before the type check, so a row whose data is not an `ArticleBean`
        // still navigates but sends no analytics.
        NewsNavigator.openDetail(view.getContext(), adapter.getData(position));
        if (!(adapter.getData(position) instanceof ArticleBean)) {
            return;
        }
        ArticleBean articleBean = adapter.getData(position);
        String articleId = String.valueOf(articleBean.getMlf_id());
        // For `doc_type` 10 the related id is the article's `guid`. For every other type it is the
        // same `mlf_id` string used as the object id.
        String clickId = articleBean.getDoc_type() == 10 ? String.valueOf(articleBean.guid) : articleId;
        new Analytics.AnalyticsBuilder(view.getContext(), "100014", "AppContentClick", false)
                .setEventName("搜索结果列表点击")
                .setSelfObjectId(String.valueOf(articleBean.getId()))
                .setPageType("搜索页")
                .setLinkUrl(articleBean.getUrl())
                .setAction("综合")
                .setObjectId(String.valueOf(articleBean.getMlf_id()))
                .setObjectShortName(articleBean.getDoc_title())
                .setClassShortName("搜索结果列表")
                .setObjectType(ObjectType.C01)
                .setRelatedId(clickId)
                .setSelfContentId(String.valueOf(articleBean.getId()))
                .setContentTitle(articleBean.getDoc_title())
                .setContentUrl(articleBean.getUrl())
                .build()
                .send();
    }
}
