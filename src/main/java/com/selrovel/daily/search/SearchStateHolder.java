package com.selrovel.daily.search;

public class SearchStateHolder {


    public static SearchStateHolder instance;

    /**
     * Lazily created with no locking. The static instance lives for the whole process.
     */
    public static SearchStateHolder getInstance() {
        if (instance == null) {
            instance = new SearchStateHolder();
        }
        return instance;
    }

    /**
     * Reads 1 until setTabIndex is called.
     */
    private int tabIndex = 1;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
