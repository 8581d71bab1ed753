/*
 * Shows a list header of upcoming live broadcasts in a vertically scrolling list, with a total
 * count and a reserve or cancel button on each row. The header and its adapter share one mutable
 * article list. bindData refills that list and notifies the adapter, or collapses the header to
 * zero height when there are no articles. A row button calls toggleReserve, which checks the
 * network and starts a reserve or cancel task. On success it flips the article's flag and updates
 * the button. Tapping the header itself opens the appointment list screen and logs an analytics
 * event.
 */
package com.selrovel.daily.list.holder.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import com.selrovel.core.utils.ToastUtils;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.router.Router;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.task.LiveCancelReserveTask;
import com.selrovel.daily.list.task.LiveReserveTask;
import com.selrovel.daily.list.utils.NetworkHelper;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A article list holder header of live appointment
 */
public class LiveAppointmentHeader extends HeaderItemHolder {

  /**
   * The same list instance is handed to the adapter in initAdapter. bindData changes it in place,
   * so the adapter sees new rows without being recreated.
   */
  private List<ArticleBean> articles;
  private AppointmentAdapter adapter;
  @BindView(R2.id.scrollView)
  VerticalScrollLayout vScrollLayout;
  @BindView(R2.id.tv_count)
  TextView tvCount;

  public LiveAppointmentHeader(final ViewGroup parent) {
    super(parent, R.layout.module_news_live_appointment_header);
    // Binding must happen before initAdapter, which uses vScrollLayout.
    ButterKnife.bind(this, itemView);
    initAdapter();
    // This is the click for the whole header area. Row buttons set their own listeners in getView.
    itemView.setOnClickListener(v -> {
      Router.with(v.getContext()).to("/news/LiveAppointmentListActivity");
      new Analytics.AnalyticsBuilder(parent.getContext(), "400021", "", false)
              .setEventName("点击直播预告区域进入预约列表页面")
              .setPageType("视频页面")
              .build()
              .send();
    });
  }

  private void initAdapter() {
    articles = new ArrayList<>();
    adapter = new AppointmentAdapter(articles);
    vScrollLayout.setAdapter(adapter);
  }

  /**
   * Collapses the header to height 0 instead of removing it, so the holder stays in the list but
   * takes no space; when shown it is 81dp tall. If the item view has no layout params yet, nothing
   * changes.
   */
  private void updateHeight(boolean isShow) {
    ViewGroup.LayoutParams params = itemView.getLayoutParams();
    if (params != null) {
      params.height = isShow ? DisplayUtils.dpToPx(this.getItemView().getContext(), 81.0F) : 0;
      itemView.setLayoutParams(params);
    }
  }

  public void bindData(LiveForecastBean item) {
    // A null or empty article list only collapses the header. The previous rows stay in the shared
    // list, hidden by the zero height.
    if (item.getArticle_list() != null && !item.getArticle_list().isEmpty()) {
      updateHeight(true);
      articles.clear();
      articles.addAll(item.getArticle_list());
      // The count comes from item.getCount(), not from the list size. For example, a count of 5
      // shows "共5场" however many articles were sent.
      tvCount.setText("共" + item.getCount() + "场");
      adapter.notifyDataSetChanged();
    } else {
      updateHeight(false);
    }
  }

  /**
   * The adapter is static, so it holds no reference to the header; it reads only the list passed
   * to its constructor.
   */
  private static class AppointmentAdapter extends BaseAdapter {

    private List<ArticleBean> articles;

    public AppointmentAdapter(List<ArticleBean> articles) {
      this.articles = articles;
    }

    @Override
    public ArticleBean getItem(int position) {
      return articles.get(position);
    }

    @Override
    public int getCount() {
      return articles.size();
    }

    @Override
    public long getItemId(int position) {
      return articles.get(position).hashCode();
    }

    /**
     * Chooses cancel or reserve from the article's current flag. The flag and button change only
     * in onSuccess, so a failed request leaves the row unchanged and shows the returned message.
     * The analytics event is sent as soon as the request starts, whatever its outcome.
     */
    private void toggleReserve(TextView reserveView, ArticleBean article) {
      // When offline, this only shows the disconnected notice. No request is made and no analytics
      // event is sent.
      if (!NetworkHelper.isConnected(reserveView.getContext())) {
        NetworkHelper.notifyDisconnected(reserveView.getContext());
        return;
      }
      if (article.isLive_reserved()) {
        new LiveCancelReserveTask(new SimpleApiCallback<Void>() {
          @Override
          public void onSuccess(Void data) {
            article.setLive_reserved(false);
            // The text is derived from the flag the same way getView does it, so a later rebind
            // shows the same label.
            reserveView.setText(article.isLive_reserved() ? "已预约" : "预约");
            reserveView.setSelected(false);
            ToastUtils.show(reserveView.getContext(), "已取消预约");
          }

          @Override
          public void onError(String message, int errCode) {
            ToastUtils.show(reserveView.getContext(), message);
          }

          @Override
          public void onCancel() {
          }
        }).setTag(this).exe(article.getUrl());
        new Analytics.AnalyticsBuilder(reserveView.getContext(), "A0164", "", false)
                .setEventName("点击取消预约")
                .setSelfObjectId(article.getId() + "")
                .setColumnId(article.getColumn_id())
                .setChannelClassName(article.getChannel_name())
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelClassId(article.getChannel_id())
                .setPageType("视频页面")
                .setLinkUrl(article.getUrl())
                .setObjectId(article.getMlf_id() + "")
                .setColumnName(article.getColumn_name())
                .build()
                .send();
      } else {
        // Mirrors the cancel branch with the opposite flag, a different analytics event id and a
        // success toast.
        new LiveReserveTask(new SimpleApiCallback<Void>() {
          @Override
          public void onSuccess(Void data) {
            article.setLive_reserved(true);
            reserveView.setText(article.isLive_reserved() ? "已预约" : "预约");
            reserveView.setSelected(true);
            ToastUtils.show(reserveView.getContext(), "预约成功，直播开始时提醒您收看");

          }

          @Override
          public void onError(String message, int errCode) {
            ToastUtils.show(reserveView.getContext(), message);
          }

          @Override
          public void onCancel() {
          }
        }).setTag(this).exe(article.getUrl());
        new Analytics.AnalyticsBuilder(reserveView.getContext(), "A0064", "", false)
                .setEventName("点击预约")
                .setSelfObjectId(article.getId() + "")
                .setColumnId(article.getColumn_id())
                .setChannelClassName(article.getChannel_name())
                .setObjectShortName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelClassId(article.getChannel_id())
                .setPageType("视频页面")
                .setLinkUrl(article.getUrl())
                .setObjectId(article.getMlf_id() + "")
                .setColumnName(article.getColumn_name())
                .build()
                .send();
      }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      AppointmentViewHolder holder;
      // Inflates and creates a holder only for a new row. A recycled row reuses the holder stored
      // in its tag.
      if (convertView == null) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_appointment_item_layout, parent, false);
        holder = new AppointmentViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (AppointmentViewHolder) convertView.getTag();
      }
      ArticleBean article = getItem(position);
      holder.titleView.setText(article.getList_title());
      holder.url = article.getUrl();
      // The button's text and selected state both follow the article's reserved flag.
      holder.reserveButton.setText(article.isLive_reserved() ? "已预约" : "预约");
      holder.reserveButton.setSelected(article.isLive_reserved());
      // The listener is set again on every bind, so a recycled row's button acts on the article
      // now shown, not the one it was first inflated for.
      holder.reserveButton.setOnClickListener(v -> {
        toggleReserve(holder.reserveButton, article);
      });
      return convertView;
    }
  }

  /**
   * Holds a row's views, looked up once when the row is inflated and reused through the
   * convertView tag.
   */
  public static class AppointmentViewHolder {
    public TextView titleView;
    public TextView reserveButton;
    public String url;

    public AppointmentViewHolder(View itemView) {
      titleView = (TextView) itemView.findViewById(R.id.text);
      reserveButton = (TextView) itemView.findViewById(R.id.tv_appointment);
    }
  }
}
