/*
 * Holds the list of columns on a category page, each described by a RedBoatColumnsBean with ids,
 * names, picture urls, counts and subscription state. SingleCategoryListBean reuses the nested
 * RedBoatColumnsBean type for its elements, so a change to that type affects both. Article and
 * subscriber counts each come in two forms, an int and a separate string.
 */
package cn.torvavel.news.biz.core.data.news;

import java.util.List;

/**
 * 分类页面内部的BEAN
 */
public class RedShipCategoryBean {
    /**
     * Null until setRed_boat_columns runs.
     */
    private List<RedBoatColumnsBean> red_boat_columns;

    public List<RedBoatColumnsBean> getRed_boat_columns() {
        return red_boat_columns;
    }

    public void setRed_boat_columns(List<RedBoatColumnsBean> red_boat_columns) {
        this.red_boat_columns = red_boat_columns;
    }

    /**
     * Static nested type, so other beans refer to it as RedShipCategoryBean.RedBoatColumnsBean
     * without an outer instance.
     */
    public static class RedBoatColumnsBean {
        private String area_code;
        private int area_type;
        /**
         * article_count and article_count_general are set independently; nothing here keeps the
         * string form in step with the number.
         */
        private int article_count;
        private String article_count_general;
        private String background_url;
        private int id;
        private String name;
        private String pic_url;
        private boolean recommended;
        /**
         * Declared long, while the other numeric fields are int.
         */
        private long sort_number;
        /**
         * Like article_count, this int is set apart from its string form subscribe_count_general.
         */
        private int subscribe_count;
        private String subscribe_count_general;
        /**
         * The only public field in this class, with no getter or setter, so it is read and written
         * directly.
         */
        public boolean subscribed;
        private String description;

        public String getArea_code() {
            return area_code;
        }

        public int getArea_type() {
            return area_type;
        }

        public int getArticle_count() {
            return article_count;
        }

        public String getArticle_count_general() {
            return article_count_general;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public long getSort_number() {
            return sort_number;
        }

        public int getSubscribe_count() {
            return subscribe_count;
        }

        public String getSubscribe_count_general() {
            return subscribe_count_general;
        }

        /**
         * Returns false unless setRecommended(true) was called.
         */
        public boolean isRecommended() {
            return recommended;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_type(int area_type) {
            this.area_type = area_type;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        public void setArticle_count_general(String article_count_general) {
            this.article_count_general = article_count_general;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public void setSort_number(long sort_number) {
            this.sort_number = sort_number;
        }

        public void setSubscribe_count(int subscribe_count) {
            this.subscribe_count = subscribe_count;
        }

        public void setSubscribe_count_general(String subscribe_count_general) {
            this.subscribe_count_general = subscribe_count_general;
        }
    }
}
