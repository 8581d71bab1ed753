/*
 * Maps the two rank periods, weekly and monthly, to their display labels and back again.
 */
package cn.torvavel.android.sail.list.model;

import android.text.TextUtils;

/**
 * 榜单周期类别
 */
public enum RankCategory {
    WEEK("周度"),MONTH("月度");

    RankCategory(String name) {
        this.name = name;
    }

    public int id;
    public String name;

    /**
     * Matches by label with TextUtils.equals, so both a null name and an unknown label return
     * null.
     */
    public static RankCategory newInstance(String name) {
        if (TextUtils.equals(WEEK.name, name)) {
            return WEEK;
        } else if (TextUtils.equals(MONTH.name, name)) {
            return MONTH;
        } else {
            return null;
        }
    }
}
