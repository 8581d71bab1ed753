/*
 * A list item showing an article with a thumbnail, title, meta line and optional audio, video,
 * live-status and special markers. Constructor flags fix the variant for the holder's life.
 * Compact allows two title lines instead of three, and special uses the subject picture and shows
 * the special icon. A displayType of 1 selects article style with the document title, and hidden
 * collapses the image area. bindView runs the parent binding and font scaling first, then returns
 * for missing data or hidden items before loading the image and setting the markers.
 */
package com.selrovel.daily.list.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.utils.NewsNavigator;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.view.ratio.RatioRelativeLayout;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class NewsTextImageHolder extends SuperAudioHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.ratio_container)
    RatioRelativeLayout ratioContainer;
    @BindView(R2.id.rl_other)
    RelativeLayout mRlOther;
    @BindView(R2.id.iv_audio)
    ImageView ivAudio;

    private boolean compact;
    /**
     * Result of isAudioFragment for the parent view; it is false when no fragment is found for
     * that view.
     */
    private boolean inFragment;
    @BindView(R2.id.tv_ad_tag)
    TextView tv_ad_tag;
    private boolean special = false;
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            onRecycleHook();
        }
    };
    @BindView(R2.id.icon_special)
    ImageView iconSpecial;
    /**
     * True only when displayType is 1. It makes both title bindings pass article style to the
     * parent's doc-title variants, and lets the article picture replace the list image.
     */
    private boolean articleStyle = false;

    /**
     * Finds the fragment that holds the view; with none found the answer is false, otherwise it is
     * whatever NewsNavigator says about that fragment.
     */
    private boolean isAudioFragment(View itemView) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment == null) {
            return false;
        }
        return NewsNavigator.isNormalFragment(fragment);
    }

    public NewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        inFragment = isAudioFragment(parent);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean compact) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        this.compact = compact;
        inFragment = isAudioFragment(parent);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean compact, int displayType) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        this.compact = compact;
        this.special = this.special;
        this.articleStyle = displayType == 1;
        inFragment = isAudioFragment(parent);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean compact, boolean special) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        this.compact = compact;
        this.special = special;
        inFragment = isAudioFragment(parent);
    }

    /**
     * Set only by the four-flag constructor. When true, bindView stops right after font scaling,
     * so the image, tags and audio icon are never bound.
     */
    private boolean hidden = false;

    public NewsTextImageHolder(ViewGroup parent, boolean compact, boolean special, boolean hidden) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        this.compact = compact;
        this.special = special;
        this.hidden = hidden;
        // With hidden set, ratioContainer's own layout params get width and height 0 and are then
        // applied back to ratioContainer, which collapses it.
        if (hidden) {
            ViewGroup.LayoutParams layoutParams = ratioContainer.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            ratioContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindTitle(TextView titleView) {
        // Passes articleStyle through to the parent's doc-title binding. For special items the
        // title is then forced visible, whatever visibility the parent set.
        super.bindTitleWithDocTitle(titleView, articleStyle);
        if (special) {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindTagAndTitle(TextView titleView, @Nullable ImageView tag) {
        super.bindTagAndDocTitle(titleView, tag, articleStyle);
        if (special) {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getPlayIcon() {
        return ivAudio;
    }

    @Override
    public void setPlayState(boolean playing) {
        if (ivAudio != null) {
            ivAudio.setSelected(playing);
        }
    }

    @Override
    public void bindView() {
        super.bindView();

        bindContent();

        // Font scaling runs before this check, so hidden items and items without data still pick
        // up the current font size.
        if (mData == null || hidden) return;

        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);

        if (hasAudio()) {
            ArticleBean article = AudioPlaybackManager.getInstance().getArticleAt(
                    AudioPlaybackManager.getInstance().getCurrentIndex());
            // Matching works as in NewsTextHolder: the identical instance, or equal non-empty ids.
            // The icon is selected only if the player is also playing.
            boolean match = article == mData;
            if (!match && article != null && mData != null
                    && TextUtils.equals(article.getId(), mData.getId()) && !TextUtils.isEmpty(article.getId())) {
                match = true;
            }
            boolean playing = AudioPlaybackManager.getInstance().isPlaying();
            ivAudio.setSelected(match && playing);
        }

        // 图片设置
        String imageUrl = special ? mData.getFirstSubjectPic() : mData.urlByIndex(0);
        // Article style replaces the chosen URL with the article picture unless the subject
        // display type is 1. For example, a special item in article style with display type 0
        // loads getArticle_pic() rather than its first subject picture.
        if (articleStyle && mData.getSubject_display_type() != 1) {
            imageUrl = mData.getArticle_pic();
        }
        // Glide is called only while the view's context is still valid for it; otherwise the image
        // view is left as it was.
        if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
            ImageLoader.with(mIvPicture).load(imageUrl)
                    .apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.news_place_holder_zhe_small)
                    .error(R.mipmap.news_place_holder_zhe_small)
                    .centerCrop())
                    .into(mIvPicture);
        }
        //最大行数设置
        if (compact) {
            mTvTitle.setMaxLines(2);
        } else {
            mTvTitle.setMaxLines(3);
        }

        // 文章信息
        mIvTag.setVisibility(View.GONE);
        // The tag view is hidden first so that bindTagAndTitle decides whether a tag shows. The
        // video badge below is added only if the tag view stayed hidden.
        bindTagAndTitle(mTvTitle, mIvTag);

        bindMetaLine(mTvOther);
        // An article with an attached video gets the play badge only when no other tag claimed the
        // tag view, so an existing tag wins over the badge.
        if (mData.getAttach_video() == 1) {
            if (mIvTag.getVisibility() == View.GONE) {
                mIvTag.setVisibility(View.VISIBLE);
                mIvTag.setImageResource(R.mipmap.zjnews_video_small_play_button);
            }
        }
        if (!compact) {
            onRecycleHook();
        }

        //直播类型提示,直播类型为8
        if (mData.getDoc_type() == 8 && tv_ad_tag != null) {
            // Only live statuses 0, 1 and 2 set a label and background. Any other status shows the
            // label with whatever text and background it held before.
            tv_ad_tag.setVisibility(View.VISIBLE);
            //live_status 0 回放 1 播中 2预告
            if (mData.getLive_status() == 0) {
                tv_ad_tag.setText("回放");
                tv_ad_tag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
            } else if (mData.getLive_status() == 1) {
                tv_ad_tag.setText("  直播中");
                tv_ad_tag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
            } else if (mData.getLive_status() == 2) {
                tv_ad_tag.setText("预告");
                tv_ad_tag.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
            }
        } else {
            // Items that are not live hide the label, so a recycled view doesn't keep the live tag
            // of an earlier article.
            if (tv_ad_tag !=null){
                tv_ad_tag.setVisibility(View.GONE);
            }
        }

        // The special icon depends only on the constructor flag, not on the article data.
        iconSpecial.setVisibility(special ? View.VISIBLE : View.GONE);
    }

    private void onRecycleHook() {
    }

    @Override
    public void bindContent() {
        // 字号缩放
        float scaleFont = FontSettings.getInstance().getFontSize();
        if (scaleFont != 0.0F) {
            // With a non-zero scale, the title and the meta line are sized in pixels from the L
            // and XS base sizes.
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFont * TextSizeHelper.TEXT_SIZE_L);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFont * TextSizeHelper.TEXT_SIZE_XS);
        }
    }
}
