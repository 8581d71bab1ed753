/*
 * Static helpers for text, dates, hosts, division and a view animation. linkifyUrls rebuilds
 * HTML-derived text so that links open through Nav via LinkSpan instead of URLSpan. rewriteApiHost
 * maps the configured API host onto its matching web host. animateHide chains a shrink-out
 * animation with a bounce-back through HideAnimatorListener.
 */
package cn.torvavel.news.biz.core.utils;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Describe :常用的工具方法集合
 *
 */
public class CommonUtils {

    /**
     * html中的 url 替换为应用内跳转
     *
     * @param htmlFromNetWork 网络拉取
     * @return 处理后的文件
     */
    public static Spanned linkifyUrls(Spanned htmlFromNetWork) {
        // Null or empty input is returned unchanged.
        if (htmlFromNetWork != null && htmlFromNetWork.length() > 0) {
            // The copy drops only trailing whitespace, so span offsets read below from the
            // original text still line up with it.
            int textEnd = htmlFromNetWork.length();
            while (textEnd > 0 && htmlFromNetWork.charAt(textEnd - 1) <= ' ') {
                textEnd--;
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(htmlFromNetWork.subSequence(0, textEnd));
            // The builder copy carries the same span objects, so removeSpan finds each copied
            // URLSpan by identity, and only a LinkSpan is left over that range.
            URLSpan[] urls = htmlFromNetWork.getSpans(0, htmlFromNetWork.length(), URLSpan.class);
            if (urls != null && urls.length > 0) {
                for (URLSpan span : urls) {
                    int start = htmlFromNetWork.getSpanStart(span);
                    int end = htmlFromNetWork.getSpanEnd(span);
                    stringBuilder.removeSpan(span);
                    stringBuilder.setSpan(new LinkSpan(span.getURL()), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return stringBuilder;
        } else {
            return htmlFromNetWork;
        }
    }

    /**
     * The year is left out for dates in the current year, for example "03月05日", and included
     * otherwise, for example "2019年03月05日". Default locale and time zone are used.
     */
    public static String formatDate(long time) {
        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat(thisYear == calendar.get(Calendar.YEAR) ? "MM月dd日" : "yyyy年MM月dd日");
        return sdf.format(calendar.getTime());
    }

    /**
     * 24-hour clock in the default time zone; 13:05 becomes "13:05".
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }


    /**
     * Sends a tap on the link to the in-app router with the stored URL, replacing the browser
     * action of URLSpan.
     */
    static class LinkSpan extends ClickableSpan {
        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {

            // 复文本router跳转
            Nav.fromContext(widget.getContext()).toUrl(url);
        }
    }

    /**
     * A name of "Tech" with no id gives "channel:Tech:". A null intent or an empty channel_name
     * gives "".
     */
    public static String buildChannelTag(Intent intent) {
        if (intent != null) {
            String channelName = intent.getStringExtra("channel_name");
            if (!TextUtils.isEmpty(channelName)) {
                String channelId = intent.getStringExtra("channel_id");
                return String.format("channel:%s:%s", channelName, TextUtils.isEmpty(channelId) ? "" : channelId);
            }
        }
        return "";
    }

    /**
     * 根据当前接口域名替换url的域名
     */
    public static String rewriteApiHost(String url) {
        String host = SettingManager.getInstance().getHost();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Hosts not listed here leave the URL as it was, apart from being rebuilt through Uri.
        switch (host) {
            case "api.newsapp.example":
                builder.authority("www.newsapp.example");
                break;
            case "api-prev.newsapp.example":
                builder.authority("prev.newsapp.example");
                break;
            case "api-beta.newsapp.example":
                builder.authority("beta.newsapp.example");
                break;
        }
        return builder.build().toString();
    }

    /**
     * 除数，被除数相除取4舍5入
     *
     * @param scale 结果保留位数
     */
    public static float divideToFloat(int num_1, int num_2, int scale) {
        // Rounds half up at scale digits: 1/3 with scale 2 gives 0.33, and 2/3 gives 0.67. A
        // divisor of 0 makes divide throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // The String constructor keeps the integers exact before dividing.
        BigDecimal b1 = new BigDecimal(Integer.toString(num_1));
        BigDecimal b2 = new BigDecimal(Integer.toString(num_2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * Same as divideToFloat, but the dividend is a long, so values beyond the int range divide
     * exactly.
     */
    public static float divideLongToFloat(long num_1, int num_2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Long.toString(num_1));
        BigDecimal b2 = new BigDecimal(Integer.toString(num_2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }




    /**
     * 隐藏View的动画，结束后设置选中状态并弹回
     */
    public static void animateHide(View view, boolean selected) {
        // Cancelling first fires onAnimationCancel on any earlier listener, which drops its view,
        // so a stale listener cannot toggle the selection later.
        view.animate().cancel();
        view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f)
                .setInterpolator(null)
                .setListener(new HideAnimatorListener(view, selected));
    }

    /**
     * It stays attached to the view's animator after the bounce-back starts, so onAnimationEnd
     * fires again when that animation ends. Clearing targetView makes the second call return early
     * instead of looping.
     */
    private static class HideAnimatorListener implements Animator.AnimatorListener {
        private boolean selected;
        private View targetView;

        public HideAnimatorListener(View view, boolean selected) {
            this.targetView = view;
            this.selected = selected;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (targetView == null) return;
            // Selection is applied while the view is invisible and at half scale, then the view
            // springs back to full size with an overshoot tension of 2.
            targetView.setSelected(selected);
            targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setInterpolator(new OvershootInterpolator(2));
            targetView = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            targetView = null;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
