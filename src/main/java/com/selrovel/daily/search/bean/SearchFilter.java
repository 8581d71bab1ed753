/*
 * Holds a filter's option lists and the two type constants; both lists start null.
 */
package com.selrovel.daily.search.bean;

import java.util.ArrayList;

public class SearchFilter {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;

    // 筛选选项
    public ArrayList<FilterOption> options;

    public ArrayList<FilterOption> selectedOptions;

    // 选项
    public static class FilterOption {
        public int id;
        public String name;
        public String value;
        public boolean selected = false;

        public FilterOption() {
        }

        public FilterOption(int id, String name, String value) {
            this.id = id;
            this.name = name;
            this.value = value;
        }
    }
}
