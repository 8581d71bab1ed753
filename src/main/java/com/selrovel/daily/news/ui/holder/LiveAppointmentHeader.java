/*
 * Shows a header for live-stream previews: a vertically scrolling list of upcoming live articles,
 * a count label, and a reserve toggle on each row. The header owns one article list and shares it
 * by reference with its AppointmentAdapter, so bindData refills that list and notifies the adapter
 * instead of building a new one. Tapping the header opens the appointment list route and sends an
 * analytics event. Tapping a row's button goes through toggleReserve, which checks login, starts a
 * reserve or cancel task, and updates the bean and button when the task reports success.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.ApiCallback;
import com.selrovel.core.utils.ToastUtils;
import cn.torvavel.router.Router;

import com.selrovel.core.recycleView.HeaderItem;
import com.selrovel.daily.list.task.LiveCancelReserveTask;
import com.selrovel.daily.list.task.LiveReserveTask;
import com.selrovel.daily.list.utils.LoginUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.LiveForecastBean;
import com.selrovel.daily.news.utils.DisplayUtils;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveAppointmentHeader extends HeaderItem {
    @BindView(R.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Created once in initAdapter and handed to the adapter, so both see the same list. It must
     * not be reassigned, or the adapter would keep showing the old list.
     */
    private List<ArticleBean> articles;
    private AppointmentAdapter appointmentAdapter;

    public LiveAppointmentHeader(final ViewGroup parent) {
        super(parent, R.layout.module_news_live_appointment_header);
        // Binding must happen before initAdapter, which calls setAdapter on vScrollLayout; before
        // binding, that field is still null.
        ButterKnife.bind(this, headerView);
        initAdapter();
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the clicked view's context, while the analytics builder uses the
                // parent's context.
                Router.with(v.getContext()).to("/news/LiveAppointmentListActivity");

                new Analytics.AnalyticsBuilder(parent.getContext(), "400021", "", false)
                        .eventName("点击直播预告区域进入预约列表页面")
                        .pageType("视频页面")
                        .build()
                        .send();
            }
        });
    }

    private void initAdapter() {

        this.articles = new ArrayList<>();
        this.appointmentAdapter = new AppointmentAdapter(articles);
        vScrollLayout.setAdapter(appointmentAdapter);
    }

    /**动态隐藏头部*/
    private void setHeaderVisible(boolean isVisible){
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (layoutParams != null) {
            // Visible means 81 dp converted by DisplayUtils.dp2px. Hidden sets the height to 0
            // rather than changing visibility, so the header stays in its parent but takes no
            // space. If the header has no layout params yet, the call does nothing.
            layoutParams.height = isVisible ? DisplayUtils.dp2px(getHeaderView().getContext(), 81) : 0;
            headerView.setLayoutParams(layoutParams);
        }
    }

    public void bindData(LiveForecastBean data) {
        // data itself must not be null. A null or empty article list hides the header and leaves
        // the old articles and count untouched; otherwise the list is replaced in full. For
        // example, a bean with 3 articles and count 5 shows three rows and the label 共5场.
        if (data.getArticle_list() != null && !data.getArticle_list().isEmpty()){
            setHeaderVisible(true);
            // Clear then addAll keeps the same list instance that the adapter holds.
            articles.clear();
            articles.addAll(data.getArticle_list());
            tvCount.setText("共"+data.getCount()+"场");
            appointmentAdapter.notifyDataSetChanged();
        }else {
            setHeaderVisible(false);
        }
    }

    /**
     * Static, so it holds no reference to the header; it reads only the list given to its
     * constructor, which is the header's own list.
     */
    private static class AppointmentAdapter extends BaseAdapter {
        private List<ArticleBean> articles;

        public AppointmentAdapter(List<ArticleBean> articles) {
            this.articles = articles;
        }

        /**
         * When not logged in, it opens login and returns without a request, so the bean and button
         * stay as they were. Otherwise the bean's current live_reserved flag picks the action:
         * reserved starts a cancel task, unreserved starts a reserve task, and both are keyed by
         * the article URL.
         */
        private void toggleReserve(final TextView reserveButton, final ArticleBean articleBean) {
            if (!LoginUtils.isLogin(reserveButton.getContext())) {
                LoginUtils.toLogin(reserveButton.getContext());
                return;
            }
            if (articleBean.isLive_reserved()) {
                new LiveCancelReserveTask(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // State changes only on success. The text is recomputed from the bean, so
                        // it reads 预约 after a cancel. onError shows the server message and changes
                        // nothing.
                        articleBean.setLive_reserved(false);
                        reserveButton.setText(articleBean.isLive_reserved() ? "已预约" : "预约");
                        reserveButton.setSelected(false);
                        ToastUtils.show(reserveButton.getContext(), "已取消预约");
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ToastUtils.show(reserveButton.getContext(), msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setTag(this).exe(articleBean.getUrl());

                // Built right after the task is started, not inside its callbacks, so the event is
                // sent whatever the request's outcome.
                new Analytics.AnalyticsBuilder(reserveButton.getContext(), "A0164","", false)
                        .eventName("点击取消预约")
                        .objectID(""+articleBean.getId())
                        .columnID(articleBean.getColumn_id())
                        .channelName(articleBean.getChannel_name())
                        .docTitle(articleBean.getDoc_title())
                        .objectType(ObjectType.C01)
                        .channelID(articleBean.getChannel_id())
                        .pageType("视频页面")
                        .url(articleBean.getUrl())
                        .mlfID(""+articleBean.getMlf_id())
                        .columnName(articleBean.getColumn_name())
                        .build()
                        .send();
            } else {
                new LiveReserveTask(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Flipping the bean to reserved also makes the next getView draw 已预约 and
                        // the selected state for this row.
                        articleBean.setLive_reserved(true);
                        reserveButton.setText(articleBean.isLive_reserved() ? "已预约" : "预约");
                        reserveButton.setSelected(true);
                        ToastUtils.show(reserveButton.getContext(), "预约成功，直播开始时提醒您收看");
                    }

                    @Override
                    public void onError(String msg, int code) {
                        ToastUtils.show(reserveButton.getContext(), msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setTag(this).exe(articleBean.getUrl());

                new Analytics.AnalyticsBuilder(reserveButton.getContext(), "A0064","", false)
                        .eventName("点击预约")
                        .objectID(""+articleBean.getId())
                        .columnID(articleBean.getColumn_id())
                        .channelName(articleBean.getChannel_name())
                        .docTitle(articleBean.getDoc_title())
                        .objectType(ObjectType.C01)
                        .channelID(articleBean.getChannel_id())
                        .pageType("视频页面")
                        .url(articleBean.getUrl())
                        .mlfID(""+articleBean.getMlf_id())
                        .columnName(articleBean.getColumn_name())
                        .build()
                        .send();
            }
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
            // Item ids come from the bean's hashCode, so they depend on how ArticleBean defines
            // it.
            return articles.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppointmentItemHolder itemHolder;
            // A new row stores its holder in the view tag, and a reused row reads the holder back
            // from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_appointment_item_layout, parent, false);
                itemHolder = new AppointmentItemHolder(convertView);
                convertView.setTag(itemHolder);

            } else {
                itemHolder = (AppointmentItemHolder) convertView.getTag();
            }

            final ArticleBean item = getItem(position);
            itemHolder.titleView.setText(item.getList_title());
            itemHolder.url = item.getUrl();
            // Text and selected state are both set on every bind, because a recycled row may still
            // show another article's state.
            itemHolder.reserveButton.setText(item.isLive_reserved() ? "已预约" : "预约");
            itemHolder.reserveButton.setSelected(item.isLive_reserved());
            final AppointmentItemHolder finalItemHolder = itemHolder;
            // A fresh listener on each bind replaces the old one, so a recycled button toggles the
            // article now at this position. The button is passed along so the callbacks can update
            // it directly.
            itemHolder.reserveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleReserve(finalItemHolder.reserveButton, item);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the row's views so getView does not repeat findViewById when a row is reused.
     */
    public static class AppointmentItemHolder {
        public String url;
        public TextView titleView;
        public TextView reserveButton;

        public AppointmentItemHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.text);
            reserveButton = (TextView) convertView.findViewById(R.id.tv_appointment);
        }
    }
}
