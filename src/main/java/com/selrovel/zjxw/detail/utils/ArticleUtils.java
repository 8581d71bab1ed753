/*
 * Helpers for article detail data. One turns a like-count label into the label for one more like;
 * the other reads an orientation flag from the query of an article's video URL.
 */
package com.selrovel.zjxw.detail.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.utils.NumericUtils;

public class ArticleUtils {

    /**
     * 点赞数递增
     */
    public static String incrementLikeCount(String stPointPraise) {
        String praiseText = stPointPraise;
        // 初始
        if (praiseText == null) {
            return "1";

        } else {
            // 替换带文字
            String clearPraise = praiseText.replace("赞", "");
            if ("赞".equals(praiseText) || TextUtils.isEmpty(praiseText)) {
                return "1";

            } else if (NumericUtils.isNumeric(clearPraise)) {
                // A number too large for an int makes valueOf throw, and the catch falls through
                // to return the original text.
                try {
                    Integer count = Integer.valueOf(clearPraise);
                    return count + 1 + "";

                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        return praiseText;
    }

    /**
     * 是否是竖屏视频
     */
    public static boolean isVerticalVideo(ArticleBean articleBean) {
        if (TextUtils.isEmpty(articleBean.getVideo_url())) {
            return false;
        }
        // A URL without the isVertical parameter gives null here, which valueOf rejects, so the
        // result is false; only a value parsing to 1 yields true.
        String isVertical = Uri.parse(articleBean.getVideo_url()).getQueryParameter("isVertical");
        try {
            return Integer.valueOf(isVertical) == 1;
        } catch (Exception e) {
            //ignore
        }
        return false;
    }
}
