/*
 * Enum of two rank periods, each carrying a display name; newInstance maps a name back to its
 * constant.
 */
package cn.torvavel.news.biz.core.data.model;

import android.text.TextUtils;

public enum  RankCategory {
    WEEK("周度"),
    MONTH("月度");
    public String name;
    /**
     * Not set by the constructor, so it stays 0 unless assigned; as a public field on an enum
     * constant, any write is shared by every user.
     */
    public int    id;
    RankCategory(String name) {
        this.name = name;
    }

    /**
     * Compares the given name with each constant's current name using TextUtils.equals. It returns
     * null when nothing matches, including for a null name while both names are non-null.
     */
    public static RankCategory newInstance(String name) {
        if (TextUtils.equals(WEEK.name, name)) {
            return WEEK;
        }
        else if (TextUtils.equals(MONTH.name, name)) {
            return MONTH;
        }
        return null;
    }
}
