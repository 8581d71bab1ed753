/*
 * Wraps a list of HotColumnBean so list code can insert it as one item.
 */
package cn.torvavel.news.biz.core.data;

import java.util.List;

/**
 * 热门栏目，从0开始表示第几个位置
 */
public class HotColumnWrapperBean extends InsertData {
    private List<HotColumnBean> hotColumns;

    public List<HotColumnBean> getHotColumns() {
        return hotColumns;
    }

    public void setHotColumns(List<HotColumnBean> hotColumns) {
        this.hotColumns = hotColumns;
    }

    /**
     * Fixed at 2 whatever the list holds, and there is no setter to change it.
     */
    @Override
    public int getInsertPosition() {
        return 2;
    }

}
