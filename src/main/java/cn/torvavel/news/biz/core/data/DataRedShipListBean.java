/*
 * One page of a channel feed: a location string, a has_more flag, articles, classes, focus items,
 * channel details, a subscribe dynamic entry and column widgets. Some lists are public fields and
 * others sit behind accessors, so callers reach them in two ways. Within this class, the name
 * ColumnWidget means the nested inner class declared here. It does not mean the InsertData
 * subclass of the same name in this package, because a member type shadows a same-package type.
 * The nested ColumnWidget is non-static, so each instance is tied to an enclosing instance of this
 * class.
 */
package cn.torvavel.news.biz.core.data;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.FocusBean;

import java.io.Serializable;
import java.util.List;

public class DataRedShipListBean implements Serializable {
    public String location;
    public boolean has_more;
    /**
     * Public and read directly; it may be null when the response carries no such entry.
     */
    public SubscribeDynamic subscribe_dynamic;
    public ChannelBean channel;
    private List<ArticleBean> article_list;
    private List<ClassListBean> class_list;
    private List<FocusBean> focus_list;
    /**
     * Elements are the nested ColumnWidget, which has string count fields but no url or position.
     * Turning them into the package-level ColumnWidget means copying fields by hand.
     */
    public List<ColumnWidget> column_widget;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    /**
     * Carries the same three fields as ClassListBean, but without its subscription flag or class
     * type.
     */
    public static class SubscribeDynamic {
        /**
         * class_id : 22
         * class_name : 2018年两会
         */

        private int class_id;
        private String class_name;
        private String logo_url;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }

    /**
     * The id is a String here, while the class and column ids elsewhere in this file are ints.
     */
    public static class ChannelBean {
        /**
         * id : 1
         * code : pc_1
         * name : 新闻
         */

        private String id;
        private String code;
        private String name;
        private boolean focus_carousel;
        private int mlf_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isFocus_carousel() {
            return focus_carousel;
        }

        public void setFocus_carousel(boolean focus_carousel) {
            this.focus_carousel = focus_carousel;
        }

        public int getMlf_id() {
            return mlf_id;
        }

        public void setMlf_id(int mlf_id) {
            this.mlf_id = mlf_id;
        }
    }

    /**
     * The two public fields have no accessors and are read directly. The remaining fields are
     * private and go through getters and setters.
     */
    public static class ClassListBean implements Serializable {
        /**
         * class_id : 22
         * class_name : 2018年两会
         */

        private int class_id;
        private String class_name;
        private String logo_url;
        public boolean isSubscribe;

        public int class_type;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }

    /**
     * Holds the article and subscriber counts twice, once as an int and once as a String. Each is
     * set on its own, and nothing here keeps the two in step. Only column_logo is public with no
     * accessor.
     */
    public class ColumnWidget {
        private int column_id;
        private String column_name;
        public String column_logo;
        private int article_count;
        private String article_count_general;
        private int subscribe_count;
        private String subscribe_count_general;
        private boolean subscribed;//当前登录用户是否已经订阅
        private List<ArticleBean> article_list;

        public int getArticle_count() {
            return article_count;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        public String getArticle_count_general() {
            return article_count_general;
        }

        public void setArticle_count_general(String article_count_general) {
            this.article_count_general = article_count_general;
        }

        public List<ArticleBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArticleBean> article_list) {
            this.article_list = article_list;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public int getSubscribe_count() {
            return subscribe_count;
        }

        public void setSubscribe_count(int subscribe_count) {
            this.subscribe_count = subscribe_count;
        }

        public String getSubscribe_count_general() {
            return subscribe_count_general;
        }

        public void setSubscribe_count_general(String subscribe_count_general) {
            this.subscribe_count_general = subscribe_count_general;
        }

        public boolean isSubscribed() {
            return subscribed;
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }
    }
}
