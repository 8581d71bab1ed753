/*
 * Supplies article cards to a horizontally paged RecyclerView. With more than one article it
 * reports 150 times the list size, and every adapter position is folded back with modulo when
 * binding and when clicking, so the cards appear to loop. Each bind first hides the live, video
 * and picture markers, because holders are reused, and then shows only those that match the
 * article's doc type. Card width comes from the screen width, and live cards hand over to
 * MyViewHolder.bindLiveState, which switches on the live status. Clicks go to the
 * BannerItemClickListener with the real list index.
 */
package com.selrovel.daily.list.adapter;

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

import com.obribex.view.banner.BannerItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

import java.util.List;

public class CardAdapterViewPager2 extends RecyclerView.Adapter<CardAdapterViewPager2.MyViewHolder> {

    /**
     * May stay null; getItemCount then returns 0, so no binding happens.
     */
    public List<ArticleBean> articles;
    private static final float ITEM_WIDTH_RATIO = 0.47f;
    /**
     * Package-visible so that the holder's click handler can read the current listener at click
     * time.
     */
    BannerItemClickListener itemClickListener;

    public CardAdapterViewPager2() {
    }


    public CardAdapterViewPager2(List<ArticleBean> articles) {
        this.articles = articles;
    }

    /**
     * 计算item宽度：屏幕宽度 * 0.47 / 0.85
     */
    private int computeItemWidth() {
        // Example: a 1080 px screen gives 1080 * 0.47 = 507.6, and 507.6 / 0.85 = 597.2, truncated
        // to 597 px.
        return (int) ((DensityUtils.getScreenWidth() * ITEM_WIDTH_RATIO) / 0.85f);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the item itself.
        View view = DensityUtils.inflate(R.layout.fm_card, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public int getItemCount() {
        if (articles == null) {
            return 0;
        }
        if (articles.size() > 1) {
            // Example: 4 articles report 600 positions. A single article reports 1, so it does not
            // loop.
            return articles.size() * 150;
        }
        return articles.size();
    }

    public ArticleBean getArticle(int position) {
        // Returns null for a null list or any index outside 0 to size - 1.
        if (this.articles != null && position >= 0 && position < this.articles.size()) {
            return articles.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Folds the virtual position into the list; position 437 with 4 articles binds article 1.
        position %= articles.size();
        ViewGroup.LayoutParams layoutParams = holder.child.getLayoutParams();
        // 设置当前item的宽度
        layoutParams.width = computeItemWidth();
        ArticleBean article = getArticle(position);
        if (article != null) {
            // Reset first, because a recycled holder may still show markers from a different
            // article type.
            holder.llLive.setVisibility(View.GONE);
            holder.llVideoMark.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.GONE);
            // 绑定封面图
            if (!article.getList_pics().isEmpty()) {

                ImageLoader.with(holder.ivCover)
                        .load(article.getFirstPic())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.news_place_holder_zhe_small)
                        .into(holder.ivCover);
            } else {
                // Clears the view's image request before setting the placeholder, so a card
                // without pictures does not keep an earlier image.
                ImageLoader.with(holder.ivCover).clear(holder.ivCover);
                holder.ivCover.setImageResource(R.mipmap.news_place_holder_zhe_small);
            }
            // Uses the list title, falling back to the document title when the list title is
            // empty.
            holder.tvTitle.setText(TextUtils.isEmpty(article.getList_title())?article.getDoc_title():article.getList_title());
            TextViewUtils.applyStyle(holder.tvTitle);
            if (article.getDoc_type()==4){
                holder.ivImg.setVisibility(View.VISIBLE);
            }
            // 绑定视频角标和时长
            if (article.getDoc_type() == 9||article.getDoc_type() == 11) {
                holder.llVideoMark.setVisibility(View.VISIBLE);
                // The duration is scaled by 1000 before formatting; 75 becomes 75000.
                holder.tvDuration.setText(TextFormatUtils.formatDuration(article.getVideo_duration() * 1000));
                TextViewUtils.applyStyle(holder.tvDuration);
            }
            //绑定直播
            if (article.getDoc_type() == 8) {
                holder.bindLiveState(article);
            }


        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_cover)
        ImageView ivCover;
        @BindView(R2.id.ll_video_mark)
        LinearLayout llVideoMark;
        @BindView(R2.id.tv_duration)
        TextView tvDuration;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.child)
        ConstraintLayout child;
        @BindView(R2.id.iv_img)
        ImageView ivImg;
        @BindView(R2.id.tv_living_people)
        TextView tvLivingPeople;//正在直播人数
        @BindView(R2.id.fl_live)
        FrameLayout llLive;
        //          直播状态layout
        @BindView(R2.id.ll_live_state_end)
        ConstraintLayout llLiveStateEnd;//直播结束
        @BindView(R2.id.ll_live_state_preview)
        LinearLayout llLiveStatePreview;//直播预告
        @BindView(R2.id.ll_living)
        LinearLayout llLiving;//直播进行中
        //      结束状态
        @BindView(R2.id.tv_live_time)
        TextView tvLiveTime;//直播时长
        @BindView(R2.id.tv_preview_prople)
        TextView tvPreviewProple;
        @BindView(R2.id.tv_fin_preview_prople)
        TextView tvFinPreviewProple;


        /**
         * Gives the click listener access to the enclosing adapter instance.
         */
        final CardAdapterViewPager2 outerAdapter() {
            return CardAdapterViewPager2.this;
        }


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; it must run before any
            // bind call touches them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after the holder was created still
                    // receives clicks.
                    BannerItemClickListener itemClickListener = outerAdapter().itemClickListener;
                    int position = getAdapterPosition();
                    // NO_POSITION covers a holder that is no longer tied to an adapter position,
                    // and such clicks are dropped.
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        // Reports the real list index; on a 4-item list, adapter position 437
                        // becomes 1.
                        itemClickListener.onItemClick(v, position % articles.size());
                    }
                }
            });
        }

        /**
         * Hides all three status layouts first, then shows the one for the status: 0 is ended, 1
         * is live and 2 is preview. Any other status leaves llLive visible with all three hidden.
         */
        private void bindLiveState(ArticleBean article) {
            llLive.setVisibility(View.VISIBLE);
            llLiveStateEnd.setVisibility(View.GONE);
            llLiveStatePreview.setVisibility(View.GONE);
            llLiving.setVisibility(View.GONE);
            switch (article.getLive_status()) {
                case 0:
                    llLiveStateEnd.setVisibility(View.VISIBLE);
                    llLiveStatePreview.setVisibility(View.GONE);
                    llLiving.setVisibility(View.GONE);
                    // An empty count is written as "" so that a recycled view drops text from its
                    // previous article.
                    if (!TextUtils.isEmpty(article.getRead_count_general())) {
                        tvFinPreviewProple.setText(article.getRead_count_general());
                    } else {
                        tvFinPreviewProple.setText("");
                    }
                    tvLiveTime.setVisibility(View.GONE);
                    // The duration is shown only when live info exists and its duration is
                    // non-zero; otherwise it stays hidden from the reset above.
                    if (article.getNative_live_info() != null)
                        if (article.getNative_live_info().getLive_duration() != 0) {
                            tvLiveTime.setVisibility(View.VISIBLE);
                            tvLiveTime.setText(TextFormatUtils.formatDuration(article.getNative_live_info().getLive_duration() * 1000));
                            TextViewUtils.applyStyle(tvLiveTime);
                        }
                    break;
                case 1:
                    llLiving.setVisibility(View.VISIBLE);
                    llLiveStatePreview.setVisibility(View.GONE);
                    llLiveStateEnd.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(article.getRead_count_general())) {
                        tvLivingPeople.setText(article.getRead_count_general());
                    } else {
                        tvLivingPeople.setText("");
                    }
                    break;
                case 2:
                    llLiveStatePreview.setVisibility(View.VISIBLE);
                    llLiveStateEnd.setVisibility(View.GONE);
                    llLiving.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(article.live_notice)) {
                        tvPreviewProple.setText(article.live_notice);
                    } else {
                        tvPreviewProple.setText("");
                    }
                    break;
            }
        }
    }

    public void setItemClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
