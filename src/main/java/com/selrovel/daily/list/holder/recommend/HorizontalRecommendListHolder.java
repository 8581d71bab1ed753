/*
 * Binds a recommendation widget carried by a list article into one horizontal strip, of either
 * articles or columns, plus an optional header title bar. bindView reads the widget from mData,
 * copies its tag, title and id down to each child item, then fills one recycler and hides the
 * other. A strip gets a looping, auto-scrolling adapter only when its items overflow the screen
 * width, carousel is enabled, and the parent context is not a ListItemMarker. The title bar's
 * callbacks navigate, open the article or start sharing through shareWidget, all reading mData at
 * click time. When a NewsBaseAdapter is supplied, its release notification calls onDestroy, which
 * releases both recyclers.
 */
package com.selrovel.daily.list.holder.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.utils.ArticleTextUtils;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.LoopHorizontalRecommendListAdapter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.daily.list.callback.FloorHeaderActionListener;
import com.selrovel.daily.list.callback.ListItemMarker;
import com.selrovel.daily.list.callback.ScrollListenerProvider;
import com.selrovel.daily.list.holder.ArticleVisiableHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;
import com.selrovel.daily.list.widget.ControlLengthTextView;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecommendListHolder extends ArticleVisiableHolder implements ScrollListenerProvider, AutoScrollRecyclerView.AutoScrollHost {

    /**
     * Set by bindView to 2 for columns and 1 for articles, then passed to
     * NewsNavigator.openArticle; it stays 0 until a visible bind has happened.
     */
    private int refType;

    private AutoScrollRecyclerView articleRecycler;
    private AutoScrollRecyclerView columnRecycler;
    private ControlLengthTextView titleView;
    /**
     * Article object last bound by bindView, compared by reference so that binding the same object
     * again does nothing.
     */
    private ArticleBean boundArticle;

    /**
     * True when the parent's context implements ListItemMarker; in that case both strips never
     * loop or auto-scroll.
     */
    private boolean inListContext;

    /**
     * Used only in the constructor to register the release observer; may be null.
     */
    private NewsBaseAdapter adapter;

    /**
     * isRobotNewsPage switches every analytics source label between the robot news page and the
     * list page. No adapter is passed, so no release observer is
     * registered.
     */
    public HorizontalRecommendListHolder(@NonNull ViewGroup parent, boolean isRobotNewsPage) {
        // The listeners built by the delegated constructor read isRobotNewsPage when clicked
        // rather than capturing it, so they still see this value, which is assigned only after
        // construction.
        this(parent, null);
        this.isRobotNewsPage = isRobotNewsPage;
    }


    public HorizontalRecommendListHolder(@NonNull ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_layout_list_video_recommend);
        this.adapter = adapter;
        articleRecycler = itemView.findViewById(R.id.recycler_article);
        columnRecycler = itemView.findViewById(R.id.recycler_column);
        titleView = itemView.findViewById(R.id.tv_title);
        inListContext = parent.getContext() instanceof ListItemMarker;

        // Both strips scroll horizontally, left to right, and each gets its own spacing divider
        // that differs only in its colour resource.
        articleRecycler.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        articleRecycler.addItemDecoration(new ListSpaceDivider(0., R.color._f3f3f3, false, true));

        columnRecycler.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        columnRecycler.addItemDecoration(new ListSpaceDivider(0., R.color._00ffffff, false, true));
        // Only forwards to the default implementation; it exists so that getScrollListener returns
        // a non-null listener once construction has finished.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };

        // Each callback returns at once when no article is bound, so taps before the first bind do
        // nothing.
        titleView.setTitleCallBack(new FloorHeaderActionListener() {

            @Override
            public void onBackClick(View anchor) {
                if (mData == null) return;
                Bundle b = new Bundle();
                // The whole bound article goes to the tag share page as a serializable extra under
                // the key data.
                b.putSerializable("data", mData);
                Nav.fromContext(anchor.getContext()).setExtras(b).toPath("/page/tag_share_url.html");
                ArticleAnalytics.reportTagClickWithSource(mData, isRobotNewsPage ? "机器人资讯页" : "列表页", anchor);

            }

            @Override
            public void onShareClick(View anchor) {
                if (mData == null) return;
                HorizontalRecommendListHolder.this.shareWidget(anchor);
                Analytics.create(anchor.getContext(), "800018", isRobotNewsPage ? "机器人资讯页" : "列表页", false).setEventName("点击分享").build()
                        .send();

            }

            @Override
            public void onCommentClick(View anchor) {
                if (mData == null) return;
                // Opens the widget-level jump URL rather than an article URL.
                Nav.fromContext(anchor.getContext()).toUrl(mData.getRecommend_widget().getJump_model_url());
                ArticleAnalytics.reportJumpButtonClickWithSource(mData, isRobotNewsPage ? "机器人资讯页" : "列表页", anchor);

            }

            @Override
            public void onMoreClick(View anchor) {
                if (mData == null) return;
                // Vertical articles open in a full-screen pager seeded with the widget's article
                // list; everything else goes through the navigator with refType, so this relies on
                // bindView having run.
                if (ArticleTextUtils.isVerticalArticle(mData)) {
                    VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(itemView.getContext(), mData,
                            mData.getRecommend_widget().getArticles());
                }else {
                    NewsNavigator.openArticle(anchor.getContext(), refType, mData);
                }
            }
        });
        // Setting a listener, even an empty one, makes the container clickable, so taps on its
        // blank area are consumed here instead of reaching the enclosing list item.
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });

        // Only a non-null adapter gets an observer; its release calls onDestroy, and
        // setUserVisible is ignored.
        if (adapter != null) {
            adapter.setNewsBaseAdapterObservable(new NewsBaseAdapter.NewsAdapterObserver() {
                @Override
                public void release() {
                    onDestroy();
                }

                @Override
                public void setUserVisible(boolean isVisibleToUser) {

                }
            });
        }
    }

    /**
     * 顶层数据传递到item数据
     */
    private void propagateWidgetInfo(RecommendWidgetBean data) {
        // Each child gets a fresh widget holding only tag, title and id, not the shared parent
        // object, so children never see the parent's article or column lists, and any widget a
        // child already had is replaced. Null lists are skipped, and only columns also receive the
        // latest_published_at_show flag.
        if (data == null) return;
        if (data.getArticles() != null)
            for (ArticleBean article : data.getArticles()) {
                RecommendWidgetBean widget = new RecommendWidgetBean();
                widget.setTag(data.getTag());
                widget.setTitle(data.getTitle());
                widget.setId(data.getId());
                article.setRecommend_widget(widget);
            }
        if (data.getColumns() != null)
            for (ColumnBean column : data.getColumns()) {
                RecommendWidgetBean widget = new RecommendWidgetBean();
                widget.setTag(data.getTag());
                widget.setTitle(data.getTitle());
                widget.setId(data.getId());
                column.setRecommend_widget(widget);
                column.setLatest_published_at_show(data.isLatest_published_at_show());
            }
    }

    private void bindArticles(RecommendWidgetBean data) {

        // Replacing a null list with an empty one keeps the size check and the adapters working;
        // an empty list measures as 0 wide, which fits, so it binds without looping.
        if (data.getArticles() == null) {
            data.setArticles(new ArrayList<ArticleBean>());
        }

        // Looping is chosen only when the items overflow the screen, carousel is on and the holder
        // is outside a ListItemMarker context. Example: 3 items 300 px wide on a 1080 px screen
        // give 900 < 1080, so the plain adapter is used; with 4 items, 1200 is not below 1080, so
        // the loop adapter can be used.
        if (fitsScreenWidth(R.layout.module_news_item_video_recommend, data.getArticles().size())
                || !data.isRound_carousel() || inListContext) {
            // This local adapter shadows the field of the same name, which stays unchanged.
            NoLoopHorizontalRecommendListAdapter adapter = new NoLoopHorizontalRecommendListAdapter(
                    data.getArticles(),
                    mData.getRecommend_widget()
            );
            articleRecycler.setAdapter(adapter);
            articleRecycler.setEnableAutoScroll(false);

        } else {
            LoopHorizontalRecommendListAdapter adapter = new LoopHorizontalRecommendListAdapter(
                    data.getArticles(),
                    mData.getRecommend_widget()
            );
            articleRecycler.setAdapter(adapter);
            articleRecycler.setEnableAutoScroll(true);
        }

        // Only one strip is visible at a time; bindColumns does the reverse.
        columnRecycler.setVisibility(View.GONE);
        articleRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a throwaway item with no parent and measures it with unspecified specs, giving its
     * natural width; that width times the item count must be strictly below the screen width.
     * Dividers and parent layout params play no part in this estimate, and a new view is inflated
     * on every call.
     */
    private boolean fitsScreenWidth(@LayoutRes int layout, int itemNum) {
        //计算是否屏幕可容纳
        View view = LayoutInflater.from(itemView.getContext()).inflate(layout, null, false);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        return measuredWidth * itemNum < DensityUtils.getScreenWidth();
    }

    private void bindColumns(RecommendWidgetBean data) {
        if (data.getColumns() == null) {
            data.setColumns(new ArrayList<ColumnBean>());
        }
        // style_column 0 measures the real column layout, and any other style assumes 125 dp per
        // column. Example: at density 3, 125 dp is 375 px, so 3 columns give 1125 px, which is not
        // below a 1080 px screen, and looping remains possible.
        boolean noLoop = (data.getStyle_column() == 0 ?
                fitsScreenWidth(R.layout.module_news_layout_item_horizontal_column, data.getColumns().size()) :
                DensityUtils.dp2px(125f) * data.getColumns().size() < DensityUtils.getScreenWidth())
                || !data.isRound_carousel() || inListContext;
        if (noLoop) {
            // Unlike the article adapters, the column adapters also receive isRobotNewsPage.
            NoLoopHorizontalRecommendListAdapter adapter = new NoLoopHorizontalRecommendListAdapter(
                    data.getColumns(),
                    mData.getRecommend_widget(),
                    isRobotNewsPage
            );
            columnRecycler.setAdapter(adapter);
            columnRecycler.setEnableAutoScroll(false);
        } else {
            LoopHorizontalRecommendListAdapter adapter = new LoopHorizontalRecommendListAdapter(
                    data.getColumns(),
                    mData.getRecommend_widget(),
                    isRobotNewsPage
            );
            columnRecycler.setAdapter(adapter);
            columnRecycler.setEnableAutoScroll(true);
        }

        columnRecycler.setVisibility(View.VISIBLE);
        articleRecycler.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        // Rebinding the same article object keeps the current adapters and scroll position. A
        // hidden widget never sets boundArticle, so it is hidden again on every bind.
        if (boundArticle == mData) return;
        // A widget whose ref_type exceeds 6 collapses the item to zero size instead of rendering.
        if (mData.getRecommend_widget() != null && mData.getRecommend_widget().getRef_type() > 6) {
            //隐藏View
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setLayoutParams(layoutParams);
            return;
        }

        // From here on, mData is expected to carry a recommend widget.
        RecommendWidgetBean data = mData.getRecommend_widget();
        propagateWidgetInfo(data);

        boundArticle = mData;
        //判断显示类型——文章/栏目
        if (data.getRef_type() == 1) {
            bindColumns(data);
            refType = 2;

        } else {
            bindArticles(data);
            refType = 1;
        }
        // The header is shown only when title_show is set and the title is non-empty, and it
        // receives the whole article, not just the widget.
        if (mData.getRecommend_widget().isTitle_show() && !TextUtils.isEmpty(mData.getRecommend_widget().getTitle())) {
            titleView.setData(mData);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    RecyclerView.OnScrollListener scrollListener;

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * 分享推荐组件
     */
    public void shareWidget(View anchor) {

        BaseFragment.findAttachFragmentByView(anchor);
        // On the robot news page the analytics object id is empty and the object type null;
        // otherwise they are the article's mlf_id and C01.
        String locCode = isRobotNewsPage ? "机器人资讯页" : "列表页";
        // The share image comes from the first article: its wechat_pic_url, or else urlByIndex(0).
        // With no articles in the widget, no image is set.
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean
                        .getInstance()
                        .setSingle(false)
                        .setNewsCard(false)
                        .setAnalyticsBean(
                                OutSizeAnalyticsBean
                                        .getInstance()
                                        .setPageType(locCode)
                                        .setObjectID(isRobotNewsPage ? "" : mData.getMlf_id() + "")
                                        .setSelfobjectID(mData.getId() + "")
                                        .setUrl(mData.getUrl())
                                        .setClassifyID(mData.getChannel_id())
                                        .setClassifyName(mData.getChannel_name())
                                        .setColumn_id(mData.getColumn_id())
                                        .setColumn_name(mData.getColumn_name())
                                        .setRecommendContentID(mData.getRecommend_widget().getId() + "")
                                        .setRecommendContentName(mData.getRecommend_widget().getTitle())
                                        .setObjectType(isRobotNewsPage ? null : ObjectType.C01)
                        )
                        .setImgUri(shareImageUrl())
                        .setTitle(mData.getRecommend_widget().getTitle())
                        .setTextContent("来自示例资讯客户端")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(mData.getUrl()),
                new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA item) {
                        // COPY_LINK is added as a custom entry and is the only item handled here:
                        // it copies the article URL and reports the copy with the same page flag.
                        if (item == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(mData.getUrl());
                            //统计
                            ArticleAnalytics.reportCopyLinkClickWithSource(view, mData, isRobotNewsPage);
                        }
                    }
                });
    }

    private String shareImageUrl() {
        List<ArticleBean> articles = mData.getRecommend_widget().getArticles();
        if (articles == null || articles.isEmpty()) return null;
        ArticleBean first = articles.get(0);
        return TextUtils.isEmpty(first.getWechat_pic_url()) ? first.urlByIndex(0) : first.getWechat_pic_url();
    }

    @Override
    public void onDestroy() {
        // Called directly or through the adapter's release notification; each null check skips a
        // recycler whose view was not found.
        if (articleRecycler != null) {
            articleRecycler.release();
        }
        if (columnRecycler != null) {
            columnRecycler.release();
        }
    }
}
