/*
 * Shows a column as a card: the column name and header image, plus a preview of its first article
 * with cover, title and a marker chosen by document type (a picture flag for 4, a video duration
 * for 9 and 11, a live state for 8). Tapping the card, its header image or its name sends an
 * analytics event and opens the column's URL, and rapid repeat taps are dropped. bindView hides
 * every marker before choosing one, so a recycled card does not keep the previous article's
 * marker.
 */
package com.selrovel.daily.list.holder.news;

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
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.widget.transform.CornerTransform;

import com.common.clicks.ClickThrottle;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;

import java.util.List;

public class JColumnNewListHolder extends BaseRecyclerViewHolder<ColumnBean> {


    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.iv_header)
    ImageView ivHeader;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_column_name)
    TextView tvHeaderTitle;


    @BindView(3543)
    FrameLayout llLive;
    @BindView(R2.id.ll_live_state_end)
    ConstraintLayout llLiveStateEnd;
    @BindView(R2.id.ll_live_state_preview)
    LinearLayout llLiveStatePreview;
    @BindView(R2.id.ll_living)
    LinearLayout llLiving;
    @BindView(R2.id.ll_video_mark)
    LinearLayout llVideoMark;


    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.tv_fin_preview_prople)
    TextView tvFinPreviewProple;
    @BindView(R2.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R2.id.tv_living_people)
    TextView tvLivingPeople;
    @BindView(R2.id.tv_preview_prople)
    TextView tvPreviewProple;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    public JColumnNewListHolder(@NonNull ViewGroup parent, List<ArticleBean> list) {
        super(parent, R.layout.module_news_item_column_card);
        ButterKnife.bind(this, itemView);
        // The whole card is clickable, in addition to the header and name that are bound through
        // onClick.
        itemView.setOnClickListener(v -> {
            openColumnDetail(v);
        });
    }


    private void openColumnDetail(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Analytics.create(itemView.getContext(), "500003", "列表页", false)
                .eventDetail("点击进入栏目详情页")
                .objectID(mData.getId())
                .objectName(mData.getName())
                .columnID(mData.getId())
                .columnName(mData.getName())
                .objectType("C90")
                .build()
                .send();


        Nav.fromContext(v.getContext())
                .toPath(mData.getUrl());
    }


    /**
     * 设置直播的状态
     *
     * @param data
     */
    private void bindLiveState(ArticleBean data) {
        // All three state layouts are hidden first and the container is shown, so exactly one
        // state appears for statuses 0, 1 and 2; any other status leaves the container visible
        // with nothing in it.
        llLive.setVisibility(View.VISIBLE);
        llLiveStateEnd.setVisibility(View.GONE);
        llLiveStatePreview.setVisibility(View.GONE);
        llLiving.setVisibility(View.GONE);

        switch (data.getLive_status()) {
            //预告
            case 2:
                llLiveStatePreview.setVisibility(View.VISIBLE);
                llLiveStateEnd.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                // The notice and counts are set only when non-empty; otherwise the TextView keeps
                // the text it already had.
                if (!TextUtils.isEmpty(data.live_notice)) {
                    tvPreviewProple.setText(data.live_notice);
                }


                break;
            //直播中
            case 1:
                llLiving.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiveStateEnd.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(data.getRead_count_general())) {
                    tvLivingPeople.setText(data.getRead_count_general());
                }
                break;
            //已结束   显示时长和看过人数
            case 0:
                llLiveStateEnd.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getRead_count_general())) {
                    tvFinPreviewProple.setText(data.getRead_count_general());
                }

                // The ended state shows a duration only when live info exists and its duration is
                // non-zero. The value is multiplied by 1000 before formatting, so 90 is passed as
                // 90000.
                if (data.getNative_live_info() != null && data.getNative_live_info().getLive_duration() != 0) {
                    tvLiveTime.setVisibility(View.VISIBLE);
                    tvLiveTime.setText(TextFormatUtils.formatDuration(data.getNative_live_info().getLive_duration() * 1000));
                    TextViewUtils.applyStyle(tvLiveTime);
                } else {
                    tvLiveTime.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Shares openColumnDetail with the card click, so both paths go through the same throttle and
     * analytics event.
     */
    @OnClick({R2.id.iv_header, R2.id.tv_column_name})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_header || id == R.id.tv_column_name) {
            openColumnDetail(v);
        }
    }

    @Override
    public void bindView() {
        tvHeaderTitle.setText(mData.getName());
        CornerTransform cornerTransform = new CornerTransform(itemView.getContext());
        ImageLoader.with(ivHeader)
                .load(mData.getPic_url()).error(R.mipmap.column_banner_default_img)
                .transform(cornerTransform)
                .into(ivHeader);
        // With null or no articles, the cover, title and markers stay as the previous binding left
        // them.
        if (mData.getArticles() != null && mData.getArticles().size() > 0) {
            ArticleBean data = mData.getArticles().get(0);
            if (data != null) {
                llLive.setVisibility(View.GONE);
                llVideoMark.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);

                // The cover skips the disk cache and shows a small placeholder while it loads.
                ImageLoader.with(ivCover).load(data.getFirstPic()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).placeholder(R.mipmap.news_place_holder_zhe_small).into(ivCover);
                // Uses the list title, falling back to the document title when the list title is
                // null or empty.
                tvTitle.setText(TextUtils.isEmpty(data.getList_title()) ? data.getDoc_title() : data.getList_title());
                TextViewUtils.applyStyle(tvTitle);

                if (data.getDoc_type() == 4) {
                    ivImg.setVisibility(View.VISIBLE);
                }

                if (data.getDoc_type() == 9 || data.getDoc_type() == 11) {
                    llVideoMark.setVisibility(View.VISIBLE);
                    // The video duration is multiplied by 1000 before formatting, the same as the
                    // live duration.
                    tvDuration.setText(TextFormatUtils.formatDuration(data.getVideo_duration() * 1000));
                    TextViewUtils.applyStyle(tvDuration);

                }

                if (data.getDoc_type() == 8) {
                    bindLiveState(data);
                }
            }
        }
    }
}
