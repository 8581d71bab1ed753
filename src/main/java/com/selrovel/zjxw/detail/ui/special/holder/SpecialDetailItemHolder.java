/*
 * Binds an ArticleBean to a card with a cover image sized to half the screen width at a 3:2 ratio,
 * a title, and at most one overlay group chosen by document type. bindView hides every overlay and
 * loads the cover, using the subject picture for specials. It then sets the title, preferring the
 * list title, and dispatches on doc type to showAtlasTag, bindImage, bindDuration or bindLive.
 * Each of these helpers sets the visibility of all four overlay groups itself, so no overlay from
 * a previous item survives a rebind. onItemClick does nothing.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.model.type.LiveState;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * 描    述：特刊列表 cell
 */
public class SpecialDetailItemHolder extends BaseRecyclerViewHolder<ArticleBean>
        implements AdapterView.OnItemClickListener {

    @BindView(R2.id.iv_cover)
    ImageView iv_cover;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.rl_tag)
    View rlTag;
    @BindView(R2.id.iv_tag)
    ImageView iv_tag;
    @BindView(R2.id.ll_live)
    View llLive;
    @BindView(R2.id.tv_live)
    TextView tvLive;
    @BindView(R2.id.tv_liveExtraText)
    TextView tv_liveExtraText;
    @BindView(R2.id.tv_special_tag)
    View flSpecial;
    @BindView(R2.id.rl_duration)
    View rlDuration;
    @BindView((R2.id.tv_duration))
    TextView tvDuration;

    public SpecialDetailItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_special_item);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Subtracts 45 px and halves the width, then takes two thirds of it for the height. For a 1080
     * px screen, (1080 − 45) / 2 = 517 by integer division, and (int)(517 × 0.6666667) = 344.
     */
    private int[] computeCoverSize() {
        int wid = (DensityUtils.getScreenWidth() - 45) / 2;
        int height = (int) (wid * 0.6666667f);
        return new int[]{wid, height};
    }

    private void showAtlasTag(ArticleBean bean) {
        // Atlas items show the picture-group icon from the list module's resources and hide the
        // other three groups.
        rlTag.setVisibility(View.VISIBLE);
        iv_tag.setImageResource(com.selrovel.daily.list.R.mipmap.module_news_ic_tag_atlas);
        llLive.setVisibility(View.GONE);
        flSpecial.setVisibility(View.GONE);
        rlDuration.setVisibility(View.GONE);
    }

    private void hideAllTags() {
        rlTag.setVisibility(View.GONE);
        llLive.setVisibility(View.GONE);
        flSpecial.setVisibility(View.GONE);
        rlDuration.setVisibility(View.GONE);
    }

    /**
     * 直播
     */
    private void bindLive(ArticleBean bean) {
        // Shows the live group and hides the others; a non-live doc type hides the live group
        // again at the end. PREVIEW hides the extra text. DOING and PLAYBACK show the view count
        // from getLive_view_num only when it is non-empty.
        llLive.setVisibility(View.VISIBLE);
        flSpecial.setVisibility(View.GONE);
        rlDuration.setVisibility(View.GONE);
        rlTag.setVisibility(View.GONE);
        if (bean.getDoc_type() == DocType.LIVE) {
            llLive.setVisibility(View.VISIBLE);
            if (bean.getLive_status() == LiveState.PREVIEW) {//预告
                tvLive.setText("预告");
                tv_liveExtraText.setVisibility(View.GONE);
                tvLive.setBackgroundResource(com.selrovel.daily.list.R.drawable.module_news_list_live_small_pic_preview_tag);
            } else if (bean.getLive_status() == LiveState.DOING) {//直播中
                tvLive.setText("  直播中");
                tvLive.setBackgroundResource(com.selrovel.daily.list.R.drawable.module_news_list_live_small_pic_living_tag);
                String pv = bean.getLive_view_num();
                tv_liveExtraText.setText(pv);
                tv_liveExtraText.setVisibility(TextUtils.isEmpty(pv) ? View.GONE : View.VISIBLE);
            } else if (bean.getLive_status() == LiveState.PLAYBACK) {//回放
                tvLive.setText("回放");
                tvLive.setBackgroundResource(com.selrovel.daily.list.R.drawable.module_news_list_live_small_pic_playback_tag);
                String pv = bean.getLive_view_num();
                tv_liveExtraText.setText(pv);
                tv_liveExtraText.setVisibility(TextUtils.isEmpty(pv) ? View.GONE : View.VISIBLE);
            }
        } else {
            llLive.setVisibility(View.GONE);
        }
    }

    private void bindImage(ArticleBean bean, int[] coverSize) {
        // Specials show the special tag. When the subject picture list is non-empty, its first
        // entry is loaded again into the cover at coverSize, and an empty first entry falls back
        // to the small placeholder.
        flSpecial.setVisibility(View.VISIBLE);
        rlDuration.setVisibility(View.GONE);
        rlTag.setVisibility(View.GONE);
        llLive.setVisibility(View.GONE);
        if (!bean.getWeb_subject_list_pics().isEmpty()) {
            ImageLoader
                    .with(iv_cover)
                    .load(TextUtils.isEmpty(bean.getWeb_subject_list_pics().get(0)) ? R.mipmap.news_place_holder_zhe_small : bean.getWeb_subject_list_pics().get(0))
                    .override(coverSize[0], coverSize[1])
                    .apply(ImageOptions.getDefaultOptions())
                    .into(iv_cover);
        }
    }

    private void bindDuration(ArticleBean bean) {
        flSpecial.setVisibility(View.GONE);
        rlDuration.setVisibility(View.VISIBLE);
        rlTag.setVisibility(View.GONE);
        llLive.setVisibility(View.GONE);

        flSpecial.setVisibility(View.GONE);

        // && binds tighter than ||, so this is true for a video or VR video with a positive
        // duration, or for a PLAYBACK live item whose native live info has a positive live
        // duration.
        if ((bean.getDoc_type() == DocType.VIDEO || bean.getDoc_type() == DocType.VIDEO_VR) && bean.getVideo_duration() > 0 || (bean.getLive_status() == LiveState.PLAYBACK && bean.getNative_live_info() != null && bean.getNative_live_info().getLive_duration() > 0)) {
            rlDuration.setVisibility(View.VISIBLE);

            if (bean.getDoc_type() == DocType.VIDEO || bean.getDoc_type() == DocType.VIDEO_VR) {
                // The stored video duration is multiplied by 1000 before formatDuration.
                tvDuration.setText(TextFormatUtils.formatDuration(bean.getVideo_duration() * 1000));
            }
        } else {
            rlDuration.setVisibility(View.GONE);
        }
        tvDuration.setText(TextFormatUtils.formatDuration(bean.getVideo_duration() * 1000));
        TextViewUtils.applyTextStyle(tvDuration);

    }

    @Override
    public void bindView() {

        // Computed before the type check because bindImage reuses the same size for its override.
        int[] imageSize = computeCoverSize();

        // mData is typed ArticleBean, so this test only rules out null; null data leaves the
        // previous content in place.
        if (mData instanceof ArticleBean) {
            // Resets the overlays before anything else, so a recycled card shows no tag from its
            // previous item.
            hideAllTags();
            // Writes the computed size into the cover's existing ConstraintLayout params.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_cover.getLayoutParams();
            params.width = imageSize[0];
            params.height = imageSize[1];
            String pic = mData.getFirstPic();

            if (mData.getDoc_type() == DocType.SPECIAL) {
                pic = mData.getFirstSubjectPic();
            }
            // An empty url loads the placeholder, and a failed load falls back to the same
            // placeholder.
            ImageLoader
                    .with(iv_cover)
                    .load(TextUtils.isEmpty(pic) ? R.mipmap.module_ph_zhe : pic)
                    .error(R.mipmap.module_ph_zhe)
                    .centerCrop()
                    .into(iv_cover);
            tv_title.setText(TextUtils.isEmpty(mData.getList_title()) ? mData.getDoc_title() : mData.getList_title());
            TextViewUtils.applyTextStyle(tv_title);

            int docType = mData.getDoc_type();
            // Only ATLAS, SPECIAL, VIDEO, VIDEO_VR and LIVE get an overlay; every other type keeps
            // all groups hidden.
            switch (docType) {
                case DocType.ATLAS://显示组图
                    showAtlasTag(mData);
                    break;
                case DocType.SPECIAL:
                    bindImage(mData, imageSize);
                    break;
                case DocType.VIDEO:
                case DocType.VIDEO_VR:
                    bindDuration(mData);
                    break;
                case DocType.LIVE:
                    bindLive(mData);
                    break;
                default:
                    hideAllTags();
                    break;
            }
        }
    }

    /**
     * Required by AdapterView.OnItemClickListener; the body is empty.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
