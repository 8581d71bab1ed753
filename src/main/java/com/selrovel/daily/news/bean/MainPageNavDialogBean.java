/*
 * Serializable wrapper whose public bullet_result holds a dialog's id, style, picture flag,
 * article list and ref_type. Constants name the style and ref_type values.
 */
package com.selrovel.daily.news.bean;

import cn.torvavel.news.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class MainPageNavDialogBean implements Serializable {
    /*点击类型（"REF_TYPE_COMMEND"）时反回的是这个*/
    public static final int REF_TYPE_COMMEND = 2;
    /*点击类型（"REF_TYPE_ARTICLE"）时反回的是这个*/
    public static final int REF_TYPE_ARTICLE = 1;
    /*列表模式*/
    public static final int STYLE_LIST = 1;
    /*大配图模式*/
    public static final int STYLE_PIC = 2;

    public DataBean bullet_result;

    public static class DataBean implements Serializable {
        public String id;   //每个链接内容的唯一标识。相同id会当做同一份数据处理
        public int style;    //展示模式 style为1时为列表模式，style为2时为大配图模式
        public int list_pic_show;//是否展示图片逻辑 为1是表示展示图片 为其他不展示
        public List<ArticleBean> elements;  //内容列表
        /**
         * Nothing here checks style or ref_type against the constants above, so values outside
         * them pass through unchanged.
         */
        public int ref_type; //点击内容时跳转的类型。部分类型下可能还会有其他的参数信息
    }


}
