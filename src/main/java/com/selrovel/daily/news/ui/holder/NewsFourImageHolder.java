/*
 * Renders one list row with a title, four thumbnails, an info line, an optional tag icon and an
 * audio icon. The constructor inflates the four-picture layout and binds the annotated fields.
 * bindData then fills those views from the article held by BaseLayoutHolder. It reads the shared
 * AudioPlayerManager singleton to decide whether the audio icon starts selected. Afterwards that
 * state can be changed through setAudioSelected, or the icon reached through getAudioView.
 */
package com.selrovel.daily.news.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlayerManager;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.daily.news.R;

/**
 * @Despacription 四图
 */
public class NewsFourImageHolder extends BaseLayoutHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.iv_2)
    ImageView mIv2;

    @BindView(R.id.iv_3)
    ImageView mIv3;
    @BindView(R.id.iv_4)
    ImageView mIv4;

    @BindView(R.id.tv_other)
    TextView mTvOther;

    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;

    public NewsFourImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_four_picture);
        // Must follow super so that itemView exists; every @BindView field stays null until this
        // call returns.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        // Without an article nothing is touched, so a recycled row keeps the images and text of
        // its previous bind.
        if (article == null) {
            return;
        }
        // 加载图片
        ImageLoader.with(mIv1).load(article.urlByIndex(0)).apply(ImageOptions.smallImageOptions()).into(mIv1);
        ImageLoader.with(mIv2).load(article.urlByIndex(1)).apply(ImageOptions.smallImageOptions()).into(mIv2);
        ImageLoader.with(mIv3).load(article.urlByIndex(2)).apply(ImageOptions.smallImageOptions()).into(mIv3);
        ImageLoader.with(mIv4).load(article.urlByIndex(3)).apply(ImageOptions.smallImageOptions()).into(mIv4);
        // 绑定文本
        mIvTag.setVisibility(View.GONE);
        // bindTitle receives the tag view, and the video check at the end only draws the play tag
        // if the tag is still GONE after this call.
        bindTitle(mTvTitle, mIvTag);
        bindOther(mTvOther);
        // Whitespace-only text counts as empty, so an info line of spaces from bindOther hides the
        // view.
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        // 音频处理
        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
        // Selected only while the player is playing the current article and that article is this
        // one. It matches either as the same object or by an equal nonzero id. Example: ids 42 and
        // 42 while playing selects the icon, but two distinct objects with id 0 never match.
        if (hasAudio()) {
            ArticleBean audioArticle = AudioPlayerManager.getInstance().getArticle(AudioPlayerManager.getInstance().getCurrentAudio());
            boolean isSameArticle = audioArticle == article;
            boolean isSameArticleId = audioArticle != null && article != null && audioArticle.getId() == article.getId() && audioArticle.getId() != 0;
            boolean isAudioPlaying = AudioPlayerManager.getInstance().isPlaying();
            ivAudio.setSelected((isSameArticle || isSameArticleId) && isAudioPlaying);
        }
        // A video article (attach_video equal to 1) gets the play tag on a translucent dark
        // background, unless title binding already showed the tag.
        if (article.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            mIvTag.setBackgroundColor(mIvTag.getResources().getColor(R.color._7f000000));
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
        }
    }

    @Override
    public void setAudioSelected(boolean isSelected) {
        // The guard covers calls made after unbind has set ivAudio to null.
        if (ivAudio != null) {
            ivAudio.setSelected(isSelected);
        }
    }

    @Override
    public ImageView getAudioView() {
        return ivAudio;
    }
}
