/*
 * Binds an article card with up to four thumbnails, a title, a meta line, a tag icon and an audio
 * play icon. The constructor flag picks whether pictures come from the web-subject list or the
 * normal list, and in that mode the title is forced visible after each base title binding.
 * bindView applies font scaling, loads the four images and binds tag, title and meta text. It then
 * sets the audio icon's selected state from AudioPlaybackManager and may show a video tag.
 */
package com.selrovel.daily.list.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.FontSettings;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

import java.util.List;

public class NewsFourImageHolder extends SuperAudioHolder {
    @BindView(R2.id.iv_1)
    ImageView mIv1;
    @BindView(R2.id.iv_2)
    ImageView mIv2;
    @BindView(R2.id.iv_3)
    ImageView mIv3;
    @BindView(R2.id.iv_4)
    ImageView mIv4;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.iv_audio)
    ImageView ivAudio;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * Fixed at construction; it chooses the picture list in bindView and triggers the extra title
     * visibility in both title overrides.
     */
    boolean useWebSubjectPics = false;

    public NewsFourImageHolder(ViewGroup container, boolean useWebSubjectPics) {
        super(container, R.layout.module_news_item_news_four_picture);
        ButterKnife.bind(this, itemView);
        this.useWebSubjectPics = useWebSubjectPics;
    }

    @Override
    public void bindTitle(TextView mTvTitle) {
        super.bindTitle(mTvTitle);
        if (useWebSubjectPics) {
            // Applied after the base call, so web-subject cards show the title whatever visibility
            // the base binding left.
            this.mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindTagAndTitle(TextView mTvTitle, @Nullable ImageView mIvTag) {
        super.bindTagAndTitle(mTvTitle, mIvTag);
        if (useWebSubjectPics) {
            this.mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getPlayIcon() {
        return ivAudio;
    }

    @Override
    public void setPlayState(boolean playing) {
        // ivAudio is null before binding and after unbind, so a call at those times does nothing.
        if (ivAudio != null) {
            ivAudio.setSelected(playing);
        }
    }

    /**
     * Returns an empty string instead of failing for a null list or an index past the end.
     * Example: with three pictures, index 3 gives "".
     */
    public String getPicAt(List<String> list, int index) {
        if (list == null){
            return "";
        }
        if (index >= list.size()){
            return "";
        }
        return list.get(index);
    }

    @Override
    public void bindView() {
        // Font sizes are applied even when mData is null.
        bindContent();

        if (mData == null) return;

        List<String> list = useWebSubjectPics ? mData.getWeb_subject_list_pics() : mData.getList_pics();
        if (!GlideLoadUtilKt.isGlideContextInvalid(itemView.getContext())) {
            // Each slot loads by fixed index, so a shorter list leaves the later slots with the
            // empty string from getPicAt.
            ImageLoader.with(mIv1).load(getPicAt(list, 0)).apply(ImageOptions.smallImageOptions()).into(mIv1);
            ImageLoader.with(mIv2).load(getPicAt(list, 1)).apply(ImageOptions.smallImageOptions()).into(mIv2);
            ImageLoader.with(mIv3).load(getPicAt(list, 2)).apply(ImageOptions.smallImageOptions()).into(mIv3);
            ImageLoader.with(mIv4).load(getPicAt(list, 3)).apply(ImageOptions.smallImageOptions()).into(mIv4);
        }

        // Reset to GONE first, so the video check below shows the play icon only when
        // bindTagAndTitle has not made the tag visible.
        mIvTag.setVisibility(View.GONE);
        bindTagAndTitle(mTvTitle, mIvTag);
        bindMetaLine(mTvOther);
        // Meta text that is only whitespace counts as empty and hides the line.
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
        if (hasAudio()){
            // The icon shows as playing when the manager's current entry is this exact object, or
            // shares its non-empty id, and playback is running. For example, a different instance
            // with the same id is still selected.
            ArticleBean articleAt = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            boolean isSameObject = articleAt == mData;
            boolean isSameID = articleAt != null && mData != null && TextUtils.equals(articleAt.getId(), mData.getId()) && !TextUtils.isEmpty(articleAt.getId());
            boolean isPlaying = AudioPlaybackManager.getInstance().isPlaying();
            ivAudio.setSelected((isSameObject || isSameID) && isPlaying);
        }
        if (mData.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.zjnews_video_small_play_button);
        }

    }

    @Override
    public void bindContent() {
        float size = FontSettings.getInstance().getFontSize();
        // A font size of 0 keeps the layout's text sizes; otherwise it multiplies the base pixel
        // sizes.
        if (size != 0){
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * size);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_XS * size);
        }
    }
}
