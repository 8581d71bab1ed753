/*
 * Mutable record of a string id, three int settings named list_pic_show, style and ref_type, and
 * an ArticleBean elements list. Unlike most beans here it does not implement Serializable, and
 * PointResponseWrapper nests it under bullet_result.
 */
package cn.torvavel.news.biz.core.model;

import java.util.List;

/**
 * 功能描述:点位文章
 */

public class PointArticleResponse {

    private String id;
    /**
     * These ints default to 0 until set, and nothing here maps their values to meanings.
     */
    private int list_pic_show;
    private int style;
    private int ref_type;
    private List<ArticleBean> elements;

    public List<ArticleBean> getElements() {
        return elements;
    }

    public String getId() {
        return id;
    }

    public int getList_pic_show() {
        return list_pic_show;
    }

    public int getRef_type() {
        return ref_type;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getElements.
     */
    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList_pic_show(int list_pic_show) {
        this.list_pic_show = list_pic_show;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
