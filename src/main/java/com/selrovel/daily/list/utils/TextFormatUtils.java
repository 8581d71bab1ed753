/*
 * Static helpers that turn raw list data into display text: dates, bounded list lookups, tag
 * stripping, truncation, media durations, and counts in 万 or 亿 units with read, view or like
 * suffixes.
 */
package com.selrovel.daily.list.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*这个文件是专门做列表中格式化文字工作的*/
public class TextFormatUtils {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 格式化日期，返回yyyy/MM/dd格式的字符串
    public static String formatSlashDate(long timestamp) {
        // The timestamp is in epoch milliseconds and is formatted in the default time zone.
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    public static String getStringAt(List<String> list, int index) {
        if (list == null) return "";
        // index must be non-negative, since only the upper bound is checked.
        if (list.size() <= index) return "";
        return list.get(index);
    }

    // 去掉文字中的html标签和首尾空白
    public static String format(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }
        // Removes every run from < to the next >, then trims; for example, "<p> hi </p>" gives
        // "hi".
        return inputText.replaceAll("<[^>]*>", "").trim();
    }

    public static String formatText(String inputText) {
        // With Integer.MAX_VALUE nothing is cut, so this only maps null or empty input to "".
        return truncateWithEllipsis(inputText, Integer.MAX_VALUE);
    }

    // 设置文字最大长度，如果长度不够，则返回原来的文字，末尾出不用加省略号
    public static String truncateWithEllipsis(String inputText, int maxLength) {
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }
        if (inputText.length() > maxLength) {
            // For example, ("abcdef", 3) gives "abc...".
            return inputText.substring(0, maxLength) + "...";
        }
        return inputText;
    }

    // 根据视频 audio 视频时间显示格式
    public static String formatDuration(long duration) {
        if (duration < 0) {
            return "00:00";
        }

        // duration is in milliseconds, rounded to the nearest second: 3725600 ms gives 3726 s,
        // which is 01:02:06, and 61499 ms gives 01:01.
        int seconds = (int) ((duration + 500) / 1000);
        int secs = seconds % 60;
        int mins = (seconds / 60) % 60;
        int hours = seconds / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, mins, secs);
        } else {
            return String.format("%02d:%02d", mins, secs);
        }
    }

    public static String formatCountWan(int number) {
        if (number <= 0) {
            return "";
        }

        if (number <= 10000) {
            return String.valueOf(number);
        } else if (number <= 100000000) {
            // The value is cut to whole thousands, shown in 万 with at most one decimal, and +
            // marks a dropped remainder: 12345 gives 1.2万+, and 20000 gives 2万.
            boolean needPlus = number % 1000 != 0;
            int wan = number / 1000;
            String wanStr = String.valueOf(wan / 10);
            int remainder = wan % 10;
            if (remainder > 0) {
                wanStr += "." + remainder;
            }
            wanStr += "万";
            if (needPlus) {
                wanStr += "+";
            }
            return wanStr;
        } else {
            // The same rule applies in 亿 units; for example, 150000000 gives 1.5亿.
            boolean needPlus = number % 10000000 != 0;
            int yi = number / 10000000;
            String yiStr = String.valueOf(yi / 10);
            int remainder = yi % 10;
            if (remainder > 0) {
                yiStr += "." + remainder;
            }
            yiStr += "亿";
            if (needPlus) {
                yiStr += "+";
            }
            return yiStr;
        }
    }

    public static String formatLikeCount(int number) {
        if (number <= 0) {
            return "";
        }

        String ret;
        if (number < 10000) {
            ret = String.valueOf(number);
        } else {
            // 10000 or more collapses to 9999+.
            ret = "9999+";
        }
        ret += "点赞";
        return ret;
    }

    public static String formatReadCount(int number) {
        String ret = formatCountWan(number);
        // Empty results for non-positive counts stay blank, with no suffix.
        if (!TextUtils.isEmpty(ret)) {
            ret += "阅读";
        }
        return ret;
    }

    public static String formatViewCount(int number) {
        String ret = formatCountWan(number);
        if (!TextUtils.isEmpty(ret)) {
            ret += "观看";
        }
        return ret;
    }

    public static void main(String[] args) {
    }

}
