/*
 * Binds a text-only news list item: the title, a secondary line that is hidden when blank, and an
 * audio icon shown only when the item has audio. The icon's selected state mirrors playback, read
 * from the shared AudioPlayManager at bind time and set later through setPlaying.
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

import com.obribex.dailyplayer.audio.AudioPlayManager;
import com.selrovel.daily.news.R;

public class NewsTextHolder extends BaseLayoutHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;

    public NewsTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_text);
        // The @BindView fields stay null until this bind runs against the inflated itemView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        if (newsBean == null) {
            return;
        }
        bindText(mTvTitle, null);
        bindOther(mTvOther);
        // Because the text is trimmed, a line of only spaces also counts as empty and is hidden.
        mTvOther.setVisibility(TextUtils.isEmpty(mTvOther.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        ivAudio.setVisibility(hasAudio() ? View.VISIBLE : View.GONE);
        if (hasAudio()) {
            // Mark the audio icon as selected when this item is the one currently playing
            ArticleBean articleBean = AudioPlayManager.getInstance().getArticle(AudioPlayManager.getInstance().getCurrentKey());
            // The item matches the current article if it is the same object or has the same
            // nonzero id, so a reloaded copy still matches. An id of 0 never matches by id.
            boolean playEqualData = (articleBean == newsBean);
            boolean equalId = false;
            if (articleBean != null && newsBean != null) {
                equalId = articleBean.getId() == newsBean.getId() && articleBean.getId() != 0;
            }
            boolean isPlaying = AudioPlayManager.getInstance().isPlaying();
            // The icon is selected only while audio is playing, so a paused current article shows
            // unselected.
            ivAudio.setSelected((playEqualData || equalId) && isPlaying);
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (ivAudio != null) {
            ivAudio.setSelected(isPlaying);
        }
    }

    @Override
    public ImageView getIvAudio() {
        return ivAudio;
    }
}
