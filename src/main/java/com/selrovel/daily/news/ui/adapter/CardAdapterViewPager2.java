/*
 * Feeds a set of cards from a list of articles and makes a short list appear to repeat.
 * getItemCount reports 150 copies when there are two or more articles, and both onBindViewHolder
 * and the click handler fold the adapter position back with a modulo to find the real article.
 * Binding hides the overlays, loads the cover through Glide and sets the title. It then shows the
 * overlay that the article's doc type selects; doc type 8 goes on to bindLiveState, which splits
 * by live status. Clicks report the folded article index to the listener given to
 * setClickListener.
 */
package com.selrovel.daily.news.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.list.utils.TextStyleUtils;
import com.selrovel.daily.list.utils.TimeUtils;
import com.selrovel.daily.news.R;

import java.util.List;

public class CardAdapterViewPager2 extends RecyclerView.Adapter<CardAdapterViewPager2.MyViewHolder> {
    /**
     * Share of screen width used by a card before calculateCardWidth divides it by 0.85.
     */
    private static final float CARD_RATIO = 0.47f;
    /**
     * Public and read directly. It is null when the no-argument constructor is used, and
     * getItemCount treats that as empty.
     */
    public List<ArticleBean> articles;
    /**
     * Package-private so the inner holder's click handler can read it. While it is null, clicks
     * are ignored.
     */
    OnBannerClickListener clickListener;

    public CardAdapterViewPager2(List<ArticleBean> articles) {
        this.articles = articles;
    }

    private int calculateCardWidth() {
        // For a 1080 px wide screen: 1080 * 0.47 = 507.6, divided by 0.85 gives about 597.2, which
        // is truncated to 597 px.
        int width = (int)((UiUtils.getScreenWidth()*CARD_RATIO)/0.85f);
        return width;
    }

    /**
     * Leaves articles null, so getItemCount returns 0 until the public field is assigned.
     */
    public CardAdapterViewPager2() {

    }

    @Override
    public int getItemCount() {
        if (articles == null) {
            return 0;
        }
        // With 3 articles the count is 450, and positions 0 to 449 map back to 0, 1, 2, 0 and so
        // on through position % 3. A single article is not repeated and gives a count of 1.
        return articles.size() > 1 ? articles.size() * 150 : articles.size();
    }

    /**
     * Bounds-checked lookup by real list index: a null list or an out-of-range index returns null
     * rather than throwing.
     */
    public ArticleBean getArticle(int position) {
        if (articles == null || position < 0 || position >= articles.size()) {
            return null;
        }
        return articles.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Folds the repeated position back to a list index; for example, position 301 with 3
        // articles gives index 1.
        int index = position % articles.size();
        // Width is written into the existing layout params on every bind.
        holder.child.getLayoutParams().width = calculateCardWidth();
        ArticleBean articleBean = getArticle(index);
        if (null != articleBean) {
            // Overlays are hidden first because holders are recycled. Without this, a card could
            // keep the video mark or live panel of an article it showed earlier.
            holder.llLive.setVisibility(View.GONE);
            holder.llVideoMark.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.GONE);

            // Only the picture returned by getFirstPic is loaded, with disk caching turned off and
            // the placeholder shown while it loads.
            if (!articleBean.getList_pics().isEmpty())
                GlideApp.with(holder.ivCover)
                        .load(articleBean.getFirstPic())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.news_place_holder_zhe_small)
                        .into(holder.ivCover);
            else {
                // Clearing the Glide request on this recycled view stops an earlier load from
                // replacing the placeholder set on the next line.
                GlideApp.with(holder.ivCover).clear(holder.ivCover);
                holder.ivCover.setImageResource(R.mipmap.news_place_holder_zhe_small);
            }
            // Falls back to the doc title when the list title is null or empty.
            holder.tvTitle.setText(TextUtils.isEmpty(articleBean.getList_title()) ? articleBean.getDoc_title() : articleBean.getList_title());
            TextStyleUtils.applyStyle(holder.tvTitle);
            // Doc type 4 shows ivImg, types 9 and 11 show the duration mark, and type 8 goes to
            // bindLiveState. Any other type keeps all overlays hidden.
            if (articleBean.getDoc_type() == 4) {
                holder.ivImg.setVisibility(View.VISIBLE);
            }
            if (articleBean.getDoc_type() == 9 || articleBean.getDoc_type() == 11) {//video
                holder.llVideoMark.setVisibility(View.VISIBLE);
                // The duration is scaled by 1000 before formatDuration; for example, 95 becomes
                // 95000.
                holder.tvDuration.setText(TimeUtils.formatDuration(articleBean.getVideo_duration() * 1000));
                TextStyleUtils.applyStyle(holder.tvDuration);
            }
            if (articleBean.getDoc_type() == 8) {
                holder.bindLiveState(articleBean);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiUtils.inflate(R.layout.fm_card, parent, false);
        return new MyViewHolder(view);
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Non-static so it can reach the adapter's clickListener and articles.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(3495)
        ImageView ivCover;
        @BindView(4569)
        TextView tvTitle;
        @BindView(3516)
        ImageView ivImg;
        @BindView(3732)
        LinearLayout llVideoMark;
        @BindView(4415)
        TextView tvDuration;
        @BindView(3127)
        ConstraintLayout child;
        @BindView(4465)
        TextView tvLivingPeople;
        @BindView(3330)
        FrameLayout llLive;
        @BindView(3680)
        ConstraintLayout llLiveStateEnd;
        @BindView(3681)
        LinearLayout llLiveStatePreview;
        @BindView(3682)
        LinearLayout llLiving;
        @BindView(4462)
        TextView tvLiveTime;
        @BindView(4505)
        TextView tvPreviewProple;
        @BindView(4425)
        TextView tvFinPreviewProple;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView. This must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the holder is not attached to a
                    // current adapter position, and a click at that time is dropped.
                    int position = getAdapterPosition();
                    if (clickListener != null && position != RecyclerView.NO_POSITION) {
                        // The listener receives the real list index, not the repeated position.
                        clickListener.onItemClick(view, position % articles.size());
                    }
                }
            });
        }

        /**
         * Hides all three state panels, then shows the one that matches the live status. Status 0
         * shows the end panel with the read count and an optional duration, 1 shows the living
         * panel with the read count, and 2 shows the preview panel with the notice text. Any other
         * status leaves the container visible with every panel hidden.
         */
        private void bindLiveState(ArticleBean articleBean) {
            llLive.setVisibility(View.VISIBLE);
            llLiveStateEnd.setVisibility(View.GONE);
            llLiveStatePreview.setVisibility(View.GONE);
            llLiving.setVisibility(View.GONE);
            int status = articleBean.getLive_status();
            switch (status) {
                case 0:
                    llLiveStateEnd.setVisibility(View.VISIBLE);
                    llLiveStatePreview.setVisibility(View.GONE);
                    llLiving.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(articleBean.getRead_count_general())) {
                        tvFinPreviewProple.setText(articleBean.getRead_count_general());
                    } else {
                        // Text is reset to empty rather than left alone, so a recycled view does
                        // not show the previous article's count.
                        tvFinPreviewProple.setText("");
                    }
                    // The duration row appears only when native live info exists and its duration
                    // is nonzero. Otherwise it is hidden, so a recycled view does not keep it.
                    if (articleBean.getNative_live_info() != null && articleBean.getNative_live_info().getLive_duration() != 0) {
                        tvLiveTime.setVisibility(View.VISIBLE);
                        tvLiveTime.setText(TimeUtils.formatDuration(articleBean.getNative_live_info().getLive_duration() * 1000));
                        TextStyleUtils.applyStyle(tvLiveTime);
                    } else {
                        tvLiveTime.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    llLiving.setVisibility(View.VISIBLE);
                    llLiveStatePreview.setVisibility(View.GONE);
                    llLiveStateEnd.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(articleBean.getRead_count_general())) {
                        tvLivingPeople.setText(articleBean.getRead_count_general());
                    } else {
                        tvLivingPeople.setText("");
                    }
                    break;
                case 2:
                    llLiveStatePreview.setVisibility(View.VISIBLE);
                    llLiveStateEnd.setVisibility(View.GONE);
                    llLiving.setVisibility(View.GONE);
                    // Reads the live_notice field directly rather than through a getter.
                    if (!TextUtils.isEmpty(articleBean.live_notice)) {
                        tvPreviewProple.setText(articleBean.live_notice);
                    } else {
                        tvPreviewProple.setText("");
                    }
                    break;
            }
        }
    }
}
