/*
 * Renders one row with the title above a single large picture, plus an info line and an audio icon
 * in a bottom bar. bindData loads the picture and binds title and info through BaseLayoutHolder
 * helpers. It then sets the visibility of the title, the audio icon and the bottom bar, in that
 * order. Last, it picks the row padding from the audio icon's visibility. The icon's selected
 * state comes from the shared AudioPlayerManager singleton and can be changed later through
 * setAudioSelected.
 */
package com.selrovel.daily.news.ui.holder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlayerManager;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.news.R;

/*自定义 上文下图*/
public class NewsLargeImageTextUpHolder extends BaseLayoutHolder {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.tv_picture)
    TextView mTvPicture;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_other)
    TextView mTvOther;

    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;

    public NewsLargeImageTextUpHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_text_up_large_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        if (article == null) {
            return;
        }
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0)).apply(ImageOptions.largeImageOptions()).into(mIvPicture);
        //上下大图 不需要显示图片数量
        mTvPicture.setVisibility(View.GONE);
        // Title visibility is decided below from list_title alone, so an empty list_title hides
        // the title whatever bindTitle put in it.
        bindTitle(mTvTitle, mIvTag);
        bindOther(mTvOther);

        if (TextUtils.isEmpty(article.getList_title())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }

        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
        // Selected only while playing and when the player's article is this one, either by
        // reference or by an equal id that is not 0.
        if (hasAudio()) {
            ArticleBean audioArticle = AudioPlayerManager.getInstance().getArticle(AudioPlayerManager.getInstance().getCurrentAudio());
            boolean isSameArticle = audioArticle == article;
            boolean isSameArticleId = audioArticle != null && article != null && audioArticle.getId() == article.getId() && audioArticle.getId() != 0;
            boolean isAudioPlaying = AudioPlayerManager.getInstance().isPlaying();
            ivAudio.setSelected((isSameArticle || isSameArticleId) && isAudioPlaying);
        }
        //控制底部布局的显示与隐藏
        if (TextUtils.isEmpty(mTvOther.getText().toString().trim()) && ivAudio.getVisibility() != View.VISIBLE) {
            // The bar collapses only when the trimmed info text is empty and the audio icon is not
            // visible. This has to come after the audio block, because it reads ivAudio's
            // visibility.
            rlOther.setVisibility(View.GONE);
        } else {
            rlOther.setVisibility(View.VISIBLE);
        }

        //不消费触摸事件
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each bind installs a new listener that replaces the previous one; returning
                // false lets click handling on itemView proceed.
                return false;
            }
        });


        // Both values are 12dp converted to pixels by UiUtils.dip2px.
        int paddingTop = UiUtils.dip2px(12.0F);
        int paddingBottom = UiUtils.dip2px(12.0F);

        // With the audio icon shown, the bottom padding shrinks from 12dp to 7dp while the top
        // stays 12dp. Because padding is set on every bind, recycled rows get reset.
        if (ivAudio.getVisibility() == View.VISIBLE) {
            itemView.setPadding(0, paddingTop, 0, UiUtils.dip2px(7.0F));
        } else {
            itemView.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }

    @Override
    public void setAudioSelected(boolean isSelected) {
        // Guards against calls after unbind has cleared ivAudio.
        if (ivAudio != null) {
            ivAudio.setSelected(isSelected);
        }
    }

    @Override
    public ImageView getAudioView() {
        return ivAudio;
    }
}
