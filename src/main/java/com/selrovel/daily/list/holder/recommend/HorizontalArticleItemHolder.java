/*
 * Binds one article card in a horizontal recommend strip and opens that article on tap. The
 * instance initializer looks up every child view before either constructor body runs, so the click
 * listener and the flag constructor can use those views. The flag constructor then sets title
 * visibility, line count, list-tag display and the analytics flag. bindView fills the image, the
 * title and the overlay badges from the article's doc type and live status, and sets padding from
 * the row position. A tap chooses a vertical full-screen player, a fragment-based open or a
 * context-based open, then reports the click.
 */
package com.selrovel.daily.list.holder.recommend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.db.dao.ReadNewsDao;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.holder.SuperNewsHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.utils.TextFormatUtils;

public class HorizontalArticleItemHolder extends BaseRecyclerViewHolder<ArticleBean> {
    /**
     * The widget that holds this card. Its article list is handed to the vertical player, and a
     * null widget rules that route out.
     */
    RecommendWidgetBean recommendWidget;
    TextView listTagText;
    private boolean titleTwoLines = false;

    public HorizontalArticleItemHolder(@NonNull ViewGroup parent, RecommendWidgetBean widget) {
        super(parent, R.layout.module_news_item_video_recommend);
        recommendWidget = widget;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap before any data is bound does nothing.
                if (mData == null) return;

                // Marks the title selected and passes the article id to ReadNewsDao.deleteRecord
                // before navigating.
                if (null != titleView) {
                    titleView.setSelected(true);
                    ReadNewsDao.deleteRecord(mData.getId());
                }

                Fragment fragment = BaseFragment.findAttachFragmentByView(v);
                // Only doc types 9 and 11 can take the vertical full-screen route, and only when a
                // widget was given and the article's own shouldJumpToVerticalPage agrees.
                // Otherwise the article opens through the host fragment if the view has one, or
                // else through the view's context.
                if ((mData.getDoc_type() == 9 || mData.getDoc_type() == 11)
                        && recommendWidget != null
                        && mData.shouldJumpToVerticalPage()) {
                    VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(v.getContext(), mData, recommendWidget.getArticles());
                } else if (fragment != null) {
                    NewsNavigator.openFromFragment(fragment, mData);
                } else {
                    NewsNavigator.openDetail(v.getContext(), mData);
                }

                // Inside a channel fragment, the second report argument is the inverse of
                // isFromLocal. For any other fragment it is false.
                if (FragmentArgs.isChannel(fragment)) {
                    ArticleAnalytics.reportRecommendArticleClick(itemView.getContext(), !FragmentArgs.isFromLocal(fragment), trackFlag, mData);
                } else {
                    ArticleAnalytics.reportRecommendArticleClick(itemView.getContext(), false, trackFlag, mData);
                }
            }
        });
        listTagText = (TextView) itemView.findViewById(R.id.tv_listTag);
    }

    @Override
    public void bindView() {
        ArticleBean item = mData;
        // Layout position 0 loses its left padding and the divider's left margin, so the strip
        // starts flush. Every other card gets 8 dp on both sides, which also resets a recycled
        // view that was once at position 0.
        if (getLayoutPosition() == 0) {
            applyFirstItemPadding();
        } else {
            applyOtherItemPadding();
        }
        // Always loads the article's first image URL, center-cropped.
        ImageLoader.with(itemView.getContext())
                .load(item.urlByIndex(0))
                .apply(ImageOptions.getDefaultOptions())
                .centerCrop()
                .into(imageView);
        titleView.setText(item.getList_title());
        // The play icon is hidden whatever the article type.
        playIcon.setVisibility(View.GONE);
        // Only doc type 8 shows the live badge. Status 2 shows a preview label with no extra text.
        // Statuses 1 and 0 show the living and playback labels with the live view count, which is
        // hidden when empty.
        if (item.getDoc_type() == 8) {
            liveLayout.setVisibility(View.VISIBLE);
            if (item.getLive_status() == 2) {
                liveTag.setText("预告");
                liveTag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
                liveExtraText.setVisibility(View.GONE);
            } else if (item.getLive_status() == 1) {
                liveTag.setText("  直播中");
                liveTag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
                String liveViewNum = item.getLive_view_num();
                liveExtraText.setText(liveViewNum);
                liveExtraText.setVisibility(TextUtils.isEmpty(liveViewNum) ? View.GONE : View.VISIBLE);
            } else if (item.getLive_status() == 0) {
                liveTag.setText("回放");
                liveTag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
                String liveViewNum = item.getLive_view_num();
                liveExtraText.setText(liveViewNum);
                liveExtraText.setVisibility(TextUtils.isEmpty(liveViewNum) ? View.GONE : View.VISIBLE);
            }
        } else {
            liveLayout.setVisibility(View.GONE);
        }

        // The duration comes from video_duration for doc types 9 and 11, or from the native live
        // info for items with live status 0. The value is multiplied by 1000 before formatting, so
        // 95 becomes 95000. A zero or negative duration hides the badge.
        if ((item.getDoc_type() == 9 || item.getDoc_type() == 11) && item.getVideo_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            if (item.getDoc_type() == 9 || item.getDoc_type() == 11) {
                durationText.setText(TextFormatUtils.formatDuration(item.getVideo_duration() * 1000));
            }
        } else if (item.getLive_status() == 0 && item.getNative_live_info() != null && item.getNative_live_info().getLive_duration() > 0) {
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(TextFormatUtils.formatDuration(item.getNative_live_info().getLive_duration() * 1000));
        } else {
            durationLayout.setVisibility(View.GONE);
        }

        // Doc type 4 shows the atlas tag icon.
        if (item.getDoc_type() == 4) {
            tagLayout.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(R.mipmap.module_news_ic_tag_atlas);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        // Doc type 5 shows the special tag text.
        if (item.getDoc_type() == 5) {
            specialTagText.setVisibility(View.VISIBLE);
        } else {
            specialTagText.setVisibility(View.GONE);
        }

        // The list tag is set only while showListTag is on. It defaults to on, and the flag
        // constructor can turn it off.
        if (showListTag) {
            SuperNewsHolder.setListTag(listTagText, mData);
        }
    }

    /**
     * Applies the display flags after the two-argument constructor has built the views and the
     * click listener. hasAlgorithm becomes the flag passed to each click report.
     */
    public HorizontalArticleItemHolder(@NonNull ViewGroup parent, RecommendWidgetBean widget, boolean hasAlgorithm,
                                       boolean showTitle, boolean showTag, boolean useTwoLineTitle) {
        this(parent, widget);
        this.showTitle = showTitle;
        this.showListTag = showTag;
        this.trackFlag = hasAlgorithm;
        this.titleTwoLines = useTwoLineTitle;
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // setLines fixes the title height at two or three lines, whatever the title's length.
        titleView.setMaxLines(useTwoLineTitle ? 2 : 3);
        titleView.setLines(useTwoLineTitle ? 2 : 3);
    }

    TextView titleView;
    ImageView imageView;
    ImageView playIcon;
    RelativeLayout contentLayout;
    View bottomLine;
    LinearLayout liveLayout;
    TextView liveExtraText;
    TextView liveTag;
    RelativeLayout durationLayout;
    TextView durationText;
    RelativeLayout tagLayout;
    ImageView tagIcon;
    TextView specialTagText;
    /**
     * Passed as-is to each click report. It is false unless the flag constructor sets it.
     */
    private boolean trackFlag;
    public boolean showTitle = true;
    public boolean showListTag = true;

    {
        // This block runs after the super constructor and before either constructor body. So these
        // views already exist when the listener is attached and when the flag constructor changes
        // titleView.
        titleView = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.iv);
        playIcon = itemView.findViewById(R.id.iv_play);
        contentLayout = itemView.findViewById(R.id.rl_content);
        bottomLine = itemView.findViewById(R.id.bottom_line);
        liveLayout = itemView.findViewById(R.id.ll_live);
        liveExtraText = itemView.findViewById(R.id.tv_liveExtraText);
        liveTag = itemView.findViewById(R.id.tv_live);
        durationLayout = itemView.findViewById(R.id.rl_duration);
        durationText = itemView.findViewById(R.id.tv_duration);
        tagLayout = itemView.findViewById(R.id.rl_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);
        specialTagText = itemView.findViewById(R.id.tv_special_tag);
    }

    /**
     * Pads the first card's content by 8 dp on the right only and zeroes the divider's left
     * margin.
     */
    public void applyFirstItemPadding() {
        int padding = DensityUtils.dp2px(8.0F);
        contentLayout.setPadding(0, 0, padding, 0);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        lineParams.leftMargin = 0;
    }

    /**
     * Pads 8 dp on both sides and sets an 8 dp divider margin, undoing the first-card settings
     * when a recycled view leaves position 0.
     */
    public void applyOtherItemPadding() {
        int padding = DensityUtils.dp2px(8.0F);
        contentLayout.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        lineParams.leftMargin = padding;
    }

}
