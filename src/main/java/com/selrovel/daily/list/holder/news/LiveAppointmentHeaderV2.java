/*
 * A compact version of the live-appointment header: each row shows a title, optionally prefixed by
 * a highlighted notice, with no reserve button. Each bindData applies the current font scale to
 * the header texts and builds a new NoticeAdapter on the given list. A null or empty list
 * collapses the header to zero height. While the header is attached, a local broadcast receiver
 * copies reservation changes made elsewhere onto the matching article by id. A TextSizeHelper
 * callback applies the font scale again when it changes and redraws the rows.
 */
package com.selrovel.daily.list.holder.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;
import cn.torvavel.router.Router;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

import java.util.List;

/**
 * A article list holder header of live appointment
 */
public class LiveAppointmentHeaderV2 extends HeaderItemHolder {

    /**
     * Null until the first non-empty bindData. Both the receiver and the text-size callback check
     * for null before using it.
     */
    private NoticeAdapter adapter;
    @BindView(R2.id.scrollView)
    VerticalScrollLayout vScrollLayout;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_yuyue)
    TextView tv_yuyue;
    private TextSizeHelper textSizeHelper;
    /**
     * One instance is reused for every attach cycle, so each register and unregister call acts on
     * the same receiver object.
     */
    private ReserveReceiver receiver;

    public LiveAppointmentHeaderV2(final ViewGroup parent) {
        super(parent, R.layout.module_news_live_appoingment_header_v2);
        ButterKnife.bind(this, itemView);
        receiver = new ReserveReceiver();
        // Listens for "action_live_appointment" while attached, so reservations made on other
        // screens update these rows.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(receiver, new IntentFilter("action_live_appointment"));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.with(view.getContext()).to("/news/LiveAppointmentListActivity");
                new Analytics.AnalyticsBuilder(parent.getContext(), "400021", "", false)
                        .setEventName("点击直播预告区域进入预约列表页面")
                        .setPageType("视频页面")
                        .build()
                        .send();
            }
        });

        // The base pixel sizes are multiplied by the font ratio. notifyDataSetChanged makes each
        // row run bindTitle again, and bindTitle reads the ratio itself. The refresh is skipped
        // when the ratio is 0 or no adapter exists yet.
        textSizeHelper = new TextSizeHelper(new TextSizeHelper.TextSizeListener() {
            @Override
            public void onTextSizeChanged() {
                float ratio = FontSettings.getInstance().getFontSize();
                tv_yuyue.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XL * ratio);
                tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_S * ratio);
                if (ratio != 0 && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }, itemView);

    }

    /**
     * Same collapse rule as the first header, but 56dp tall when shown.
     */
    private void updateHeight(boolean isShow) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = isShow ? DisplayUtils.dpToPx(this.getItemView().getContext(), 56.0F) : 0;
            itemView.setLayoutParams(params);
        }
    }


    public void bindData(LiveForecastBean item) {
        // Sizes are applied again on every bind, so a recycled holder picks up the current font
        // setting even if it missed the callback.
        float ratio = FontSettings.getInstance().getFontSize();
        tv_yuyue.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XL * ratio);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_S * ratio);

        if (item.getArticle_list() != null && !item.getArticle_list().isEmpty()) {
            updateHeight(true);
            // A new adapter is built on the caller's list as passed. The receiver later writes
            // reserved flags into that same list.
            adapter = new NoticeAdapter(item.getArticle_list());
            vScrollLayout.setAdapter(adapter);
            tvCount.setText("共" + item.getCount() + "场");
            TextViewUtils.applyTextStyle(tvCount);
        } else {
            updateHeight(false);
        }
    }

    /**
     * Like the first header's adapter, it is static and reads only the list given to its
     * constructor.
     */
    private static class NoticeAdapter extends BaseAdapter {

        private List<ArticleBean> articles;

        public NoticeAdapter(List<ArticleBean> articles) {
            this.articles = articles;
        }

        /**
         * Gives ReserveReceiver access to the bound articles so it can find one by id.
         */
        public List<ArticleBean> getArticles() {
            return articles;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NoticeViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_live_appointment_item_layout, parent, false);
                holder = new NoticeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NoticeViewHolder) convertView.getTag();
            }
            ArticleBean article = getItem(position);
            holder.bindTitle(article.getList_title(), article.getLive_notice());
            holder.url = article.getUrl();
            return convertView;
        }
    }

    public static class NoticeViewHolder {
        public TextView textView;
        public String url;

        public NoticeViewHolder(View itemView) {
            this.textView = (TextView) itemView.findViewById(R.id.text);
        }

        /**
         * Row text is the trimmed notice followed directly by the title, with no separator, and
         * only the notice part is colored. For example, notice " 直播中 " and title "X" become
         * "直播中X", with the span covering indexes 0 to 3. A null or empty notice gives the plain
         * title.
         */
        public void bindTitle(String title, String liveNotice) {
            float ratio = FontSettings.getInstance().getFontSize();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratio * TextSizeHelper.TEXT_SIZE_L);
            if (TextUtils.isEmpty(liveNotice)) {
                textView.setText(title);
                return;
            }
            String notice = liveNotice.trim();
            String finalText = notice + title;
            int highLightEndIndex = notice.length();
            SpannableString spannableString = new SpannableString(finalText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#44A8EE"));
            spannableString.setSpan(colorSpan, 0, highLightEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

    }

    /**
     * A non-static inner class, so it can read the header's current adapter.
     */
    class ReserveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }

            // Ignores broadcasts without a serializable ArticleBean under the "data" extra.
            if (intent.getSerializableExtra("data") == null || !(intent.getSerializableExtra("data") instanceof ArticleBean)) {
                return;
            }
            ArticleBean article = (ArticleBean) intent.getSerializableExtra("data");
            List<ArticleBean> mData = adapter.getArticles();
            if (mData == null) {
                return;
            }
            // Finds the first bound article with the same id, copies its reserved flag, redraws
            // once and stops. Broadcasts for articles not in this header change nothing.
            for (int i = 0; i < mData.size(); i++) {
                ArticleBean temp = mData.get(i);
                if (article.getId() == temp.getId()) {
                    temp.setLive_reserved(article.isLive_reserved());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
