/*
 * Builds the pages of a banner pager, one card per article, either as a cover-and-title card or,
 * in long-picture mode, as a single image filling the card. The constructor fixes the article list
 * and the mode. createView inflates a fresh card for each position, picks a cover URL, then
 * branches on the mode. In card mode the document type decides which badge is shown, and for live
 * items the live status decides which state row appears. In long-picture mode a loading view stays
 * visible until Glide reports success or failure for the image.
 */
package com.selrovel.daily.news.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.view.banner.BannerPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.utils.TextFormatUtils;
import com.selrovel.daily.list.utils.TextViewUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.type.DocType;

import java.util.List;

/**
 * description:首页弹框
 */
public class ArticleCardAdapter extends BannerPagerAdapter {

    /**
     * Backing list read by createView, getArticle and getRealCount; the adapter holds the caller's
     * list reference itself, so later changes to that list are seen here.
     */
    List<ArticleBean> articleList;

    /**
     * When true, every card shows only the cover image, with no padding, title or badges; fixed at
     * construction.
     */
    boolean longPicMode;

    /**
     * The list must not be null, since its size is read first; the superclass receives false only
     * when there is exactly one article, so 3 articles pass true and 1 passes false.
     */
    public ArticleCardAdapter(List<ArticleBean> articles, boolean longPicMode) {
        super(articles.size() != 1);
        this.articleList = articles;
        this.longPicMode = longPicMode;
    }

    /**
     * A fixed fraction of the screen width, truncated to whole pixels: on a 1080 px wide screen,
     * 1080 × 0.70666665 ≈ 763.2, giving 763.
     */
    private int getCardWidth() {
        return (int) (DensityUtils.getScreenWidth() * 0.70666665f);
    }

    /**
     * Bounds-checked lookup that returns null for a null list or an index outside 0..size-1
     * instead of throwing, so index 3 in a 3-item list yields null.
     */
    public ArticleBean getArticle(int index) {
        if (articleList == null || index < 0 || index >= articleList.size()) return null;
        return articleList.get(index);
    }

    /**
     * Inflates a new card for each call without attaching it (attachToRoot is false), fills it
     * from the article at position and returns it.
     */
    @Override
    protected View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.module_news_home_dialog_item, container, false);

        // The layout params are cast to LinearLayout.LayoutParams, so cv_root's parent in the item
        // layout must be a LinearLayout or this throws ClassCastException; setting the width here
        // gives every page the same card width.
        CardView cv_root = view.findViewById(R.id.cv_root);
        ((LinearLayout.LayoutParams) cv_root.getLayoutParams()).width = getCardWidth();

        ConstraintLayout cl_list = view.findViewById(R.id.cl_list);
        ImageView iv_cover = view.findViewById(R.id.iv_cover);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_longpic = view.findViewById(R.id.iv_longpic);
        ImageView iv_loading_longpic = view.findViewById(R.id.iv_loading_longpic);

        View ll_live = view.findViewById(R.id.ll_live);
        View fl_video = view.findViewById(R.id.fl_video);
        View fl_image = view.findViewById(R.id.fl_image);
        View fl_special = view.findViewById(R.id.fl_special);
        TextView tv_duration = view.findViewById(R.id.tv_duration);

        ConstraintLayout ll_live_state_end = view.findViewById(R.id.ll_live_state_end);
        TextView tv_fin = view.findViewById(R.id.tv_fin);
        LinearLayout ll_live_state_preview = view.findViewById(R.id.ll_live_state_preview);
        LinearLayout ll_living = view.findViewById(R.id.ll_living);
        TextView tv_live_time = view.findViewById(R.id.tv_live_time);
        TextView tv_preview_prople = view.findViewById(R.id.tv_preview_prople);
        TextView tv_living_people = view.findViewById(R.id.tv_living_people);
        TextView tv_fin_preview_prople = view.findViewById(R.id.tv_fin_preview_prople);

        // Indexed directly, so position must be below articleList.size().
        ArticleBean bean = articleList.get(position);

        // Any non-special article, and every article in long-picture mode, uses its first list
        // picture if that list is non-empty; a special article in card mode uses
        // getFirstSubjectPic, guarded only by the subject-picture list being non-null. If neither
        // case applies, cover stays "" and that is what Glide loads.
        String cover = "";
        if (bean.getDoc_type() != DocType.SPECIAL || longPicMode) {
            if (bean.getList_pics() != null && !bean.getList_pics().isEmpty()) {
                cover = bean.getList_pics().get(0);
            }
        } else {
            if (bean.getWeb_subject_list_pics() != null) {
                cover = bean.getFirstSubjectPic();
            }
        }

        // Card mode: 12 dp padding on all sides, the list layout shown, and both long-picture
        // views hidden so they take no space.
        if (!longPicMode) {
            cv_root.setContentPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(12f), DensityUtils.dp2px(12f), DensityUtils.dp2px(12f));
            cl_list.setVisibility(View.VISIBLE);
            iv_longpic.setVisibility(View.GONE);
            iv_loading_longpic.setVisibility(View.GONE);

            // 调整图片高宽
            if (bean.getDoc_type() != DocType.ATLAS) {
                // Height follows the width already in the cover's layout params at a 9:16 ratio,
                // so a width of 320 px gives 9/16 × 320 = 180 px; atlas items keep the height from
                // the layout.
                ViewGroup.LayoutParams p = iv_cover.getLayoutParams();
                p.height = (int) (9f / 16f * p.width);
            }
            // The placeholder and the error drawable are the same default image, and centerCrop
            // fills the view without distorting the picture.
            Glide.with(container.getContext()).load(cover).placeholder(GlideOptions.defaultImage()).error(GlideOptions.defaultImage()).centerCrop().into(iv_cover);

            // The list title wins; the document title is the fallback when the list title is null
            // or empty.
            tv_title.setText(TextUtils.isEmpty(bean.getList_title()) ? bean.getDoc_title() : bean.getList_title());

            // All four badge containers are hidden first so the type checks below show at most
            // one: atlas, special, video or VR video, and live each get their own, and any other
            // type gets none.
            ll_live.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
            fl_image.setVisibility(View.GONE);
            fl_special.setVisibility(View.GONE);

            if (bean.getDoc_type() == DocType.ATLAS) {
                fl_image.setVisibility(View.VISIBLE);
            }
            if (bean.getDoc_type() == DocType.SPECIAL) {
                fl_special.setVisibility(View.VISIBLE);
            }
            if (bean.getDoc_type() == DocType.VIDEO || bean.getDoc_type() == DocType.VIDEO_VR) {
                fl_image.setVisibility(View.GONE);
                fl_video.setVisibility(View.VISIBLE);
                // The stored duration is multiplied by 1000 before formatting, so a stored 95 is
                // passed as 95000; the live duration below is scaled the same way.
                tv_duration.setText(TextFormatUtils.formatDuration(bean.getVideo_duration() * 1000));
                TextViewUtils.applyStyle(tv_duration);
            }

            if (bean.getDoc_type() == DocType.LIVE) {
                //是直播 （正在直播 预播 已结束（回放））
                fl_image.setVisibility(View.GONE);
                fl_video.setVisibility(View.GONE);
                ll_live.setVisibility(View.VISIBLE);

                // 预播 正在直播
                ll_live_state_end.setVisibility(View.GONE);
                ll_live_state_preview.setVisibility(View.GONE);
                ll_living.setVisibility(View.GONE);

                // Status values other than 0, 1 and 2 match no case, leaving all three state rows
                // hidden while the live container itself stays visible.
                switch (bean.getLive_status()) {
                    case 0:
                        //直播结束/回放
                        ll_live_state_end.setVisibility(View.VISIBLE);
                        ll_live_state_preview.setVisibility(View.GONE);
                        ll_living.setVisibility(View.GONE);

                        tv_fin.setText("回放");
                        // The duration text is set only when native live info exists; otherwise
                        // tv_live_time keeps the text from the layout.
                        if (bean.getNative_live_info() != null) {
                            //直播时长
                            tv_live_time.setText(TextFormatUtils.formatDuration(bean.getNative_live_info().getLive_duration() * 1000));
                            TextViewUtils.applyStyle(tv_live_time);
                        }
                        //直播结束时 人数
                        if (!TextUtils.isEmpty(bean.getRead_count_general())) {
                            tv_fin_preview_prople.setVisibility(View.VISIBLE);
                            tv_fin_preview_prople.setText(bean.getRead_count_general());
                            TextViewUtils.applyStyle(tv_fin_preview_prople);
                        }
                        break;
                    case 2:
                        //预播
                        ll_live_state_preview.setVisibility(View.VISIBLE);
                        ll_live_state_end.setVisibility(View.GONE);
                        ll_living.setVisibility(View.GONE);
                        // The preview text is replaced only when the notice is non-empty.
                        if (!TextUtils.isEmpty(bean.live_notice)) {
                            tv_preview_prople.setText(bean.live_notice);
                        }

                        break;
                    case 1:
                        //正在直播
                        ll_living.setVisibility(View.VISIBLE);
                        ll_live_state_preview.setVisibility(View.GONE);
                        ll_live_state_end.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(bean.getRead_count_general())) {
                            tv_living_people.setVisibility(View.VISIBLE);
                            tv_living_people.setText(bean.getRead_count_general());
                        }
                        break;
                }
            }

            // The title is styled after every type branch, and only in card mode.
            TextViewUtils.applyStyle(tv_title);

        } else {
            // Long-picture mode: no padding, the list layout hidden, and the image view INVISIBLE
            // so it keeps its size while the loading view shows on top until the listener swaps
            // them.
            cv_root.setContentPadding(0, 0, 0, 0);
            cl_list.setVisibility(View.GONE);
            iv_longpic.setVisibility(View.INVISIBLE);
            iv_loading_longpic.setVisibility(View.VISIBLE);

            // No placeholder is set because the loading view covers the wait; centerCrop fills the
            // card, and the default image is used on error.
            Glide.with(container.getContext())
                    .load(cover)
                    .centerCrop()
                    .error(GlideOptions.defaultImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, which sets the
                            // error drawable. The image view is shown in place of the placeholder.
                            iv_longpic.setVisibility(View.VISIBLE);
                            iv_loading_longpic.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // On success the image view is revealed and the loading view hidden;
                            // returning false lets Glide put the drawable into iv_longpic itself.
                            iv_longpic.setVisibility(View.VISIBLE);
                            iv_loading_longpic.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(iv_longpic);
        }

        // The root card is made visible in both modes once its content is set.
        cv_root.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public int getRealCount() {
        // Number of real articles, 0 for a null list; getArticle applies the same bounds.
        return articleList == null ? 0 : articleList.size();
    }

}
