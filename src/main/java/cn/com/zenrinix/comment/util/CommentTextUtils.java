package cn.com.zenrinix.comment.util;

import android.text.TextUtils;

/**
 * Text checks of the comment screens.
 */
public final class CommentTextUtils {

    private CommentTextUtils() {
    }

    /**
     * True for a non-empty string of digits only, such as a comment count.
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
