/*
 * Binds a column card with a background image, an optional latest-publish time, and a title that
 * may be split over two lines. A tap navigates to the column's URL. It then sends a click event
 * built from the host fragment's channel arguments and the column's recommend widget. The
 * robot-channel flag changes only the page label in that event. formatDate gives each character in
 * one numeric code range its own font span.
 */
package com.selrovel.daily.list.holder.recommend;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.TypefaceCompat;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.text.span.CustomTypefaceSpan;
import cn.torvavel.news.biz.core.utils.ArticleTextUtils;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

public class HorizontalColumnBgHolder extends BaseRecyclerViewHolder<ColumnBean> {
    TextView dateText;
    TextView titleText;
    ImageView imageView;

    /**
     * Only the two-argument constructor sets this. It is assigned after this(parent) has attached
     * the listener, but the listener reads it at click time, so the value still takes effect.
     */
    private boolean isRobotChannel;

    public HorizontalColumnBgHolder(@NonNull ViewGroup parent, boolean isRobotChannel) {
        this(parent);
        this.isRobotChannel = isRobotChannel;
    }

    public HorizontalColumnBgHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_recommend_bg_column);
        dateText = itemView.findViewById(R.id.tv_time);
        titleText = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.iv);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) return;
                Nav.fromContext(v.getContext()).to(mData.getUrl());
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                String currentPageName = "";
                String channelId = "";
                // Without a host fragment or its arguments, both channel fields stay empty
                // strings. Bundle.getString returns null for a missing key, so they can also end
                // up null.
                if (fragment != null && fragment.getArguments() != null) {
                    currentPageName = fragment.getArguments().getString("channel_name");
                    channelId = fragment.getArguments().getString("channel_id");
                }
                String beforeTag = "";
                String beforeTitle = "";
                String beforeId = "";
                // The widget tag, title and id stay empty strings when the column has no recommend
                // widget.
                if (mData.getRecommend_widget() != null) {
                    beforeTag = mData.getRecommend_widget().getTag();
                    beforeTitle = mData.getRecommend_widget().getTitle();
                    beforeId = String.valueOf(mData.getRecommend_widget().getId());
                }
                // Sends event 800031 with page code C01. Only the page label depends on
                // isRobotChannel.
                Analytics.create(v.getContext(), "800031", isRobotChannel ? "机器人资讯页" : "列表页", false)
                        .eventName("点击推荐位关联栏目")
                        .widgetTag(beforeTag).widgetId(beforeId).widgetTitle(beforeTitle).objectId("" + mData.getId()).objectName(mData.getName())
                        .categoryId(channelId).categoryName(currentPageName).channelId(channelId).channelName(currentPageName).pageCode("C01")
                        .build().send();
            }
        });
    }

    @Override
    public void bindView() {
        ImageLoader.with(itemView.getContext())
                .load(mData.getBackground_url())
                .into(imageView);
        // The date text is always set, but it is shown only when the column's flag allows it.
        dateText.setText(formatDate(itemView.getContext(), mData.getLatest_published_at()));
        dateText.setVisibility(mData.isLatest_published_at_show() ? View.VISIBLE : View.GONE);
        String title = mData.getName();
        char[] chars = title.toCharArray();
        // The title is split where findIndexWithinWidth says the first line ends, but only when
        // that index is positive and the measured width exceeds 5. For example, a 10-char title
        // with index 6 becomes 6 chars, a newline, then 4 chars. Otherwise the title is set whole.
        int index = ArticleTextUtils.findIndexWithinWidth(chars);
        float width = ArticleTextUtils.getTextWidth(chars);
        if (index > 0 && width > 5) {
            String line1 = title.substring(0, index);
            String line2 = title.substring(index, title.length());
            titleText.setText(line1 + "\n" + line2);
        } else {
            titleText.setText(title);
        }
    }

    /**
     * Returns the text as a SpannableString in which each char with a code from 45 to 57 inclusive
     * carries its own din_medium span. A null or empty input gives an empty SpannableString.
     */
    protected SpannableString formatDate(Context context, String orgin) {
        if (TextUtils.isEmpty(orgin)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(orgin);
        for (int i = 0; i < orgin.length(); i++) {
            char c = orgin.charAt(i);
            if (c >= 45 && c <= 57) {
                // The font is fetched from cache once per matching char, and each span covers only
                // that single char, from i to i+1.
                Typeface typeface = TypefaceCompat.findFromCache(context.getResources(), R.font.din_medium, Typeface.NORMAL);
                CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface);
                spannableString.setSpan(customTypefaceSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
