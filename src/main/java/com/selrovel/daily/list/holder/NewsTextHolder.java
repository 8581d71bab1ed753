/*
 * A text-only list item for an article, showing a title, a meta line and, for audio articles, a
 * play icon whose selected state follows the shared AudioPlaybackManager. bindView runs the parent
 * binding, then applies the font scale and binds the title and meta text through inherited
 * helpers. It then hides an empty meta line and compares the bound article with the one at the
 * player's current index. When forceTitle is set, the title view stays visible after every
 * inherited title binding.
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
import cn.torvavel.news.biz.core.widget.TextSizeHelper;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class NewsTextHolder extends SuperAudioHolder {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_audio)
    ImageView ivAudio;
    /**
     * Set once in the constructor. When true, the title is made visible after the parent's title
     * binding, overriding the visibility the parent chose.
     */
    boolean forceTitle = false;

    public NewsTextHolder(ViewGroup parent, boolean forceTitle) {
        super(parent, R.layout.module_news_item_news_text);
        ButterKnife.bind(this, itemView);
        this.forceTitle = forceTitle;
    }

    @Override
    public void bindTitle(TextView titleView) {
        super.bindTitle(titleView);
        if (forceTitle) {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindTagAndTitle(TextView titleView, @Nullable ImageView tag) {
        super.bindTagAndTitle(titleView, tag);
        if (forceTitle) {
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
        if (mData == null) return;

        bindContent();

        bindTagAndTitle(mTvTitle, null);

        bindMetaLine(mTvOther);

        // The meta line is hidden when its text is blank after trimming, so a line holding only
        // spaces counts as empty.
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);

        if (hasAudio()) {
            ArticleBean article = AudioPlaybackManager.getInstance().getArticleAt(
                    AudioPlaybackManager.getInstance().getCurrentIndex());
            // The same instance counts as a match; failing that, equal non-empty ids do, so a
            // separately loaded copy of the playing article still shows as selected. Two articles
            // with empty ids never match.
            boolean match = article == mData;
            if (!match && article != null && mData != null
                    && TextUtils.equals(article.getId(), mData.getId()) && !TextUtils.isEmpty(article.getId())) {
                match = true;
            }
            boolean playing = AudioPlaybackManager.getInstance().isPlaying();
            ivAudio.setSelected(match && playing);
        }
    }

    @Override
    public void bindContent() {
        // 字号缩放
        float scaleFont = FontSettings.getInstance().getFontSize();
        // A font scale of exactly 0 leaves the layout's sizes untouched. Otherwise sizes are set
        // in pixels from the base sizes, for example a scale of 1.5 gives the title 1.5 times
        // TEXT_SIZE_L.
        if (scaleFont != 0.0F) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFont * TextSizeHelper.TEXT_SIZE_L);
            mTvOther.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFont * TextSizeHelper.TEXT_SIZE_XS);
        }
    }
}
