/*
 * Builds the horizontal card pages of a pager from a list of ArticleBean items. Each createView
 * call inflates a new card and binds this adapter's view fields to it through ButterKnife. It then
 * sizes the card with getChildWidth and fills in the cover, title and type badge, sending live
 * items through bindLiveState. getRealCount and getArticle read the same articles list, and
 * getItemPosition uses recycleEnabled to decide whether pages survive a data refresh. The bound
 * fields are shared across pages, so they always point at the most recently created card.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.list.holder.news.CardBasePagerAdapter;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.type.DocType;

import java.util.List;

public class CardAdapter extends CardBasePagerAdapter {
    //宽度比例
    private static final float RATIO = 0.47f;
    /**
     * Read directly by getRealCount and getArticle; a null list counts as no articles.
     */
    public List<ArticleBean> articles;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_video_mark)
    LinearLayout llVideoMark;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.child)
    ConstraintLayout child;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_living_people)
    TextView tvLivingPeople;
    @BindView(R.id.fl_live)
    FrameLayout llLive;
    @BindView(R.id.ll_live_state_end)
    ConstraintLayout llLiveStateEnd;
    @BindView(R.id.ll_live_state_preview)
    LinearLayout llLiveStatePreview;
    @BindView(R.id.ll_living)
    LinearLayout llLiving;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_preview_prople)
    TextView tvPreviewProple;
    @BindView(R.id.tv_fin_preview_prople)
    TextView tvFinPreviewProple;

    /**
     * Turns recycling off, so getItemPosition reports POSITION_NONE and each page is rebuilt on
     * refresh; articles stays null until it is assigned.
     */
    public CardAdapter() {
        super();
        this.recycleEnabled = false;
    }

    public CardAdapter(List<ArticleBean> list) {
        // The flag passed up is false for a null list or a list of exactly one article, and true
        // otherwise, including for an empty list.
        super(list != null && list.size() != 1);
        this.articles = list;
    }

    private int getChildWidth() {
        // Screen width times 0.47 over 0.8, which is 0.5875 of the screen; on a 1080 px screen
        // 507.6 / 0.8 = 634.5, truncated to 634.
        return (int) (UiUtils.getScreenWidth() * RATIO / 0.8f);
    }

    private void bindLiveState(ArticleBean bean) {
        // The live frame is shown and every state panel is hidden first, so a live_status other
        // than 0, 1 or 2 leaves only the empty frame.
        llLive.setVisibility(View.VISIBLE);
        llLiveStateEnd.setVisibility(View.GONE);
        llLiveStatePreview.setVisibility(View.GONE);
        llLiving.setVisibility(View.GONE);
        switch (bean.getLive_status()) {
            case 0:
                llLiveStateEnd.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                // Text is set only when present; otherwise the text from the inflated layout
                // stays.
                if (!TextUtils.isEmpty(bean.getRead_count_general())) {
                    tvFinPreviewProple.setText(bean.getRead_count_general());
                }
                break;
            case 1:
                llLiving.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiveStateEnd.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getRead_count_general())) {
                    tvLivingPeople.setText(bean.getRead_count_general());
                }
                break;
            case 2:
                llLiveStatePreview.setVisibility(View.VISIBLE);
                llLiveStateEnd.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                // The preview state shows live_notice instead of a read count.
                if (!TextUtils.isEmpty(bean.live_notice)) {
                    tvPreviewProple.setText(bean.live_notice);
                }
                break;
        }
    }

    @Override
    protected View createView(ViewGroup container, int position) {
        View view = UiUtils.inflate(R.layout.fm_card, container, false);
        // Rebinds this adapter's fields to the new card, so views of earlier cards are no longer
        // reachable through them.
        ButterKnife.bind(this, view);
        // Applied before the card is filled, so every page gets the same computed width.
        child.getLayoutParams().width = getChildWidth();
        final ArticleBean bean = getArticle(position);
        if (bean != null) {
            // Badges start hidden and are switched on below only for the matching doc type; a null
            // article leaves the card as inflated.
            llLive.setVisibility(View.GONE);
            llVideoMark.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            //图片
            if (!bean.getList_pics().isEmpty()) {
                // The cover is loaded only when list pictures exist, and the disk cache is
                // skipped; otherwise the layout's own image stays.
                GlideApp.with(ivCover).load(bean.getFirstPic()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.news_place_holder_zhe_small).into(ivCover);
            }
            //标题
            tvTitle.setText(TextUtils.isEmpty(bean.getList_title()) ? bean.getDoc_title() : bean.getList_title());
            // The title set just above falls back to doc_title when list_title is empty, and the
            // style is applied after the text is in place.
            TextViewUtils.applyStyle(tvTitle);
            //图集标识
            if (bean.getDoc_type() == DocType.ATLAS) {
                // Only atlas items show the picture badge.
                ivImg.setVisibility(View.VISIBLE);
            }
            //视频标
            if (bean.getDoc_type() == DocType.VIDEO || bean.getDoc_type() == DocType.VIDEO_VR) {
                llVideoMark.setVisibility(View.VISIBLE);
                // The video duration is multiplied by 1000 before formatting, so 95 becomes 95000.
                tvDuration.setText(TextFormatUtils.formatDuration(bean.getVideo_duration() * 1000));
                TextViewUtils.applyStyle(tvDuration);
            }
            // 直播标识
            if (bean.getDoc_type() == DocType.LIVE) {
                // Only LIVE items reach bindLiveState, which is also the only place the live frame
                // is made visible.
                bindLiveState(bean);
            }
        }
        return view;
    }

    @Override
    public int getRealCount() {
        return articles == null ? 0 : articles.size();
    }

    /**
     * 获取Item位置
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // With recycling on, the base class decides; otherwise POSITION_NONE makes the pager drop
        // and recreate each page after notifyDataSetChanged.
        return recycleEnabled ? super.getItemPosition(object) : POSITION_NONE;
    }

    public ArticleBean getArticle(int position) {
        // Returns null for a null list or an out-of-range position instead of throwing, and
        // createView relies on this through its null check.
        return articles != null && position >= 0 && position < articles.size() ? articles.get(position) : null;
    }
}
