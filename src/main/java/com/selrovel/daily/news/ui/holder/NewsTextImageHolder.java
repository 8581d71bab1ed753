/*
 * Binds an article into a list row with a title, an info line and a picture on the right, plus an
 * optional audio icon and video tag. bindData sets the audio icon's visibility and its selected
 * state from the shared AudioPlayerManager. It then loads the first image, caps the title at two
 * or three lines, and lets the base class fill the title, tag and info text. For non-compact rows,
 * adjustTitleLayout places the info row either under a long title or level with the picture's
 * bottom. Until the title has been laid out, it retries through a posted runnable.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.audio.AudioPlayerManager;
import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.utils.FragmentUtils;

/**
 * @description 纯文字 + 右侧图片
 */
public class NewsTextImageHolder extends BaseLayoutHolder {

    /**
     * True when the parent's fragment is one FragmentUtils reports as the home fragment; worked
     * out once at construction and not updated afterwards.
     */
    private boolean inHomeFragment;

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.iv_tag)
    ImageView mIvTag;
    @BindView(R.id.ratio_container)
    RatioRelativeLayout ratioContainer;
    @BindView(R.id.rl_other)
    RelativeLayout mRlOther;

    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    /**
     * Set only by the two-argument constructor; when true the title gets two lines and
     * adjustTitleLayout is skipped in bindData.
     */
    private boolean compactTitle;

    /**
     * Held in a field so the very same instance can be removed before being reposted, keeping at
     * most one pending relayout on the title view.
     */
    private Runnable relayoutTask = new Runnable() {
        @Override
        public void run() {
            adjustTitleLayout();
        }
    };

    /**
     * ButterKnife.bind needs itemView, which exists only after the super call has built the row
     * from the layout.
     */
    public NewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        inHomeFragment = checkHomeFragment(parent);
    }

    public NewsTextImageHolder(ViewGroup parent, boolean compactTitle) {
        super(parent, R.layout.module_news_item_news_general);
        ButterKnife.bind(this, itemView);
        this.compactTitle = compactTitle;
        inHomeFragment = checkHomeFragment(parent);
    }

    @Override
    public void bindData() {
        // Without an article the row keeps whatever it showed before.
        if (article == null) return;
        //音频播放
        ivAudio.setVisibility(isAudioArticle() ? View.VISIBLE : View.GONE);
        if (isAudioArticle()) {
            // Fetches the article at the player's current index to learn whether this row is the
            // one playing.
            ArticleBean article = AudioPlayerManager.getInstance().getArticle(AudioPlayerManager.getInstance().getCurrentIndex());
            boolean isSamePlayer = article == this.article;
            //同一个id但引用不同的情况也表示同一个音频
            boolean isSameId = article != null && this.article != null && article.getId() == this.article.getId() && article.getId() != 0;
            boolean isPlaying = AudioPlayerManager.getInstance().isPlaying();
            // Selected only while the matching track is playing; a paused or different track
            // leaves it unselected.
            ivAudio.setSelected((isSamePlayer || isSameId) && isPlaying);
        }
        ImageLoader.with(mIvPicture).load(article.urlByIndex(0))
                .apply(new com.bumptech.glide.request.f().m().f(R.mipmap.news_place_holder_zhe_small).h(R.mipmap.news_place_holder_zhe_small).m())
                .into(mIvPicture);

        if (compactTitle) {
            mTvTitle.setMaxLines(2); //标题多行显示
        } else {
            mTvTitle.setMaxLines(3); //标题多行显示
        }
        // Reset first so the check below sees only what bindTitleWithTag set during this bind, not
        // a tag left over from a recycled row.
        mIvTag.setVisibility(View.GONE);
        bindTitleWithTag(mTvTitle, mIvTag);
        bindOtherInfo(mTvOther);

        // The video play tag fills the tag slot only when attach_video is 1 and bindTitleWithTag
        // left the slot empty.
        if (article.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            //绘制视频标识
            mIvTag.setBackgroundColor(mIvTag.getResources().getColor(R.color._7f000000));
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
        }
        // Compact rows skip the relayout, so mRlOther keeps the rules it already has.
        if (!compactTitle) {
            adjustTitleLayout();
        }

    }

    //检查是否首页fragment
    private boolean checkHomeFragment(View parent) {
        Fragment fragment = BaseFragment.findFragment(parent);
        if (fragment == null) return false;
        return FragmentUtils.isHomeFragment(fragment);
    }

    //根据标题行数以及右下状态调整信息栏位置
    private void adjustTitleLayout() {
        // A line count of 0 means the title has no layout yet, for example right after setText.
        // Any earlier retry is cancelled and a new check is posted 30 ms later instead of judging
        // a missing layout.
        int lineCount = mTvTitle.getLineCount();
        if (lineCount == 0) {
            mTvTitle.removeCallbacks(relayoutTask);
            mTvTitle.postDelayed(relayoutTask, 30);
            return;
        }
        // Three or more lines leave no room beside the picture. So if the info text is non-empty
        // or the audio icon shows, the info row moves below the title with a 10dp gap; otherwise
        // it aligns to rl_pic's bottom with no margin. Both branches set and clear both rules, so
        // a recycled row's earlier placement is always overwritten. Example: 3 lines, empty info
        // text, visible audio icon → placed below.
        if (lineCount >= 3 && (!TextUtils.isEmpty(mTvOther.getText()) || ivAudio.getVisibility() == View.VISIBLE)) {
            RelativeLayout.LayoutParams rlt = (RelativeLayout.LayoutParams) mRlOther.getLayoutParams();
            rlt.removeRule(RelativeLayout.ALIGN_BOTTOM);
            rlt.addRule(RelativeLayout.BELOW, R.id.tv_title);
            rlt.topMargin = DensityUtils.dp2px(10);
            mRlOther.setLayoutParams(rlt);
        } else {
            RelativeLayout.LayoutParams rlt = (RelativeLayout.LayoutParams) mRlOther.getLayoutParams();
            rlt.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_pic);
            rlt.removeRule(RelativeLayout.BELOW);
            rlt.topMargin = DensityUtils.dp2px(0);
            mRlOther.setLayoutParams(rlt);
        }
    }

    @Override
    public void setAudioSelected(boolean selected) {
        // ivAudio is null after the view binding's unbind, so the call is ignored then.
        if (ivAudio != null) {
            ivAudio.setSelected(selected);
        }
    }

    @Override
    public ImageView getAudioView() {
        return ivAudio;
    }
}
