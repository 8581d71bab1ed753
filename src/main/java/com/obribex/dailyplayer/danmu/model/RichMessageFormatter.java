/*
 * Turns a list of rich-message pieces into one coloured SpannableStringBuilder. An optional live
 * prefix comes first in a yellow colour resource. Each piece's text is then appended in order,
 * each with its own foreground colour span.
 */
package com.obribex.dailyplayer.danmu.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.obribex.dailyplayer.R;

import java.util.ArrayList;

public class RichMessageFormatter {

    /**
     * richMessages must not be null. Every piece that is not a gift must have non-null text,
     * because its length is read to place the span. The result holds only text, with no image
     * spans.
     */
    public static SpannableStringBuilder buildMessage(Context context, ArrayList<RichMessage> richMessages, int dp, boolean live) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (live) {
            String liveMessage = "直播消息：";
            builder.append(liveMessage);
            int liveTextColor = ContextCompat.getColor(context, R.color.live_yellow);
            // Exclusive-exclusive bounds keep text appended after the prefix from taking on its
            // colour.
            builder.setSpan(new ForegroundColorSpan(liveTextColor), 0, liveMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (RichMessage richMessage : richMessages) {
            // The length is taken before appending, so the span covers only the new text. After
            // the 5-character prefix, a piece "hi" gets a span from 5 to 7.
            int length = builder.length();
            if ("text".equals(richMessage.getType())) {
                String text = richMessage.getText();
                builder.append(text);
                String color = richMessage.getColor();
                // Colours are stored without '#', so "FF0000" becomes "#FF0000", and null or empty
                // means white. A string Color.parseColor cannot read throws
                // IllegalArgumentException.
                if (TextUtils.isEmpty(color)) color = "FFFFFF";
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#" + color)), length, length + text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("icon_gift".equals(richMessage.getType())) {
                // Gift icons are skipped.
            } else {
                // Every type other than "text" and "icon_gift" uses the light_green colour
                // resource and ignores its own colour.
                String text = richMessage.getText();
                builder.append(text);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_green)), length, length + text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }
}
