/*
 * Checks that a string is made of ASCII digits only.
 */
package com.obribex.dailyplayer.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 数字格式判断工具
 */
public class NumericUtils {

    public static boolean isNumeric(String str) {
        // Null and empty strings are rejected here, since the pattern alone would accept an empty
        // string.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        //利用正则表达式来判断这个字符串是否为数字
        Pattern pattern = Pattern.compile("[0-9]*");
        //返回是否匹配的结果
        return pattern.matcher(str).matches();
    }
}
