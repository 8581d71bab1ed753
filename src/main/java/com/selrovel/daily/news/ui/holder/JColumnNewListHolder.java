/*
 * Shows a column as a single card: the column's header image and name, plus the cover, title and
 * type marks of its first article. bindView hides the optional marks, then turns on the image
 * mark, the duration mark or the live panel according to the article's doc type. bindLiveState
 * picks one of three live layouts from live_status. Taps on the whole card, the header image or
 * the column name all reach openColumnDetail, which logs the click and navigates to the column's
 * URL.
 */
package com.selrovel.daily.news.ui.holder;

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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.utils.ClickUtils;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.utils.TextStyleUtils;
import com.selrovel.daily.list.utils.TimeFormatUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.transform.HeaderTransformation;

import java.util.List;

/**
 * 栏目卡片Holder
 */
public class JColumnNewListHolder extends BaseRecyclerViewHolder<ColumnBean> {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_column_name)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ll_video_mark)
    LinearLayout llVideoMark;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * The data list argument is unused. The whole item is made clickable here, while the header
     * and the name get their own listeners from the view binding.
     */
    public JColumnNewListHolder(@NonNull ViewGroup parent, List<ArticleBean> data) {
        super(parent, R.layout.module_news_item_column_card);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openColumnDetail(v);
            }
        });

    }

    /**
     * Both ids lead to the same detail page as a tap anywhere else on the card.
     */
    @OnClick({R.id.iv_header, R.id.tv_column_name})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_header || id == R.id.tv_column_name) {
            openColumnDetail(view);
        }
    }


    private void openColumnDetail(View view) {
        // Fast repeat taps are dropped before anything is logged, so a burst of taps navigates
        // once.
        if (ClickUtils.isFastClick()) return;
        Analytics.create(this.itemView.getContext(), "500003", "列表页", false)
                .setEventName("点击进入栏目详情页")
                .setObjectID(data.getId())
                .setObjectName(data.getName())
                .setColumnID(data.getId())
                .setColumnName(data.getName())
                .setPageType("C90")
                .build()
                .send();

        Nav.with(view.getContext()).to(data.getUrl());
    }


    /**
     * If the column has no articles, or the first one is null, the cover, title and marks keep
     * whatever an earlier bind set.
     */
    @Override
    public void bindView() {
        tvHeaderTitle.setText(data.getName());

        final HeaderTransformation transformation = new HeaderTransformation(itemView.getContext());

        ImageLoader.with(ivHeader).load(data.getPic_url()).error(R.mipmap.column_banner_default_img).transform(transformation).into(ivHeader);

        if (data.getArticles()!=null&& data.getArticles().size() > 0) {
            ArticleBean articleBean = data.getArticles().get(0);
            if (articleBean != null) {
                // All optional marks are hidden first because the holder is reused across items;
                // only the branch below that matches the doc type turns one back on.
                llLive.setVisibility(View.GONE);
                llVideoMark.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
                // The cover uses DiskCacheStrategy.b and shows a small placeholder while loading.
                ImageLoader.with(ivCover).load(articleBean.getFirstPic()).diskCacheStrategy(DiskCacheStrategy.b).placeholder(R.mipmap.news_place_holder_zhe_small).into(ivCover);

                // The list title is preferred; the doc title is used when the list title is null
                // or empty.
                tvTitle.setText(TextUtils.isEmpty(articleBean.getList_title()) ? articleBean.getDoc_title() : articleBean.getList_title());
                TextStyleUtils.apply(tvTitle);

                // Doc type 4 shows ivImg, 9 or 11 shows the duration mark and 8 shows the live
                // panel; the checks are separate ifs, but one value can match only one of them.
                if (articleBean.getDoc_type() == 4) {
                    ivImg.setVisibility(View.VISIBLE);
                }
                if (articleBean.getDoc_type() == 9 || articleBean.getDoc_type() == 11) {
                    llVideoMark.setVisibility(View.VISIBLE);
                    // The duration is multiplied by 1000 before formatting, so 125 becomes 125000.
                    tvDuration.setText(TimeFormatUtils.formatDuration(articleBean.getVideo_duration() * 1000));
                    TextStyleUtils.apply(tvDuration);
                }
                if (articleBean.getDoc_type() == 8) {
                    bindLiveState(articleBean);
                }
            }
        }


    }

    /**
     * 绑定直播状态
     */
    private void bindLiveState(ArticleBean articleBean) {
        // Shows the live panel and hides all three state layouts; the switch then turns one back
        // on, and an unknown status leaves the panel with no state layout visible.
        llLive.setVisibility(View.VISIBLE);
        llLiveStateEnd.setVisibility(View.GONE);
        llLiveStatePreview.setVisibility(View.GONE);
        llLiving.setVisibility(View.GONE);

        switch (articleBean.getLive_status()) {
            case 0:
                llLiveStateEnd.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                // The count is set only when it is not empty, so an empty value keeps the text
                // from an earlier bind.
                if (!TextUtils.isEmpty(articleBean.getRead_count_general())) {
                    tvFinPreviewProple.setText(articleBean.getRead_count_general());
                }
                //直播时长
                if ((articleBean.getNative_live_info() != null) && (articleBean.getNative_live_info().getLive_duration() != 0)) {
                    tvLiveTime.setVisibility(View.VISIBLE);
                    // Multiplied by 1000 before formatting, as with the duration mark on the card.
                    tvLiveTime.setText(TimeFormatUtils.formatDuration(articleBean.getNative_live_info().getLive_duration() * 1000));
                    TextStyleUtils.apply(tvLiveTime);
                } else {
                    // Hidden when there is no native live info or its duration is 0.
                    tvLiveTime.setVisibility(View.GONE);
                }
                break;
            case 1:
                llLiving.setVisibility(View.VISIBLE);
                llLiveStatePreview.setVisibility(View.GONE);
                llLiveStateEnd.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(articleBean.getRead_count_general())) {
                    tvLivingPeople.setText(articleBean.getRead_count_general());
                }
                break;
            case 2:
                llLiveStatePreview.setVisibility(View.VISIBLE);
                llLiveStateEnd.setVisibility(View.GONE);
                llLiving.setVisibility(View.GONE);
                // An empty notice keeps the text from an earlier bind.
                if (!TextUtils.isEmpty(articleBean.live_notice)) {
                    tvPreviewProple.setText(articleBean.live_notice);
                }
                break;
            default:

                break;
        }
    }

}
