/*
 * Shows a column widget in the feed: logo, name, subscriber count, a subscribe toggle, and a
 * horizontal list of the column's articles that ends in a pull footer. Tapping the logo or the
 * name, or pulling past the footer, opens the column. Tapping an article opens it in vertical
 * full-screen playback, through fragment navigation, or on a plain detail screen; each path sends
 * an analytics event. The subscribe button requests the opposite state and updates the row on
 * success. Detaching the item view cancels requests tagged with this holder.
 */
package com.selrovel.daily.list.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.ColumnWidget;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.ColumnHorizontalAdapter;
import com.selrovel.daily.list.task.ColumnSubscribeTask;
import com.selrovel.daily.list.utils.TextFormatUtils;

/**
 * @描述 栏目
 */

public class NewsColumnHolder extends BaseRecyclerViewHolder<ColumnWidget> implements
        OnItemClickListener, FooterLeftPull.PullListener, View.OnAttachStateChangeListener {

    @BindView(R2.id.iv_column)
    ImageView ivColumn;
    @BindView(R2.id.tv_column)
    TextView mTvColumn;
    @BindView(R2.id.tv_other)
    TextView      mTvOther;
    @BindView(R2.id.tv_subscribe)
    TextView      mTvSubscribe;
    @BindView(R2.id.recycler)
    RecyclerView  mRecycler;
    /**
     * Rebuilt on every bindView; until the first bind, onItemClick does nothing.
     */
    private ColumnHorizontalAdapter columnAdapter;
    /**
     * Created once per holder; its view is added as the footer of each new adapter.
     */
    private FooterLeftPull footerPull;
    /**
     * Set only by the three-argument constructor; with the one-argument constructor it stays null
     * in the analytics events.
     */
    private String         channelId;
    private String         channelName;

    public NewsColumnHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_column);
        ButterKnife.bind(this, itemView);
        // The holder listens for detach so it can cancel its pending requests.
        itemView.addOnAttachStateChangeListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView
                .HORIZONTAL, false));
        mRecycler.addItemDecoration(new ListSpaceDivider(5.0, 0, false,
                false));
        // The holder is the pull listener, so onPullTrigger runs when the footer is pulled.
        footerPull = new FooterLeftPull(mRecycler, this);

        // Reads mData when clicked, so it uses whatever column was bound last.
        ivColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mData.getColumn_url();
                Nav.fromContext(v.getContext()).toUrl(url);
                //=======================埋点==========================
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                // Picks one of three page-type labels: the video label for a video fragment,
                // otherwise the local label for a local fragment, otherwise the default.
                String placeName = FragmentArgs.isVideo(fragment) ? "\u89c6\u9891\u9875\u9762" : FragmentArgs
                        .isFromLocal(fragment) ? "\u672c\u5730\u9875\u9762" : "\u9996\u9875";
                Analytics.newBuilder(v.getContext(), "800031", "ToDetailColumn", false)
                        .setEventDetail("\u63a8\u8350widget\u70b9\u51fb\u8fdb\u5165\u680f\u76ee\u8be6\u60c5\u9875")
                        .setPageType(placeName)
                        .setColumnId(mData.getColumn_id() + "").setColumnName(mData.getColumn_name())
                        .setClassifyId(channelId).setClassifyName(channelName)
                        .setObjectType(ObjectType.C90)
                        .build().send();
            }
        });

        // Same navigation as the logo tap; this event also carries the channel id and name.
        mTvColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mData.getColumn_url();
                Nav.fromContext(v.getContext()).toUrl(url);
                //=======================埋点==========================
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                String placeName = FragmentArgs.isVideo(fragment) ? "\u89c6\u9891\u9875\u9762" : FragmentArgs.isFromLocal(fragment) ? "\u672c\u5730\u9875\u9762" : "\u9996\u9875";
                Analytics.newBuilder(v.getContext(), "800031", "ToDetailColumn", false)
                        .setEventDetail("\u63a8\u8350widget\u70b9\u51fb\u8fdb\u5165\u680f\u76ee\u8be6\u60c5\u9875")
                        .setPageType(placeName)
                        .setChannelId(channelId).setChannelName(channelName)
                        .setColumnId(mData.getColumn_id() + "").setColumnName(mData.getColumn_name())
                        .setClassifyId(channelId).setClassifyName(channelName)
                        .setObjectType(ObjectType.C90)
                        .build().send();
            }
        });
    }

    public NewsColumnHolder(ViewGroup parent, String channelId, String channelName) {
        this(parent);
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /**
     * The button's selected state and its text both follow the subscribed flag; called after each
     * bind and after each successful toggle.
     */
    private void refreshSubscribeState() {
        mTvSubscribe.setSelected(mData.isSubscribed());
        mTvSubscribe.setText(mData.isSubscribed() ? "\u5df2\u8ba2\u9605" : "\u8ba2\u9605");
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        // 栏目名称
        mTvColumn.setText(TextFormatUtils.truncateWithEllipsis(mData.getColumn_name(), 10));
        // 订阅
        String subCount = TextFormatUtils.formatCountWan(mData.getSubscribe_count());
        // An empty formatted count leaves the text empty; otherwise the fixed suffix is appended
        // to the formatted count.
        String otherStr;
        if (TextUtils.isEmpty(subCount)) {
            otherStr = subCount;
        } else {
            otherStr = subCount + "\u5df2\u8ba2\u9605";
        }
        mTvOther.setText(otherStr);
        refreshSubscribeState();
        // Logo
        ImageLoader.with(itemView.getContext())
                .load(mData.getColumn_logo())
                .centerCrop()
                .into(ivColumn);
        // Column &列表Adapter
        columnAdapter = new ColumnHorizontalAdapter(mData.getArticle_list());
        // A new adapter replaces the old one on each bind, so the click listener and footer are
        // attached to it again.
        mRecycler.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(this);
        columnAdapter.addFooterView(footerPull.getItemView());
    }

    /**
     * Builds the path /subscription/detail?id=<column id>, so column 12 gives
     * /subscription/detail?id=12, and navigates to it.
     */
    @Override
    public void onPullTrigger() {
        // 跳转
        String url = Uri.parse("/subscription/detail").buildUpon().appendQueryParameter("id", String.valueOf(mData.getColumn_id())).build().toString();
        Nav.fromContext(itemView.getContext()).toPath(url);


        //===============埋点===================
        if (itemView.getParent() instanceof View) {
            View parent = (View) itemView.getParent();
            if (parent.getTag(R.id.tag_data) instanceof String[]) {
                String[] tags = (String[]) parent.getTag(R.id.tag_data);
                Analytics.newBuilder(itemView.getContext(), "200004", "", false)
                        .setEventDetail("\u63a8\u8350widget\u6ed1\u52a8\u8fdb\u5165")
                        .setObjectType(ObjectType.C90)
                        .setChannelId(tags[0]).setChannelName(tags[1])
                        .setPageType(tags[2])
                        .build().send();
            }
        }

    }

    /**
     * Ignored before bindView creates the adapter. On local channel pages, an article that asks
     * for it opens in the vertical full-screen player. Otherwise the attached fragment navigates,
     * or, with no fragment, the view's context opens the detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (columnAdapter != null) {
            if (ClickGuard.isDoubleClick()) return;
            Fragment fragment = BaseFragment.findAttachFragmentByView(view);
            if (FragmentArgs.isChannel(fragment) && FragmentArgs.isFromLocal(fragment)) {
                if (columnAdapter.getData(position).shouldJumpToVerticalPage()) {
                    SingleVerticalFullScreenActivity.startWithArticle(view.getContext(), columnAdapter.getData(position));
                } else if (fragment != null) {
                    NewsNavigator.openFromFragment(fragment, columnAdapter.getData(position));
                } else {
                    NewsNavigator.openDetail(view.getContext(), columnAdapter.getData(position));
                }
            } else {
                if (fragment != null) {
                    NewsNavigator.openFromFragment(fragment, columnAdapter.getData(position));
                } else {
                    NewsNavigator.openDetail(view.getContext(), columnAdapter.getData(position));
                }
            }
            //===============埋点===================
            if (FragmentArgs.isChannel(fragment)) {
                String placeName = FragmentArgs.isFromLocal(fragment) ? "\u672c\u5730\u9875\u9762" : "\u9996\u9875";
                ArticleBean data = columnAdapter.getData(position);
                String clickSource = String.valueOf(data.getMlf_id());
                if (data.getDoc_type() == 10) {
                    clickSource = String.valueOf(data.guid);
                }

                Analytics.newBuilder(view.getContext(), "200003", "AppContentClick", false)
                        .setEventDetail("\u63a8\u8350widget\u70b9\u51fb\u8fdb\u5165\u65b0\u95fb\u8be6\u60c5\u9875")
                        .setObjectId(String.valueOf(data.getMlf_id())).setObjectName(data.getDoc_title())
                        .setObjectType(ObjectType.C01)
                        .setChannelId(data.getChannel_id()).setChannelName(data.getChannel_name())
                        .setPageType(placeName)
                        .setSourceId(clickSource)
                        .setSelfObjectId(String
                                .valueOf(data.getId())).setSelfObjectName(data.getDoc_title())
                        .setClassifyId(data.getChannel_id())
                        .setClassifyName(data.getChannel_name())
                        .setEntryType("widget")
                        .setObjectUrl(data.getUrl()).setLinkUrl(data.getUrl())
                        .setArticleColumnId(data.getColumn_id())
                        .setNewsId(String.valueOf(data.getId()))
                        .build().send();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    /**
     * The cancel matches setTag(this) on the subscribe request, so a response does not reach a row
     * that has left the window.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * The analytics event reads the flag before the toggle, so it names the action being
     * requested: A0114 when currently subscribed, A0014 otherwise.
     */
    @OnClick({R2.id.tv_subscribe})
    public void onViewClicked() {

        //===============埋点===================
        if (itemView.getParent() instanceof View) {
            View parent = (View) itemView.getParent();
            if (parent.getTag(R.id.tag_data) instanceof String[]) {
                String[] tags = (String[]) parent.getTag(R.id.tag_data);
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                // The page type stays empty outside channel fragments.
                String placeName = "";
                if (FragmentArgs.isChannel(fragment)) {
                    placeName = FragmentArgs.isFromLocal(fragment) ? "\u672c\u5730\u9875\u9762" : "\u9996\u9875";
                }
                Analytics.newBuilder(itemView.getContext(), mData.isSubscribed() ? "A0114" : "A0014", "subColumn", false).setEventDetail(mData.isSubscribed() ? "\u63a8\u8350widget\u70b9\u51fb\u53d6\u6d88\u8ba2\u9605" : "\u63a8\u8350widget\u70b9\u51fb\u8ba2\u9605").setObjectType(ObjectType.C90).setChannelId(tags[0]).setChannelName(tags[1]).setPageType(placeName).setColumnId(String.valueOf(mData.getColumn_id())).setColumnName(mData.getColumn_name()).setClassifyId(channelId).setClassifyName(channelName).setOperationType(mData.isSubscribed() ? "\u53d6\u6d88\u8ba2\u9605" : "\u8ba2\u9605").build().send();

            }
        }

        // Requests the opposite of the current state. The local flag is set to the requested state
        // only on success, and errors go to ToastErrorCallback. The tag ties the request to the
        // detach cancel.
        final boolean subscribe = !mData.isSubscribed();
        new ColumnSubscribeTask(new ToastErrorCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Writes the value captured before the request rather than flipping the flag
                // again, so the result does not depend on the flag at response time.
                mData.setSubscribed(subscribe);
                refreshSubscribeState();
            }
        }).setTag(this).exe(mData.getColumn_id(), subscribe);
    }
}
