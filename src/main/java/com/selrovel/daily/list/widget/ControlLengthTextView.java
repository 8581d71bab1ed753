/*
 * Shows one ellipsized line made of an ArticleBean's list tag and list title, with the tag as a
 * ClickableSpan. A tap on the tag calls onBackClick and a tap elsewhere calls onMoreClick; the
 * spanClicked flag links the two handlers so one tap does not fire both.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.daily.list.callback.FloorHeaderActionListener;

/**
 * The title row of a recommend widget: its tag (tap: onBackClick) and its title (tap: onMoreClick).
 */
public class ControlLengthTextView extends AppCompatTextView {

    private FloorHeaderActionListener titleCallBack;

    /**
     * Set by the tag span and cleared by the view click that follows the same tap, which it
     * swallows.
     */
    private boolean spanClicked;

    public ControlLengthTextView(Context context) {
        this(context, null);
    }

    public ControlLengthTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spanClicked) {
                    spanClicked = false;
                    return;
                }
                if (titleCallBack != null) titleCallBack.onMoreClick(v);
            }
        });
    }

    public void setTitleCallBack(FloorHeaderActionListener callBack) {
        this.titleCallBack = callBack;
    }

    public void setData(ArticleBean bean) {
        // A null bean clears the text rather than keeping the previous title.
        if (bean == null) {
            setText("");
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String tag = bean.getList_tag();
        if (!TextUtils.isEmpty(tag)) {
            // The span covers only the tag's characters, not the space after it, so a tap on the
            // space counts as a title tap.
            text.append(tag).append(' ');
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    spanClicked = true;
                    if (titleCallBack != null) titleCallBack.onBackClick(widget);
                }
            }, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; it is set only when
            // a tag is present.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(bean.getList_title())) text.append(bean.getList_title());
        setText(text);
    }
}
