/*
 * Binds a news item into a three-picture list row with title, meta text, tag icon and audio
 * button, on top of the audio holder base. The constructor stores which picture list to use, then
 * binds the annotated views. bindView scales fonts, loads up to three pictures, fills title and
 * meta text through base helpers, syncs the audio icon with the shared playback manager, and last
 * shows a video badge in the tag slot when no other tag took it.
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
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

import java.util.List;

/**
 * Description :3图布局holder
 */
public class NewsMultiImageHolder extends SuperAudioHolder {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_1)
    ImageView mIv1;
    @BindView(R2.id.iv_2)
    ImageView mIv2;
    @BindView(R2.id.iv_3)
    ImageView mIv3;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.iv_audio)
    ImageView ivAudio;

    /**
     * Set at construction; true also forces the title visible in both title-binding overrides.
     */
    boolean useWebSubjectPics = false;


    public NewsMultiImageHolder(ViewGroup parent, boolean useWebSubjectPics) {
        super(parent, R.layout.module_news_item_news_multi_picture);
        this.useWebSubjectPics = useWebSubjectPics;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindTitle(TextView tvTitle) {
        // When web subject pictures are used, whatever visibility the base method left on the
        // title becomes VISIBLE; with the flag false the base result stands.
        super.bindTitle(tvTitle);
        if (useWebSubjectPics)
            mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindTagAndTitle(TextView tvTitle, @Nullable ImageView imageView) {
        super.bindTagAndTitle(tvTitle, imageView);
        if (useWebSubjectPics)
            mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public ImageView getPlayIcon() {
        return ivAudio;
    }

    @Override
    public void setPlayState(boolean isPlaying) {
        if (ivAudio!=null)ivAudio.setSelected(isPlaying);
    }

    /**
     * Returns an empty string for a null list or an index past the end, so a list of two URLs
     * gives "" for index 2; the index must not be negative.
     */
    public String getPicUrl(List<String>list,int index){
        if(list==null){
            return "";
        }
        if(index>=list.size()){
            return "";
        }
        return list.get(index);
    }

    @Override
    public void bindView() {
        bindContent();
        if (mData == null) return;
        List<String> urls = useWebSubjectPics?mData.getWeb_subject_list_pics():mData.getList_pics();
        // One context check guards all three loads, as the three image views share the row's
        // context; each load uses the same placeholder and error image.
        if(!GlideLoadUtilKt.isGlideContextInvalid(mIv1.getContext())) {
            ImageLoader.with(mIv1)
                    .load(getPicUrl(urls,0))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.news_place_holder_zhe_small).error(R.mipmap.news_place_holder_zhe_small).centerCrop())
                    .into(mIv1);
            ImageLoader.with(mIv2)
                    .load(getPicUrl(urls,1))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.news_place_holder_zhe_small).error(R.mipmap.news_place_holder_zhe_small).centerCrop())
                    .into(mIv2);
            ImageLoader.with(mIv3)
                    .load(getPicUrl(urls,2))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.news_place_holder_zhe_small).error(R.mipmap.news_place_holder_zhe_small).centerCrop())
                    .into(mIv3);
        }
        // The tag is hidden before bindTagAndTitle so that, if it is still hidden afterwards, no
        // tag was shown and the video badge below may take its place.
        mIvTag.setVisibility(View.GONE);
        bindTagAndTitle(mTvTitle,mIvTag);
        bindMetaLine(mTvOther);
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        ivAudio.setVisibility(hasAudio()? View.VISIBLE : View.GONE);
        if (hasAudio()){
            ArticleBean playingBean = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            boolean sameObject = playingBean == mData;
            boolean sameId = playingBean != null && mData != null &&  TextUtils.equals(playingBean.getId(), mData.getId()) &&
                    !TextUtils.isEmpty(playingBean.getId());
            boolean isPlaying = AudioPlaybackManager.getInstance().isPlaying();
            ivAudio.setSelected((sameObject || sameId) && isPlaying);
        }
        // attach_video 1 shows the small play badge only when the tag slot is still empty, so a
        // tag set by the base keeps priority.
        if (mData.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.zjnews_video_small_play_button);
        }
    }

    @Override
    public void bindContent() {
        float currentScale = FontSettings.getInstance().getFontSize();
        // A zero scale keeps the current sizes; other values set pixel sizes as scale times the
        // base size constants.
        if (currentScale!=0){
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.TEXT_SIZE_L * currentScale);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX,TextSizeHelper.TEXT_SIZE_XS * currentScale);
        }
    }
}
