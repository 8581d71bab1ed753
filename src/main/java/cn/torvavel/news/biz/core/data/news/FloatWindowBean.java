/*
 * Describes a floating window: closeable and topable flags, an int show_range, and the
 * index_window list of IndexWindowBean entries. The flags and number read false and 0, and the
 * list reads null, until set.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

public class FloatWindowBean {

    private boolean closeable;
    private int show_range;
    private boolean topable;
    private List<IndexWindowBean> index_window;

    /**
     * closeable is exposed with a get prefix, while topable uses is.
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

    public void setShow_range(int show_range) {
        this.show_range = show_range;
    }

    public void setTopable(boolean topable) {
        this.topable = topable;
    }

}
