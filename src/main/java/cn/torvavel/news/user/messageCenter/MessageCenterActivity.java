/*
 * Shows the message center list. onCreate binds the RecyclerView, sets its layout, divider and
 * pull-to-refresh header, then loads messages behind a loading holder; pulling down reloads them.
 * In each response every article in every push message is first marked visible. The response then
 * either builds the adapter, with its refresh header, empty page and click listener, or refreshes
 * the existing adapter. The first message's creation time is saved as the latest read message
 * time. Tapping an item opens its detail page and sends a click analytics event whose fields
 * depend on whether the item is an ArticleBean or a FocusBean.
 */
package cn.torvavel.news.user.messageCenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.DataMessageCenterList;
import cn.torvavel.news.user.api.bean.PushMessageBean;
import cn.torvavel.news.user.request.MessageListRequest;
import cn.torvavel.news.user.messageCenter.adapter.MessageCenterAdapter;
import cn.torvavel.news.user.widget.MessageCenterSpaceDivider;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.ArrayList;

/**
 * @描述: 消息中心
 */

public class MessageCenterActivity extends DailyActivity implements OnItemClickListener, RefreshHeader.OnRefreshListener {
    @BindView(R.id.lv_notice)
    RecyclerView mRecycler;
    /**
     * Created by the first successful load and reused afterwards, so later loads only replace its
     * data.
     */
    private MessageCenterAdapter adapter;
    /**
     * Built in initRecycler before any load, because showList hands its item view to the adapter
     * as the refresh header.
     */
    private RefreshHeader loadHelper;

    private void showList(DataMessageCenterList body) {
        // Only the first response builds the adapter; each later response gives the same adapter
        // the new body followed by a full notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MessageCenterAdapter(body, mRecycler);
            adapter.setHeaderRefresh(loadHelper.getItemView());//设置下拉刷新
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.newBuilder().setContent("暂无消息")).getItemView());//设置缺省图
            adapter.setOnItemClickListener(MessageCenterActivity.this);
            mRecycler.setAdapter(adapter);//设置适配器
        } else {
            adapter.refreshList(body);
            adapter.notifyDataSetChanged();
        }
        //保存最新的时间
        if (body != null && body.getPush_message_list() != null && !body.getPush_message_list().isEmpty()) {
            PushMessageBean bean = body.getPush_message_list().get(0);
            if (bean != null) {
                SettingManager.getInstance().setLatestReadingMessageTime(bean.getCreated_at());
            }
        }
    }

    /**
     * 将每条推送消息中的文章都标记为可见
     */
    private DataMessageCenterList filterVisibleArticles(DataMessageCenterList body) {
        if (body != null && body.getPush_message_list() != null) {
            ArrayList<PushMessageBean> res = new ArrayList<>();
            // Null items are copied into the new list unchanged; only non-null items with an
            // article list have their articles touched. For example, messages [A, null, B] yield a
            // new list [A, null, B] with the articles of A and B set visible.
            for (int index = 0; index < body.getPush_message_list().size(); index++) {
                PushMessageBean item = body.getPush_message_list().get(index);
                if (item != null && item.getArticle_messages() != null) {
                    for (ArticleBean articleBean : item.getArticle_messages()) {
                        articleBean.setVisible(true);
                    }
                }
                res.add(item);
            }
            // The list is replaced with the copy on the same body object, which is also returned
            // to the caller.
            body.setPush_message_list(res);
        }
        return body;
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new MessageCenterSpaceDivider(0.5, 14, R.color._dddddd_343434));
        loadHelper = new RefreshHeader(mRecycler);
        loadHelper.setOnRefreshListener(this);
    }

    private void loadMessages(boolean first) {
        new MessageListRequest(new SimpleApiCallback<DataMessageCenterList>() {
            @Override
            public void onSuccess(DataMessageCenterList bean) {
                // Both helpers accept a null body, which showList then hands to the adapter.
                showList(filterVisibleArticles(bean));
            }

            @Override
            public void onAfter() {
                // Clears the pull-down refreshing state once the request finishes.
                if (loadHelper != null) {
                    loadHelper.setRefreshing(false);
                }
            }
        }).setShortestTime(first ? 0 : 1000).bindLoadViewHolder(first ? replaceLoad(mRecycler) : null).setTag(this).exe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_message_activity);
        ButterKnife.bind(this);
        initRecycler();
        loadMessages(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, "消息中心").getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // No adapter exists if no load succeeded, hence the null check.
            adapter.cancelLoadMore();
        }
    }
    /**
     * 点击Item响应
     */
    @Override
    public void onItemClick(View view, int position) {
        // Taps that ClickGuard reports as too fast are dropped, so neither navigation nor
        // analytics happens.
        if (!ClickGuard.isFastClick()) {
            NewsNavigator.openDetail(this, adapter.getData(position));
            // The item is fetched again by position for analytics; items of any other type still
            // open their detail page but send no event.
            Object data = adapter.getData(position);
            if (data instanceof ArticleBean) {
                ArticleBean bean = (ArticleBean) data;
                new Analytics.AnalyticsBuilder(MessageCenterActivity.this, "200007", "AppContentClick", false)
                        .setObjectId(bean.getDoc_type() == 10 ? bean.guid : bean.getMlf_id())
                        .setObjectShortName(bean.getList_title())
                        .setSelfObjectId(bean.getId())
                        .setObjectType(ObjectType.C01)
                        .setEventName("消息中心”→点击推送新闻列表")
                        .setLinkUrl(bean.getUrl())
                        .setObjectType(ObjectType.C01)
                        .setPageType("消息中心页")
                        .setNewsId(bean.getDoc_type() == 10 ? bean.guid : bean.getMlf_id())
                        .setSelfNewsId(bean.getId())
                        .setNewsTitle(bean.getList_title())
                        .setNewsUrl(bean.getUrl())
                        .build().send();
            } else if (data instanceof FocusBean) {
                // For focus items the numeric ids are turned into strings, and no link URL is set,
                // unlike in the article branch.
                FocusBean bean = (FocusBean) data;
                new Analytics.AnalyticsBuilder(MessageCenterActivity.this, "200007", "AppContentClick", false)
                        .setObjectId(String.valueOf(bean.getMlf_id()))
                        .setObjectShortName(bean.getTitle())
                        .setSelfObjectId(String.valueOf(bean.getChannel_article_id()))
                        .setObjectType(ObjectType.C01)
                        .setEventName("“消息中心”→点击推送新闻列表")
                        .setPageType("消息中心页")
                        .setNewsId(String.valueOf(bean.getMlf_id()))
                        .setSelfNewsId(String.valueOf(bean.getChannel_article_id()))
                        .setNewsTitle(bean.getTitle())
                        .setNewsUrl(bean.getUrl())
                        .build()
                        .send();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh reloads the list without the loading holder.
        loadMessages(false);
    }
}
