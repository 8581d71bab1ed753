/*
 * Shows one column widget in a feed: the column logo, name, subscriber count and subscribe button,
 * plus a horizontal list of the column's articles. Tapping the logo or name opens the column URL.
 * Tapping an article opens its detail page. Sliding past the end of the list, which
 * HorizontalScrollHelper reports through onSlideEnter, opens the subscription detail path. Each of
 * these actions also sends an analytics event when the host fragment or parent view allows it. The
 * subscribe button sends a SubscribeRequest tagged with this holder, and onViewDetachedFromWindow
 * cancels requests with that tag. Every handler reads mData when it runs, so it always acts on the
 * item bound most recently.
 */
package com.selrovel.daily.news.ui.holder;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Navigator;
import cn.torvavel.news.biz.core.network.compatible.CompatCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.ColumnWidget;
import com.selrovel.daily.news.jump.NewsJumpUtils;
import com.selrovel.daily.news.task.SubscribeRequest;
import com.selrovel.daily.news.ui.adapter.ColumnArticleAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.utils.text.NewsTextUtils;
import com.selrovel.daily.video.fragment.VideoListFragment;

/**
 * Serves as its own attach listener for the item view, its own item-click listener for each
 * article adapter, and its own slide listener for the scroll helper.
 */
public class NewsColumnHolder extends BaseRecyclerViewHolder<ColumnWidget>
        implements View.OnAttachStateChangeListener, OnItemClickListener, HorizontalScrollHelper.OnSlideListener {


    @BindView(R.id.iv_column)
    ImageView ivColumn;
    @BindView(R.id.tv_column)
    TextView mTvColumn;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Stays null until the first onBindData, which is why onItemClick checks it before use.
     */
    private ColumnArticleAdapter articleAdapter;
    /**
     * Created once per holder, in the constructor; every adapter built in onBindData gets this
     * helper's footer view.
     */
    private HorizontalScrollHelper scrollHelper;
    /**
     * Both channel fields stay null when the one-argument constructor is used; they are only read
     * as the source channel, or plain channel, in analytics events.
     */
    private String channelId;
    private String channelName;

    public NewsColumnHolder(ViewGroup parent, String channelId, String channelName) {
        this(parent);
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public NewsColumnHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_column);
        // ButterKnife.bind must run before any of the lines below, because they use mRecycler and
        // ivColumn, which are still null until binding fills them.
        ButterKnife.bind(this, itemView);
        // The attach listener is registered so that detaching the row can cancel its pending
        // subscribe requests.
        itemView.addOnAttachStateChangeListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecycler.addItemDecoration(new ListSpaceDivider(5.0, 0, false, false));
        // The helper calls back into onSlideEnter when the user slides past the end of the article
        // list.
        scrollHelper = new HorizontalScrollHelper(mRecycler, this);
        ivColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.with(v.getContext()).toUrl(mData.getColumn_url());
                // The event is sent only when the enclosing fragment is a NewsFragment or a
                // VideoListFragment; inside any other host the tap only navigates.
                Fragment parent = BaseFragment.findFragment(itemView);
                if (parent instanceof NewsFragment) {
                    NewsFragment fragment = (NewsFragment) parent;
                    // The page type depends on the host: the home page label when isHomePage() is
                    // true, otherwise the local page label.
                    Analytics.create(v.getContext(), "800031", "ToDetailColumn", false).setEventDetail("推荐widget点击进入栏目详情页")
                            .setPageType(fragment.isHomePage() ? "首页" : "本地页面").setColumnId(mData.getColumn_id() + "")
                            .setColumnName(mData.getColumn_name()).setSourceChannelId(channelId).setSourceChannelName(channelName)
                            .setObjectType(ObjectType.C90).build().send();
                } else if (parent instanceof VideoListFragment) {
                    Analytics.create(v.getContext(), "800031", "ToDetailColumn", false).setEventDetail("推荐widget点击进入栏目详情页")
                            .setPageType("视频页面").setColumnId(mData.getColumn_id() + "")
                            .setColumnName(mData.getColumn_name()).setSourceChannelId(channelId).setSourceChannelName(channelName)
                            .setObjectType(ObjectType.C90).build().send();
                }
            }
        });
        // This handler matches the logo handler except that the event also carries the holder's
        // channel id and name as the plain channel.
        mTvColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.with(v.getContext()).toUrl(mData.getColumn_url());
                Fragment parent = BaseFragment.findFragment(itemView);
                if (parent instanceof NewsFragment) {
                    NewsFragment fragment = (NewsFragment) parent;
                    Analytics.create(v.getContext(), "800031", "ToDetailColumn", false).setEventDetail("推荐widget点击进入栏目详情页")
                            .setPageType(fragment.isHomePage() ? "首页" : "本地页面").setChannelId(channelId).setChannelName(channelName)
                            .setColumnId(mData.getColumn_id() + "")
                            .setColumnName(mData.getColumn_name()).setSourceChannelId(channelId).setSourceChannelName(channelName)
                            .setObjectType(ObjectType.C90).build().send();
                } else if (parent instanceof VideoListFragment) {
                    Analytics.create(v.getContext(), "800031", "ToDetailColumn", false).setEventDetail("推荐widget点击进入栏目详情页")
                            .setPageType("视频页面").setChannelId(channelId).setChannelName(channelName)
                            .setColumnId(mData.getColumn_id() + "")
                            .setColumnName(mData.getColumn_name()).setSourceChannelId(channelId).setSourceChannelName(channelName)
                            .setObjectType(ObjectType.C90).build().send();
                }
            }
        });
    }

    @Override
    public void onBindData() {
        // A null item leaves the views as the previous bind left them.
        if (mData == null)
            return;
        mTvColumn.setText(NewsTextUtils.ellipsize(mData.getColumn_name(), 10));
        // The subscribed suffix is appended only when formatCount returns text, so an empty count
        // leaves the label empty instead of showing the suffix by itself.
        String other = NewsTextUtils.formatCount(mData.getSubscribe_count());
        if (!TextUtils.isEmpty(other)) {
            other += "已订阅";
        }
        mTvOther.setText(other);
        refreshSubscribeState();
        ImageLoader.with(itemView.getContext()).load(mData.getColumn_logo()).centerCrop().into(ivColumn);

        // A new adapter is built on every bind, so a recycled holder shows the new item's articles
        // and never the old list.
        articleAdapter = new ColumnArticleAdapter(mData.getArticle_list());
        mRecycler.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this);
        articleAdapter.addFooterView(scrollHelper.getFooterView());
    }


    /**
     * Both the selected state and the label come from mData.isSubscribed(); this runs on bind and
     * again after a subscribe request succeeds.
     */
    private void refreshSubscribeState() {
        mTvSubscribe.setSelected(mData.isSubscribed());
        mTvSubscribe.setText(mData.isSubscribed() ? "已订阅" : "订阅");
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (articleAdapter == null)
            return;
        // A click that ClickTracker reports as a double click is dropped before any navigation or
        // event.
        if (ClickTracker.isDoubleClick()) return;
        // Navigation goes through the fragment when one encloses the clicked view, and through the
        // view's context when none does.
        Fragment parent = BaseFragment.findFragment(view);
        if (parent != null) {
            NewsJumpUtils.openDetail(parent, articleAdapter.getData(pos));
        } else {
            NewsJumpUtils.openDetail(view.getContext(), articleAdapter.getData(pos));
        }


        // The analytics event is sent only under a NewsFragment; other hosts get navigation only.
        if (parent instanceof NewsFragment) {
            NewsFragment fragment = (NewsFragment) parent;
            ArticleBean news = articleAdapter.getData(pos);

            String mlfid = String.valueOf(news.getMlf_id());
            // For doc type 10 the self object id comes from guid instead of mlf_id. For example,
            // mlf_id 5 with guid 9 gives "9" when doc type is 10, and "5" otherwise.
            if (news.getDoc_type() == 10) {
                mlfid = String.valueOf(news.guid);
            }
            //点击推荐栏目下新闻
            Analytics.create(view.getContext(), "200003", "AppContentClick", false).setEventDetail("推荐widget点击进入新闻详情页")
                    .setObjectId(news.getMlf_id() + "").setObjectName(news.getDoc_title())
                    .setObjectType(ObjectType.C01).setChannelId(news.getChannel_id()).setChannelName(news.getChannel_name())
                    .setPageType(fragment.isHomePage() ? "首页" : "本地页面")
                    .setPageType(fragment.isHomePage() ? "首页" : "本地页面")
                    .setSelfObjectId(mlfid).setSelfNewsId(news.getId() + "").setSelfObjectName(news.getDoc_title()).setSourceChannelId(news.getChannel_id())
                    .setSourceChannelName(news.getChannel_name()).setObjectTypeCode("widget").setObjectUrl(news.getUrl()).setLinkUrl(news.getUrl())
                    .setArticleColumnId(news.getColumn_id())
                    .setNewsId(news.getId() + "")
                    .build().send();
        }
    }

    /**
     * The event is sent only when the parent view carries a String[] under R.id.tag_data, and
     * elements 0 and 1 are read as channel id and name. The event code reflects the state before
     * the toggle: "A0114" while subscribed, "A0014" while not.
     */
    @OnClick(R.id.tv_subscribe)
    public void onViewClicked() {
        //点击订阅栏目
        if (itemView.getParent() instanceof View) {
            View v = (View) itemView.getParent();
            if (v.getTag(R.id.tag_data) instanceof String[]) {
                String[] mZtData = (String[]) v.getTag(R.id.tag_data);
                Fragment parent = BaseFragment.findFragment(itemView);
                // The page name stays empty unless the host is a NewsFragment.
                String pageName = "";
                if (parent instanceof NewsFragment) {
                    NewsFragment fragment = (NewsFragment) parent;
                    pageName = fragment.isHomePage() ? "首页" : "本地页面";
                }
                Analytics.create(itemView.getContext(), mData.isSubscribed() ? "A0114" : "A0014","subColumn", false)
                        .setEventDetail(mData.isSubscribed() ? "推荐widget点击取消订阅":"推荐widget点击订阅").setObjectType(ObjectType.C90)
                        .setChannelId(mZtData[0]).setChannelName(mZtData[1]).setPageType(pageName)
                        .setColumnId(mData.getColumn_id() + "").setColumnName(mData.getColumn_name())
                        .setSourceChannelId(channelId).setSourceChannelName(channelName)
                        .setOperationType(mData.isSubscribed()?"取消订阅":"订阅")
                        .build().send();
            }
        }
        // The request asks for the opposite of the current state. The local flag is set to the
        // requested state only on success, so a failed request leaves the label as it was. The
        // tag lets detach cancel it.
        final boolean subscribe = !mData.isSubscribed();
        new SubscribeRequest(new CompatCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                mData.setSubscribed(subscribe);
                refreshSubscribeState();
            }
        }).setTag(this).exe(mData.getColumn_id(), subscribe);
    }

    /**
     * Builds the path from the column id; for example, column id 42 gives
     * "/subscription/detail?id=42". The event here also reads element 2 of the parent's tag array
     * as the page type, so that array needs at least three entries.
     */
    @Override
    public void onSlideEnter() {
        Navigator.with(itemView.getContext()).toPath(Uri.parse("/subscription/detail").buildUpon().appendQueryParameter("id", mData.getColumn_id() + "").build().toString());
        if (itemView.getParent() instanceof View) {
            View v = (View) itemView.getParent();
            if (v.getTag(R.id.tag_data) instanceof String[]) {
                String[] mZtData = (String[]) v.getTag(R.id.tag_data);
                Analytics.create(itemView.getContext(), "200004", "", false).setEventDetail("推荐widget滑动进入")
                        .setObjectType(ObjectType.C90)
                        .setChannelId(mZtData[0]).setChannelName(mZtData[1])
                        .setPageType(mZtData[2])
                        .build().send();
            }
        }
    }

    /**
     * Attaching needs no work; only detaching matters, for cancelling requests.
     */
    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Cancels the requests tagged with this holder in onViewClicked, so a subscribe started on
        // a row that has left the window is cancelled through RequestManager.
        RequestManager.get().cancel(this);
    }

}
