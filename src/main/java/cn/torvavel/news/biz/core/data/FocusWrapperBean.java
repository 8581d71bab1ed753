/*
 * Wraps the focus items of a feed together with a list of ad models and two flags. As an
 * InsertData subclass, it reports where it goes in a list. getInsertPosition returns the position
 * field, which is 0 until setPosition is called. The focus list and the ad list are stored
 * independently, and nothing here merges or orders them.
 */
package cn.torvavel.news.biz.core.data;

import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.daily.ad.model.AdModel;

import java.util.List;

/**
 * 轮播图包装类
 */
public class FocusWrapperBean extends InsertData {
    private List<FocusBean> focus_list;
    private List<AdModel> focusAdsList;
    /**
     * Also returned by getInsertPosition, so setting it decides where the wrapper is inserted.
     */
    private int position;
    private boolean isLocal;
    private boolean focusCarousel;//文章流-焦点图是否以轮播形式展示

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public List<AdModel> getFocusAdsList() {
        return focusAdsList;
    }

    public void setFocusAdsList(List<AdModel> focusAdsList) {
        this.focusAdsList = focusAdsList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public boolean isFocusCarousel() {
        return focusCarousel;
    }

    public void setFocusCarousel(boolean focusCarousel) {
        this.focusCarousel = focusCarousel;
    }

    /**
     * Mirrors getPosition; the two always return the same value.
     */
    @Override
    public int getInsertPosition() {
        return position;
    }
}
