/*
 * Shows a live-preview header: a vertically scrolling list of upcoming live titles, each prefixed
 * by a highlighted notice, plus a count label. Each bindData builds a new LiveForecastAdapter
 * around the bean's own article list and keeps it in a field so ReserveReceiver can reach it.
 * While the header is attached, a local broadcast carrying an ArticleBean copies its reserved flag
 * onto the matching listed article and asks the adapter to redraw. Tapping the header opens the
 * appointment list route and sends an analytics event.
 */
package com.selrovel.daily.news.ui.holder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.router.Router;

import com.selrovel.core.recycleView.HeaderItem;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.LiveForecastBean;
import com.selrovel.daily.news.utils.DisplayUtils;
import com.selrovel.daily.news.ui.widget.HighlightSpan;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

import java.util.List;

/**
 * 直播预告组件
 */
public class LiveAppointmentHeaderV2 extends HeaderItem {
    /**
     * 定义滚动布局组件
     */
    @BindView(R.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * 定义适配器
     */
    private LiveForecastAdapter adapter;

    /**
     * Listens for local "action_live_appointment" broadcasts and copies the reservation state from
     * an ArticleBean in the "data" extra. It is registered while the header is attached.
     */
    private ReserveReceiver receiver;

    public LiveAppointmentHeaderV2(final ViewGroup parent) {
        super(parent, R.layout.module_news_live_appoingment_header_v2);
        ButterKnife.bind(this, headerView);
        //创建广播对象
        receiver = new ReserveReceiver();
        //注册广播
        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // The single receiver instance is registered on each attach and unregistered on each
            // detach. Unregistering drops the local broadcast manager's reference to the receiver,
            // which in turn holds the header.
            @Override
            public void onViewAttachedToWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext())
                        .registerReceiver(receiver,new IntentFilter("action_live_appointment"));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
            }
        });
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext()).to("/news/LiveAppointmentListActivity");

                new Analytics.AnalyticsBuilder(parent.getContext(), "400021", "", false)
                        .eventName("点击直播预告区域进入预约列表页面")
                        .pageType("视频页面")
                        .build()
                        .send();
            }
        });
    }

    /**
     * 动态改变组件的状态
     */

    private void setHeaderVisible(boolean isVisible){
        //获取到组建的布局
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (layoutParams != null){
            // Visible is 56 dp converted by DisplayUtils.dp2px; hidden is a height of 0, not a
            // visibility change. Nothing happens while the header has no layout params.
            layoutParams.height = isVisible ? DisplayUtils.dp2px(getHeaderView().getContext(),56) : 0;
            //更改之后我们需要重新设置一下我们的layoutParams
            headerView.setLayoutParams(layoutParams);
        }
    }

    public void bindData(LiveForecastBean data) {
        // A null or empty list only collapses the header. The previous adapter stays in the field,
        // so the receiver can still update its articles.
        if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()){
            setHeaderVisible(true);
            // The adapter stores the bean's list reference itself, so the receiver's edits change
            // the bean's own ArticleBean objects.
            adapter = new LiveForecastAdapter(data.getArticle_list());
            //给我们的scrollLayout布局设置加载数据的适配器
            vScrollLayout.setAdapter(adapter);
            // The label uses data.getCount(), which need not equal the list size; for example,
            // count 5 gives 共5场.
            tvCount.setText("共"+data.getCount()+"场");
            TextViewUtils.applyStyle(tvCount);
        }else {
            setHeaderVisible(false);
        }
    }

    private static class LiveForecastAdapter extends BaseAdapter {
        //创建文章列表
        private List<ArticleBean> articles;

        public LiveForecastAdapter(List<ArticleBean> articles) {
            this.articles = articles;
        }

        /**
         * Exposes the live list so ReserveReceiver can edit items in place.
         */
        public List<ArticleBean> getArticles() {
            return articles;
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public ArticleBean getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from each bean's hashCode.
            return articles.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows get a TitleHolder stored in their tag, and reused rows read it back, so
            // rows handed to this adapter must have been inflated here.
            TitleHolder itemHolder;
            //判断视图是否为空
            if (convertView == null) {
                //加载视图
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_live_appointment_item_layout, parent, false);
                itemHolder = new TitleHolder(convertView);
                //设置tag
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (TitleHolder) convertView.getTag();
            }

            final ArticleBean item = getItem(position);
            // Every bind resets the title, so a recycled row never keeps another article's
            // highlight.
            itemHolder.setHighlightTitle(item.getList_title(), item.getLive_notice());
            itemHolder.url = item.getUrl();
            return convertView;
        }
    }

    public static class TitleHolder {
        public String url;
        public TextView titleView;

        public TitleHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.text);
        }

        /**
         * With a null or empty highlight, the title is shown as is. Otherwise the trimmed
         * highlight is placed before the title, and HighlightSpan covers exactly the highlight's
         * characters. For example, " Tonight " trims to "Tonight" (length 7), so with title
         * "Concert" the text is "TonightConcert" and the span covers indexes 0 to 6.
         */
        public void setHighlightTitle(String title, String highlight) {
            if (TextUtils.isEmpty(highlight)) {
                titleView.setText(title);
            } else {
                // Trimming before taking the length keeps the span's end aligned with the visible
                // prefix.
                highlight = highlight.trim();
                final String fullText = highlight + title;
                final int maxWidth = highlight.length();
                final SpannableString spannableString = new SpannableString(fullText);
                final HighlightSpan backgroundColorSpan = new HighlightSpan(titleView.getContext(), R.color._FFF4F4, highlight);
                // EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge outside the span.
                spannableString.setSpan(backgroundColorSpan, 0, maxWidth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            }
        }
    }

    /**
     * An inner, non-static class, because it reads the header's adapter field on every broadcast.
     */
    class ReserveReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the first bindData there is nothing to update.
            if (adapter == null){
                return;
            }
            // Intents without a serializable ArticleBean under "data" are ignored.
            if (intent.getSerializableExtra("data") != null && intent.getSerializableExtra("data") instanceof ArticleBean){
                //获取到传递过来的文章实体类
                ArticleBean articleBean = (ArticleBean) intent.getSerializableExtra("data");
                //获取到我们列表中的数据
                List<ArticleBean> articles = adapter.getArticles();
                if (articles == null){
                    return;
                }else {
                    //开始遍历并且修改状态
                    for (int i = 0; i < articles.size(); i++) {
                        ArticleBean article = articles.get(i);
                        // Matches on id, copies only the live_reserved flag, and stops at the
                        // first match. A broadcast for an article not in the list changes nothing
                        // and triggers no redraw.
                        if (articleBean.getId() == article.getId()){
                            article.setLive_reserved(articleBean.isLive_reserved());
                            //设置完成之后通知刷新界面
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }
}
