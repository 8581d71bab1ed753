/*
 * Binds one news item into a large-picture list row with an optional audio button, on top of the
 * audio holder base. The constructor inflates the row layout and only then binds the annotated
 * view fields, which stay null until that call returns. bindView scales fonts, loads the picture,
 * fills title and meta text through base helpers, then syncs the audio icon with the shared
 * playback manager and sizes the meta row and padding from what ended up visible.
 */
package com.selrovel.daily.list.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class NewsLargeImageTextUpHolder extends SuperAudioHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_picture)
    TextView mTvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.iv_audio)
    ImageView ivAudio;
    @BindView(R2.id.rl_other)
    RelativeLayout rlOther;


    public NewsLargeImageTextUpHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_text_up_large_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public ImageView getPlayIcon() {
        return ivAudio;
    }

    @Override
    public void setPlayState(boolean isPlaying) {
        if (ivAudio != null) ivAudio.setSelected(isPlaying);
    }

    @Override
    public void bindView() {
        bindContent();

        if (mData == null) return;
        // Document type 5 takes its picture from the first subject picture; every other type uses
        // the first list picture URL.
        if (mData.getDoc_type() == 5) {
            if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
                ImageLoader.with(mIvPicture)
                        .load(mData.getFirstSubjectPic())
                        .apply(ImageOptions.forLarge())
                        .into(mIvPicture);
            }
        } else {
            if (!GlideLoadUtilKt.isGlideContextInvalid(mIvPicture.getContext())) {
                ImageLoader.with(mIvPicture)
                        .load(mData.urlByIndex(0))
                        .apply(ImageOptions.forLarge())
                        .into(mIvPicture);
            }
        }
        mTvPicture.setVisibility(View.GONE);
        bindTagAndTitle(mTvTitle,mIvTag);
        bindMetaLine(mTvOther);
        // The title visibility left by bindTagAndTitle is replaced here: an empty or null list
        // title hides the title view.
        final String title = mData.getList_title();
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        ivAudio.setVisibility(hasAudio()? View.VISIBLE : View.GONE);
        if (hasAudio()){
            // The icon shows as playing only when the manager's current article is this row's
            // item, by reference or by equal non-empty id, and playback is running; a different
            // bean with the same id "42" still counts, two beans with empty ids do not.
            ArticleBean playingBean = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            boolean sameObject = playingBean == mData;
            boolean sameId = playingBean != null && mData != null &&  TextUtils.equals(playingBean.getId(), mData.getId()) &&
                    !TextUtils.isEmpty(playingBean.getId());
            boolean isPlaying = AudioPlaybackManager.getInstance().isPlaying();
            ivAudio.setSelected((sameObject || sameId) && isPlaying);
        }
        // The meta row is hidden only when its trimmed text is blank and the audio icon, set just
        // above, is not visible.
        if (TextUtils.isEmpty(mTvOther.getText().toString().trim()) && ivAudio.getVisibility() != View.VISIBLE){
            rlOther.setVisibility(View.GONE);
        }else {
            rlOther.setVisibility(View.VISIBLE);
        }
        int padding = DensityUtils.dpToPx(12.0F);
        int pddingBottom = DensityUtils.dpToPx(12.0F);
        // Top padding is always 12dp; the bottom shrinks to 7dp when the audio icon is shown and
        // stays 12dp otherwise.
        if (ivAudio.getVisibility() == View.VISIBLE){
            itemView.setPadding(0, padding, 0, DensityUtils.dpToPx(7.0F));
        }else {
            itemView.setPadding(0, padding, 0, pddingBottom);
        }
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               // Returning false leaves every touch unconsumed, so the row's normal click handling
               // still runs.
               return  false;
            }
        });
    }

    @Override
    public void bindContent() {
        super.bindContent();
        float currentScale = FontSettings.getInstance().getFontSize();
        // A scale of 0 leaves the sizes untouched; otherwise sizes are set in pixels, so a scale
        // of 1.5 gives 1.5 times TEXT_SIZE_L for the title.
        if (currentScale!=0){
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * currentScale);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSizeHelper.TEXT_SIZE_XS * currentScale);
        }
    }
}
