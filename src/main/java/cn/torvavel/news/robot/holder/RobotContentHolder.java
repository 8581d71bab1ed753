/*
 * Row holder for a robot reply that can carry up to three sections: subscriptions, services and
 * articles. Each section is shown only when its list in the bound RobotContentBean is non-null and
 * non-empty. Otherwise it is set to GONE, so a recycled row never shows a section left over from
 * earlier data. Subscriptions and services appear as four-column grids whose clicks pass a URL to
 * the UrlCallback and send an analytics event. Articles are split into pages of up to three, each
 * an ArticleLinearLayout, and shown in a ViewPager with a CircleIndicator.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.R2;
import cn.torvavel.news.robot.adapter.ArticleSwitchAdapter;
import cn.torvavel.news.robot.adapter.ServiceAdapter;
import cn.torvavel.news.robot.adapter.SubscribeAdapter;
import cn.torvavel.news.robot.bean.RobotArticleBean;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.bean.SearchContentBean;
import cn.torvavel.news.robot.callback.UrlCallback;
import cn.torvavel.news.robot.widget.ArticleLinearLayout;
import cn.torvavel.news.robot.widget.CircleIndicator;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器人聊天内容（订阅、服务、文章）
 */

public class RobotContentHolder extends BaseRecyclerViewHolder<RobotContentBean> {


    @BindView(R2.id.content_subscribe_recyler)
    RecyclerView subscribeRecyler;
    @BindView(R2.id.content_service_recyler)
    RecyclerView serviceRecyler;
    @BindView(R2.id.article_content_viewpager)
    ViewPager viewPager;
    @BindView(R2.id.article_content_indicator)
    CircleIndicator circleIndicator;
    @BindView(R2.id.content_subscribe_layout)
    LinearLayout subscribeLayout;
    @BindView(R2.id.content_service_layout)
    LinearLayout serviceLayout;
    @BindView(R2.id.content_article_layout)
    LinearLayout articleLayout;


    private SubscribeAdapter subscribeAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Pages of the article pager; this one list is cleared and refilled on every bind.
     */
    private List<ArticleLinearLayout> layouts = new ArrayList<>();
    /**
     * Receives every URL opened from this row, including links passed down into each article page.
     */
    private UrlCallback callback;

    public RobotContentHolder(@NonNull ViewGroup parent, UrlCallback callback) {
        super(parent, R.layout.module_widget_holder_item_basecontent);
        ButterKnife.bind(this, itemView);
        this.callback = callback;

    }

    /**
     * 将list分成几组，每组最多3篇，最多取15篇
     */
    private void buildArticleLayouts(List<RobotArticleBean> articles) {
        // Without clearing, pages from the data bound earlier would remain in front of the new
        // ones.
        layouts.clear();
        // i counts articles from 1 and stops at 15, so at most five pages. Example with 7
        // articles: i=3 gives subList(0,3), i=6 gives subList(3,6), and i=7 (7%3=1, the last one)
        // gives subList(6,7), making three pages.
        for (int i = 1; i <= articles.size() && i <= 15; i++) {

            // Each multiple of three closes a full page of three articles.
            if (i % 3 == 0) {
                addArticleLayout(new RobotContentBean(articles.subList(i - 3, i)));
            } else {
                // A trailing group of one or two is only emitted at the last article. With more
                // than 15 articles i never reaches the size, so only full pages are built.
                if (i == articles.size()) {
                    addArticleLayout(new RobotContentBean(articles.subList(i - (i % 3), i)));
                }
            }
        }
    }

    private void addArticleLayout(RobotContentBean contentBean) {
        // Each page is a new view built from the row's context and handed the shared callback.
        ArticleLinearLayout layout = new ArticleLinearLayout(itemView.getContext());
        layout.addArticles(itemView.getContext(), contentBean, callback);
        layouts.add(layout);

    }

    @Override
    public void bindView() {
        if (getData().subscribe_list != null && getData().subscribe_list.size() > 0) {
            subscribeLayout.setVisibility(View.VISIBLE);

            // Layout manager and adapter are rebuilt on every bind, replacing those of the
            // previous data.
            subscribeRecyler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            subscribeAdapter = new SubscribeAdapter(getData().subscribe_list);
            subscribeRecyler.setAdapter(subscribeAdapter);
            subscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the list from getData() at click time, so the item clicked is taken
                    // from the data bound at that moment.
                    SearchContentBean subscribeBean = getData().subscribe_list.get(position);
                    callback.openUrl(subscribeBean.getUrl());
                    Analytics.newBuilder(view.getContext(), "500003", "AppContentClick", false)
                            .eventName("点击头像昵称进入栏目详情页") //事件标题
                            .columnId(String.valueOf(subscribeBean.getId()))
                            .columnName(subscribeBean.getName())
                            .objectType(ObjectType.C90)
                            .pageType("机器人资讯页") //页面名称
                            .objectShortName("C90")
                            .build()
                            .send();
                }
            });
        } else {
            subscribeLayout.setVisibility(View.GONE);
        }
        // Same pattern as subscriptions, but the click opens the item's service URL and reports
        // that URL in its event.
        if (getData().service_list != null && getData().service_list.size() > 0) {
            serviceLayout.setVisibility(View.VISIBLE);
            serviceRecyler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            serviceAdapter = new ServiceAdapter(getData().service_list);
            serviceRecyler.setAdapter(serviceAdapter);
            serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SearchContentBean searchContentBean = getData().service_list.get(position);
                    callback.openUrl(searchContentBean.getService_url());
                    Analytics.newBuilder(view.getContext(), "600001", "AppContentClick", false)
                            .eventName("点击任一服务")          //事件标题
                            .serviceId(String.valueOf(searchContentBean.getId()))
                            .serviceName(searchContentBean.getName())
                            .objectType(ObjectType.C41)
                            .pageType("机器人资讯页")  //页面名称
                            .url(searchContentBean.getService_url())
                            .objectShortName("C41")
                            .build()
                            .send();
                }
            });
        } else {
            serviceLayout.setVisibility(View.GONE);
        }

        // A non-null, non-empty article_list enables the article section, with page height and
        // indicator following its size.
        if (getData().article_list != null && getData().article_list.size() > 0) {
            articleLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.weight = -1;
            // Each article is given 90dp, and a page holds at most three, so 270dp covers a full
            // page; two articles give 180dp and one gives 90dp.
            if (getData().article_list.size() >= 3) {
                layoutParams.height = DensityUtils.dp2px(270f);
            } else {
                layoutParams.height = DensityUtils.dp2px(90 * (getData().article_list.size()));
            }

            // layouts must be rebuilt before the new ArticleSwitchAdapter is created from it.
            buildArticleLayouts(getData().article_list);
            // Gives each row's pager an id derived from its adapter position, so that position 0
            // gets id 1 and rows at different positions get different ids.
            viewPager.setId(getAdapterPosition() + 1);
            viewPager.setLayoutParams(layoutParams);
            viewPager.setAdapter(new ArticleSwitchAdapter(layouts));

            // Three or fewer articles fit on one page, so the indicator is hidden in that case.
            if (getData().article_list.size() <= 3) {
                circleIndicator.setVisibility(View.GONE);
            } else {
                circleIndicator.setVisibility(View.VISIBLE);
            }
            // The indicator is attached even when hidden, so it follows the pager's new adapter.
            circleIndicator.setViewPager(viewPager);
        } else {
            articleLayout.setVisibility(View.GONE);
        }


    }
}
