/*
 * Builds one spanned title from an optional tag, a title and a suffix, and draws the tag inside a
 * stroked frame through the inner ReplacementSpan. The tag length limit, the frame paddings and
 * the front-tag switch are read only when the text is built, so configure and setUseCommonFrontTag
 * must come before setTagAndTitle. Taps on the view go to the listener's onMoreClick, gated by the
 * showMore flag stored by the last setTagAndTitle call.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.selrovel.daily.list.callback.FloorHeaderActionListener;

/**
 * A title led by a framed tag (at most maxTagLength characters); tapping the title calls
 * onMoreClick when more content is shown.
 */
public class CommonControlLengthTextView extends AppCompatTextView {

    private FloorHeaderActionListener titleCallBack;
    /**
     * Starts at Integer.MAX_VALUE, so a tag is never cut until configure sets a limit.
     */
    private int maxTagLength = Integer.MAX_VALUE;
    private int tagPaddingH;
    private int tagPaddingV;
    private boolean useCommonFrontTag;
    private boolean showMore;

    public CommonControlLengthTextView(Context context) {
        this(context, null);
    }

    public CommonControlLengthTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showMore is whatever the latest setTagAndTitle call passed, so a title rebound
                // without more content stops forwarding taps.
                if (showMore && titleCallBack != null) titleCallBack.onMoreClick(v);
            }
        });
    }

    public void configure(int maxTagLength, int tagPaddingH, int tagPaddingV) {
        this.maxTagLength = maxTagLength;
        this.tagPaddingH = tagPaddingH;
        this.tagPaddingV = tagPaddingV;
    }

    public void setUseCommonFrontTag(boolean useCommonFrontTag) {
        this.useCommonFrontTag = useCommonFrontTag;
    }

    public void setTitleCallBack(FloorHeaderActionListener callBack) {
        this.titleCallBack = callBack;
    }

    public void bindTitle(String tag, String title, String suffix, boolean showMore, boolean showShare) {
        setTagAndTitle(tag, title, suffix, showMore, showShare);
    }

    public void setTagAndTitle(String tag, String title, String suffix, boolean showMore, boolean showShare) {
        this.showMore = showMore;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            // A tag longer than the limit keeps only its first maxTagLength characters; with a
            // limit of 4, a six-letter tag keeps its first four.
            String shown = tag.length() > maxTagLength ? tag.substring(0, maxTagLength) : tag;
            text.append(shown);
            // The frame is used when the common front tag is on or a horizontal padding exists.
            // The space appended next lies outside the span, so it is never framed.
            if (useCommonFrontTag || tagPaddingH > 0) {
                text.setSpan(new FrameSpan(), 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(' ');
        }
        if (!TextUtils.isEmpty(title)) text.append(title);
        if (!TextUtils.isEmpty(suffix)) text.append(suffix);
        setText(text);
    }

    private class FrameSpan extends ReplacementSpan {

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Reserves the text width plus padding on both sides; a tag 40 px wide with
            // tagPaddingH 6 takes 52 px, the same width draw uses for the frame.
            return (int) paint.measureText(text, start, end) + tagPaddingH * 2;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float width = paint.measureText(text, start, end) + tagPaddingH * 2;
            // The paint is shared with the rest of the line, so its style is saved, switched to
            // STROKE for the frame and restored before the text is drawn.
            Paint.Style style = paint.getStyle();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(new RectF(x, top + tagPaddingV, x + width, bottom - tagPaddingV), paint);
            paint.setStyle(style);
            canvas.drawText(text, start, end, x + tagPaddingH, y, paint);
        }
    }
}
