/*
 * Renders one row with a title, three thumbnails, an info line, an optional tag icon and an audio
 * icon. bindData loads each thumbnail with its own request options, then binds title and info
 * through BaseLayoutHolder helpers. It sets the audio icon from the shared AudioPlayerManager
 * state and shows a play tag for video articles. setAudioSelected and getAudioView expose the icon
 * for later updates.
 */
package com.selrovel.daily.news.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlayerManager;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;

/**
 * @Despacription 三图
 */
public class NewsMultiImageHolder extends BaseLayoutHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;

    @BindView(R.id.iv_3)
    ImageView mIv3;

    @BindView(R.id.tv_other)
    TextView mTvOther;

    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;

    public NewsMultiImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_multi_picture);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        if (article == null) {
            return;
        }
        // 加载图片
        ImageLoader.with(mIv1).load(article.urlByIndex(0)).apply(new RequestOptions().m()
                .f(R.mipmap.news_place_holder_zhe_small)
                .h(R.mipmap.news_place_holder_zhe_small).m()).into(mIv1);
        // Each image builds a fresh RequestOptions chain, and news_place_holder_zhe_small is
        // passed to two of its calls; indexes 0, 1 and 2 of the article's URLs map to mIv1, mIv2
        // and mIv3.
        ImageLoader.with(mIv2).load(article.urlByIndex(1)).apply(new RequestOptions().m()
                .f(R.mipmap.news_place_holder_zhe_small)
                .h(R.mipmap.news_place_holder_zhe_small).m()).into(mIv2);
        ImageLoader.with(mIv3).load(article.urlByIndex(2)).apply(new RequestOptions().m()
                .f(R.mipmap.news_place_holder_zhe_small)
                .h(R.mipmap.news_place_holder_zhe_small).m()).into(mIv3);
        // 绑定文本
        mIvTag.setVisibility(View.GONE);
        // The tag is reset to GONE just before this call, so the video check below only applies
        // when bindTitle leaves it hidden.
        bindTitle(mTvTitle, mIvTag);
        bindOther(mTvOther);
        // An info line that is empty after trimming whitespace hides the view.
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
        // Matches the player's current article to this row by reference or by a nonzero equal id,
        // and selects the icon only while playing.
        if (hasAudio()) {
            ArticleBean audioArticle = AudioPlayerManager.getInstance().getArticle(AudioPlayerManager.getInstance().getCurrentAudio());
            boolean isSameArticle = audioArticle == article;
            boolean isSameArticleId = audioArticle != null && article != null && audioArticle.getId() == article.getId() && audioArticle.getId() != 0;
            boolean isAudioPlaying = AudioPlayerManager.getInstance().isPlaying();
            ivAudio.setSelected((isSameArticle || isSameArticleId) && isAudioPlaying);
        }

        // attach_video equal to 1 shows the play tag over a translucent dark background unless
        // title binding already showed the tag.
        if (article.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            mIvTag.setBackgroundColor(mIvTag.getResources().getColor(R.color._7f000000));
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
        }
    }

    @Override
    public void setAudioSelected(boolean isSelected) {
        // The check covers calls after unbind has set ivAudio to null.
        if (ivAudio != null) {
            ivAudio.setSelected(isSelected);
        }
    }

    @Override
    public ImageView getAudioView() {
        return ivAudio;
    }

}
