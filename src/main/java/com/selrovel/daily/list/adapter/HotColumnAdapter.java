/*
 * Lists hot columns as tappable cards, each with a cover image, a last-update time and a title.
 * onBindViewHolder fills a card from the HotColumnBean at its position. It also sets a click
 * handler that opens the column's URL and sends an analytics event naming the page the list sits
 * on. The time text passes through styleDigits so its digit characters render in the DIN medium
 * font.
 */
package com.selrovel.daily.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.TypefaceCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.HotColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.text.span.CustomTypefaceSpan;
import cn.torvavel.news.biz.core.utils.FragmentArgs;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;

import java.util.List;

public class HotColumnAdapter extends RecyclerView.Adapter<HotColumnAdapter.HotColumnViewHolder> {
    List<HotColumnBean> columns;

    public HotColumnAdapter(List<HotColumnBean> beans) {
        super();
        columns = beans;
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotColumnViewHolder holder, int position) {
        HotColumnBean column = columns.get(position);
        ImageLoader.with(holder.itemView.getContext()).load(column.getPic_url()).into(holder.imageView);
        holder.timeView.setText(styleDigits(holder.itemView.getContext(), column.getLast_update()));
        holder.titleView.setText(column.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.fromContext(v.getContext()).toUrl(column.getUrl());
                // The page label comes from the fragment that hosts the clicked view. A channel
                // fragment gives the local label or the home label, depending on whether it came
                // from local. Video and live fragments give their own labels, and any other host
                // leaves the label empty.
                Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                String page = "";
                if (FragmentArgs.isChannel(fragment)) {
                    if (FragmentArgs.isFromLocal(fragment)) {
                        page = "本地页面";
                    } else {
                        page = "首页";
                    }
                } else if (FragmentArgs.isVideo(fragment)) {
                    page = "视频页面";
                }else if (FragmentArgs.isLive(fragment)) {
                    page = "直播页面";
                }
                Analytics.newBuilder(v.getContext(), "800031", "ToDetailColumn", false)
                        .name("推荐widget点击进入栏目详情页")
                        .pageType(page)
                        .objectID(column.getColumn_id() + "")
                        .objectType(ObjectType.C90)
                        .build().send();

            }
        });
    }

    @NonNull
    @Override
    public HotColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_news_item_hot_column, parent, false);
        return new HotColumnViewHolder(itemView);
    }

    /**
     * Puts a one-character DIN medium span on each char from '-' to '9', which covers '-', '.',
     * '/' and the digits 0 to 9. For "10:30" the four digits get the font, while ':' (just above
     * '9') keeps the default.
     */
    protected SpannableString styleDigits(Context context, String text) {
        SpannableString string = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch >= '-' && ch <= '9') {
                // The typeface is looked up from the font cache once per matching character, not
                // once per string.
                Typeface type = TypefaceCompat.findFromCache(context.getResources(), R.font.din_medium, Typeface.NORMAL);
                string.setSpan(new CustomTypefaceSpan(type), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return string;
    }

    /**
     * Finds the three card views once at creation so that binding does not search the layout
     * again.
     */
    static class HotColumnViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, timeView;
        ImageView imageView;

        public HotColumnViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv);

        }
    }

}
