/*
 * Shows a recommend widget inside a news list item as a vertical list of either articles or
 * columns. bindView first copies the widget's tag, title and id onto each contained article and
 * column. It then picks the column list when ref_type is 1 and the article list otherwise. Each
 * path builds a new adapter and a RecommendNewsHeader, binds them into VerticalRecommendListLayout
 * and sets a click listener. Article clicks open the article and report the click, while column
 * clicks navigate to the column's URL and send an analytics event. The robotPage flag changes how
 * both kinds of click are reported.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.ArticleTextUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.VerticalRecommendColumnAdapter;
import com.selrovel.daily.list.adapter.VerticalRecommendListAdapter;
import com.selrovel.daily.list.holder.ArticleVisiableHolder;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.VerticalRecommendListLayout;

import app.db.dao.ReadNewsDao;

import java.util.List;

public class VerticalRecommendListHolder extends ArticleVisiableHolder {
    /**
     * 推荐稿件
     */
    public static final int TYPE_ARTICLE = 1;
    /**
     * 推荐订阅号
     */
    public static final int TYPE_COLUMN = 2;

    /**
     * This layout hosts the list and header, and also provides the video holder.
     */
    private VerticalRecommendListLayout listLayout;

    public VerticalRecommendListHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_list_vertical_recommend);
        listLayout = itemView.findViewById(R.id.list_layout);
        // Setting a listener makes the container clickable, so taps on its own area are consumed
        // here and do nothing.
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * This stays false when the one-argument constructor is used, and it selects the page name
     * sent with analytics.
     */
    private boolean robotPage;

    public VerticalRecommendListHolder(@NonNull ViewGroup parent, boolean robotPage) {
        this(parent);
        this.robotPage = robotPage;
    }

    /**
     * Each item gets a fresh widget bean holding only tag, title and id, so the per-item reference
     * does not carry the article or column lists. A null widget, or null lists, are skipped.
     */
    private void propagateRecommendWidget(RecommendWidgetBean recommendWidget) {
        if (recommendWidget == null) {
            return;
        }
        if (recommendWidget.getArticles() != null) {
            for (ArticleBean article : recommendWidget.getArticles()) {
                RecommendWidgetBean widgetBean = new RecommendWidgetBean();
                widgetBean.setTag(recommendWidget.getTag());
                widgetBean.setTitle(recommendWidget.getTitle());
                widgetBean.setId(recommendWidget.getId());
                article.setRecommend_widget(widgetBean);
            }
        }
        if (recommendWidget.getColumns() != null) {
            for (ColumnBean column : recommendWidget.getColumns()) {
                RecommendWidgetBean widgetBean = new RecommendWidgetBean();
                widgetBean.setTag(recommendWidget.getTag());
                widgetBean.setTitle(recommendWidget.getTitle());
                widgetBean.setId(recommendWidget.getId());
                column.setRecommend_widget(widgetBean);
            }
        }
    }

    private void bindArticleList() {
        // This path expects a non-null recommend widget, which bindView already dereferences to
        // read ref_type.
        List<ArticleBean> articles = mData.getRecommend_widget().getArticles();
        VerticalRecommendListAdapter adapter = new VerticalRecommendListAdapter(articles);
        // The adapter and header are recreated on every bind, and bindAdapter replaces the
        // previous ones in the layout.
        RecommendNewsHeader header = new RecommendNewsHeader(listLayout, TYPE_ARTICLE);
        header.bindArticle(mData);
        listLayout.bindAdapter(adapter, header.getItemView());
        listLayout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // The tapped row's title view is marked selected at once, if the row has one.
                View title = view.findViewById(R.id.tv_title);
                if (title != null) {
                    view.findViewById(R.id.tv_title).setSelected(true);
                }
                ArticleBean articleBean = adapter.getData(adapterPosition);
                // The stored read record for this article's id is removed before it is opened.
                ReadNewsDao.deleteRecord(articleBean.getId());
                // Vertical articles open full screen together with the whole recommended list.
                // Other articles open through the attached fragment when there is one, or else
                // from the context. Only this second path reports the click.
                if (ArticleTextUtils.isVerticalArticle(articleBean)) {
                    VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(view.getContext(), articleBean,
                            mData.getRecommend_widget().getArticles());
                } else {
                    Fragment fragment = BaseFragment.findAttachFragmentByView(view);
                    if (fragment != null) {
                        NewsNavigator.openFromFragment(fragment, articleBean);
                    } else {
                        NewsNavigator.openDetail(view.getContext(), articleBean);
                    }
                    // Report
                    ArticleAnalytics.reportRecommendArticleClick(view.getContext(), false, robotPage, articleBean);
                }
            }
        });
    }

    private void bindColumnList() {
        List<ColumnBean> columns = mData.getRecommend_widget().getColumns();
        VerticalRecommendColumnAdapter adapter = new VerticalRecommendColumnAdapter(columns, mData.getRecommend_widget());
        RecommendNewsHeader header = new RecommendNewsHeader(listLayout, TYPE_COLUMN);
        header.bindArticle(mData);
        listLayout.bindAdapter(adapter, header.getItemView());
        listLayout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // The listener outlives individual binds, so it re-checks the current data before
                // using it.
                if (mData == null) return;
                ColumnBean columnBean = adapter.getData(adapterPosition);
                Nav.fromContext(view.getContext()).to(columnBean.getUrl());

                Fragment fragment = BaseFragment.findAttachFragmentByView(view);
                String channelName = "";
                String channelId = "";
                // Without fragment arguments, the channel values come from the item itself. With
                // arguments but missing keys, they become null.
                if (fragment != null && fragment.getArguments() != null) {
                    channelName = fragment.getArguments().getString("channel_name");
                    channelId = fragment.getArguments().getString("channel_id");
                } else {
                    channelId = mData.getChannel_id();
                    channelName = mData.getChannel_name();
                }
                // The page name depends on robotPage, and the same channel values fill both the
                // channel and the page-channel fields.
                Analytics.create(view.getContext(), "800031", robotPage ? "机器人资讯页" : "列表页", false)
                        .eventName("点击推荐位关联栏目")
                        .recommendId(mData.getId() + "")
                        .recommendName(mData.getRecommend_widget().getTitle())
                        .objectId(columnBean.getId() + "")
                        .objectName(columnBean.getName())
                        .channelId(channelId)
                        .channelName(channelName)
                        .pageChannelId(channelId)
                        .pageChannelName(channelName)
                        .objectType("C01")
                        .build()
                        .send();
            }
        });
    }

    @Override
    public void bindView() {
        propagateRecommendWidget(mData.getRecommend_widget());
        // A ref_type of 1 selects the column list; any other value, 0 included, selects the
        // article list.
        if (mData.getRecommend_widget().getRef_type() == 1) {
            bindColumnList();
        } else {
            bindArticleList();
        }
    }

    /**
     * Delegates to the list layout, so it reflects whichever list was bound last.
     */
    public PlayVideoHolder getPlayVideoHolder() {
        return listLayout.getVideoHolder();
    }
}
