/*
 * Wraps a bullet_result payload holding id, ref_type, style, list_pic_show and ArticleBean
 * elements. The REF_TYPE_ and STYLE_ constants hold int values for ref_type and style, and both
 * classes implement Serializable.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class MainPageNavDialogBean implements Serializable {
    public static final int REF_TYPE_COMMEND = 2;
    public static final int REF_TYPE_ARTICLE = 1;

    public static final int STYLE_LIST = 1;
    public static final int STYLE_PIC = 2;

    public DataBean bullet_result;

    public static class DataBean implements Serializable {
        public String id;
        public int ref_type;
        public int style;
        public int list_pic_show;
        public List<ArticleBean> elements;
    }

}
