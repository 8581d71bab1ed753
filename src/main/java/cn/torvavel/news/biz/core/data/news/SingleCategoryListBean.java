/*
 * Holds a list of subscription columns within a single category, typed as
 * RedShipCategoryBean.RedBoatColumnsBean, together with a has_more flag. Both are read and written
 * through plain accessors.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;
import java.util.List;

/**
 * 单个分类的内的订阅数据
 */
public class SingleCategoryListBean implements Serializable {

    /**
     * False until setHas_more(true) is called.
     */
    private boolean has_more;
    /**
     * Null until setElements runs.
     */
    private List<RedShipCategoryBean.RedBoatColumnsBean> elements;

    public List<RedShipCategoryBean.RedBoatColumnsBean> getElements() {
        return elements;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setElements(List<RedShipCategoryBean.RedBoatColumnsBean> elements) {
        this.elements = elements;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
