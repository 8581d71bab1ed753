/*
 * Shows the articles linked to one tag. onCreate reads the title and id query parameters from the
 * launching Intent's data URI, sets the title, then runs LocalRecommendArticleListTask with the
 * id. On success the articles' hidden-title flags are cleared, and the list goes to a
 * NewsBaseAdapter that is built once, with an empty-page view. Item clicks open the article,
 * through the enclosing fragment when there is one, and send a click analytics event describing
 * it.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.LocalRecommendBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.LocalRecommendArticleListTask;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import java.util.List;

/**
 * 标签关联新闻列表界面
 */
public class LocalRecommendListActivity extends DailyActivity implements OnItemClickListener {
    @BindView(R2.id.recycler)
    FitWindowsRecyclerView mRecycler;

    /**
     * Set in onCreateTopBar; setupTitle only updates the title when this is non-null.
     */
    private CommonTopBarHolder topBar;
    private NewsBaseAdapter adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_local_recommend_list);
        ButterKnife.bind(this);
        // Both values come from the data URI's query string, e.g. ...?title=X&id=7 gives title "X"
        // and id "7"; a missing parameter yields null.
        title = getIntent().getData().getQueryParameter("title");
        String id = getIntent().getData().getQueryParameter("id");
        setupTitle(title);
        loadRecommendList(id);
    }

    private void showArticleList(List<ArticleBean> list) {
        // The adapter is created only on the first call; a later call leaves the existing adapter
        // and its data as they are. The empty view passed to setEmptyView carries an icon and the
        // text 暂无内容.
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(LocalRecommendListActivity.this));
            adapter = new NewsBaseAdapter(list);
            adapter.setOnItemClickListener(this);
            mRecycler.setAdapter(adapter);
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
        }
    }

    private void setupTitle(String title) {
        if (topBar != null) {
            topBar.setTitle(title);
        }
        // Runs even when topBar is null. Each call adds another decoration, so this runs once,
        // from onCreate.
        mRecycler.addItemDecoration(new NewsSpaceDivider(14,14));
    }

    private void loadRecommendList(String tagId) {
        // While loading, the task's load view replaces mRecycler, and the task is tagged with this
        // activity. A null bean ends the callback without building the adapter.
        new LocalRecommendArticleListTask(new EmptyLoadCallback<LocalRecommendBean>() {
            @Override
            public void onSuccess(LocalRecommendBean bean) {
                if (bean == null) {
                    return;
                }
                // Flags are reset before the adapter is built, so the adapter first sees each item
                // with the flag at 0.
                resetTitleHidden(bean.article_list);
                showArticleList(bean.article_list);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe(tagId);
    }

    /**
     * Changes list_title_hiddened from 1 to 0 on each article; other values are left as they are,
     * and a null list is skipped.
     */
    private void resetTitleHidden(List<ArticleBean> list) {
        if (list != null) {
            for (ArticleBean articleBean : list) {
                if (articleBean.getList_title_hiddened() == 1) {
                    articleBean.setList_title_hiddened(0);
                }
            }
        }
    }

    @Override
    public boolean isShowTopBar() {
        return true;
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Keeps the holder in topBar so setupTitle can replace the initial 查看全部 text; the back
        // icon is switched to the dark variant.
        topBar = new CommonTopBarHolder(parent, this, "查看全部");
        ImageView imageView = (ImageView) topBar.findViewById(R.id.iv_top_bar_back);
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_top_bar_back_dark));
        return topBar.getView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // When the clicked view sits inside a fragment, the navigator opens from that fragment,
        // otherwise from this activity.
        Fragment fragment = BaseFragment.findAttachFragmentByView(view);
        if (fragment != null) {
            NewsNavigator.openFromFragment(fragment, adapter.getData(position));
        } else {
            NewsNavigator.openDetail(this, adapter.getData(position));
        }
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean articleBean= (ArticleBean) adapter.getData(position);

            // contentID uses guid when doc_type is 10 and mlf_id otherwise; e.g. doc_type 10 with
            // guid 55 gives "55", while any other doc_type with mlf_id 9 gives "9".
            String page_evid;
            if (articleBean.getDoc_type() == 10) {
                page_evid = String.valueOf(articleBean.guid);
            } else {
                page_evid = String.valueOf(articleBean.getMlf_id());
            }
            // The event is only sent for ArticleBean items; objectID always uses mlf_id, and both
            // newsID and articleID use getId.
            Analytics.newBuilder(view.getContext(),"200007", "AppContentClick",false)
                    .eventDetail("推荐位标签关联新闻列表点击")
                    .objectID(String.valueOf(articleBean.getMlf_id()))
                    .objectName(articleBean.getDoc_title())
                    .objectType(ObjectType.C01)
                    .classifyID(articleBean.getChannel_id())
                    .classifyName(articleBean.getChannel_name())
                    .pageType("关联新闻的标签详情页")
                    .contentID(page_evid)
                    .newsID(String.valueOf(articleBean.getId()))
                    .newsTitle(articleBean.getDoc_title())
                    .channelID(articleBean.getChannel_id())
                    .channelName(articleBean.getChannel_name())
                    .objectShortType("C01")
                    .pageUrl(articleBean.getUrl())
                    .linkUrl(articleBean.getUrl())
                    .columnID(articleBean.getColumn_id())
                    .articleID(String.valueOf(articleBean.getId()))
                    .build().send();
        }
    }
}
