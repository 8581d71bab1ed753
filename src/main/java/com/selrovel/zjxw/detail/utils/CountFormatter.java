/*
 * Formats counts for display: zero and below become empty text, values under 10000 stay plain
 * digits, and larger ones are shortened to 万 or 亿 with at most one decimal digit. formatCompact
 * uses integer arithmetic and appends "+" when digits were dropped, while formatCompactDecimal
 * uses DecimalFormat with floor rounding and always shows one decimal.
 */
package com.selrovel.zjxw.detail.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CountFormatter {

    private static final int TEN_THOUSAND = 10000;
    private static final int HUNDRED_THOUSAND = 100000;
    private static final int HUNDRED_MILLION = 100000000;
    private static DecimalFormat decimalFormat = new DecimalFormat();

    /**
     * 获取数字展示值
     *
     * @param count int
     * @return 最大为X亿
     */
    public static String formatCompact(Integer count) {
        String result;
        if (count <= 0) {
            result = "";
        } else if (count < TEN_THOUSAND) {
            result = String.valueOf(count);
        } else {
            // Counts from 10000 to 99999999 use 万, and counts of 100000000 and above use 亿.
            Integer divisor = count >= HUNDRED_MILLION ? HUNDRED_MILLION : TEN_THOUSAND;
            String unit = count >= HUNDRED_MILLION ? "亿" : "万";

            int compactIntPart = count / divisor;
            int decimalDivisor = divisor / 10;
            // decimalDivisor is one tenth of the unit, so only the first digit after the point
            // survives. For 12345, (12345 % 10000) / 1000 = 2, giving 1.2.
            int compactDecimalPart = (count % divisor) / decimalDivisor;

            // remainder is what was cut off below the shown decimal, for example 345 for 12345.
            int remainder = count - (compactIntPart * divisor + compactDecimalPart * decimalDivisor);
            String symbol = remainder > 0 ? "+" : "";
            // A zero first decimal is dropped, so 10000 gives "1万" and 10500 gives "1万+" because
            // 500 was cut off.
            if (compactDecimalPart == 0) {
                result = compactIntPart + unit + symbol;
            } else {
                result = (compactIntPart + "." + (compactDecimalPart) + unit + symbol);
            }
        }
        return result;
    }

    /**
     * 获取数字展示值
     *
     * @param count int
     * @return 最大为X亿
     */
    public static String formatCompactDecimal(Integer count) {
        if (count <= 0) {
            return "";
        } else if (count < TEN_THOUSAND) {
            return String.valueOf(count);
        } else if (count < HUNDRED_MILLION) {
            // For 12345 this is 1.2345, which floors to 1.2 and gives "1.2万". 10000 gives "1.0万"
            // because exactly one fraction digit is always shown.
            double d = 1.0 * count / TEN_THOUSAND;
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(1);
            df.setGroupingSize(0);
            // FLOOR truncates instead of rounding, so 99999999 gives 9999.9 rather than rolling
            // over to 10000.0.
            df.setRoundingMode(RoundingMode.FLOOR);
            return df.format(d) + "万";
        } else {
            // For example, 150000000 gives 1.5, and so "1.5亿".
            double d = 1.0 * count / HUNDRED_MILLION;
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(1);
            df.setGroupingSize(0);
            df.setRoundingMode(RoundingMode.FLOOR);
            return df.format(d) + "亿";
        }
    }
}
