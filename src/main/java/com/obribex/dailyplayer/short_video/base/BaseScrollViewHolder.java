/*
 * Abstract base for scrolling video item views. A subclass gets its SimpleExoPlayer through
 * setPlayer and implements the hooks for loading, play state, progress, likes, subscription and
 * item identity. The protected helpers turn like and comment counts into display text, and they
 * show a placeholder word when a count is zero or empty.
 */
package com.obribex.dailyplayer.short_video.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;
import cn.torvavel.news.biz.core.utils.NumberFontHelper;

import com.obribex.dailyplayer.ui.widget.ZanTextView;
import com.obribex.dailyplayer.utils.NumericUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

public abstract class BaseScrollViewHolder extends RelativeLayout {

    /**
     * Null until setPlayer is called. Subclasses read it directly.
     */
    protected SimpleExoPlayer player;

    public BaseScrollViewHolder(Context context) {
        super(context);
    }

    /**
     * 递增数字方法
     */
    protected String getNextCount(TextView tv) {
        // Returns the shown count plus one. The placeholder "赞" becomes "1", and "41" becomes "42"
        // when NumericUtils accepts it as numeric. Any other text comes back unchanged, as does a
        // number that overflows Integer, such as "99999999999", through the catch.
        String tvCount = tv.getText().toString();
        String s = tvCount;
        if ("赞".equals(tvCount)) {
            s = "1";
        } else if (NumericUtils.isNumeric(tvCount)) {
            try {
                s = Integer.valueOf(tvCount) + 1 + "";
            } catch (Exception e) {
                return tvCount;
            }
        }
        return s;
    }


    protected void setCommentText(TextView tv, String s) {
        tv.setText(s);
        // Checks the text the view actually holds after setText, so "0", an empty string and null
        // all fall back to the word "评论" before digits are highlighted.
        if ("0".equals(tv.getText().toString()) || TextUtils.isEmpty(tv.getText().toString())) {
            tv.setText("评论");
        }
        NumberFontHelper.highlightDigits(tv);
    }

    protected void setZanText(ZanTextView tv, String s) {
        tv.setText(s);
        if ("0".equals(tv.getText().toString()) || TextUtils.isEmpty(tv.getText().toString())) {
            // A zero or empty count keeps its text but gets "赞" as the hint shown in its place.
            tv.setHintTexts("赞");
        }
        NumberFontHelper.highlightDigits(tv);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public abstract void initViews();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void setPlayState(int playbackState);

    public abstract void onPlayComplete();

    public abstract void updateProgress(long currentPosition, long duration, long bufferedPosition);


    public abstract ZanView getZanView();

    public abstract void releaseView();

    public abstract void setLikeStatus(boolean success, String comment);

    public abstract void setSubscribed(boolean operate);

    /**
     * A no-op by default, unlike the abstract hooks, so subclasses without a follow button need
     * not override it.
     */
    public void setFollowStatus(int status) {
    }

    public abstract String getArticleId();

    public abstract boolean isZanEnabled();

    public abstract long getColumnId();

    public abstract String getAccountId();

    public abstract void resetState();
}
