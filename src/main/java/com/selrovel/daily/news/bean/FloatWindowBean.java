/*
 * Plain holder for a floating window's list of IndexWindowBean entries, an integer show_range and
 * the closeable and topable flags, with accessors only.
 */
package com.selrovel.daily.news.bean;

import java.util.List;

/**
 * 全局浮窗
 */

public class FloatWindowBean {
    private boolean closeable;
    private List<IndexWindowBean> index_window;
    private int show_range;
    private boolean topable;                  //置顶显示

    /**
     * Here closeable is read through getCloseable rather than isCloseable, as in BrokeNewsBean but
     * not InvitationFloatBean.
     */
    public boolean getCloseable() {
        return closeable;
    }

    public List<IndexWindowBean> getIndex_window() {
        return index_window;
    }

    public int getShow_range() {
        return show_range;
    }

    public boolean isTopable() {
        return topable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setIndex_window(List<IndexWindowBean> index_window) {
        this.index_window = index_window;
    }

    /**
     * show_range is stored exactly as given, with no range check.
     */
    public void setShow_range(int show_range) {
        this.show_range = show_range;
    }

    public void setTopable(boolean topable) {
        this.topable = topable;
    }
}
