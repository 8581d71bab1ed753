/*
 * Describes one page of saved items: a has_more flag plus a list of CollectListBean entries. Each
 * entry carries an id, a title and subtitle, a link, a type code, several long timestamps, a sort
 * number, a deleted flag and a title_md5 string. The class only stores these values through
 * getters and setters; no paging, sorting or filtering of deleted entries is done here.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class PaperFavoriteResponse {

    /**
     * A primitive boolean, so an instance whose field is never set reports false.
     */
    private boolean has_more;
    private List<CollectListBean> collect_list;

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCollect_list(List<CollectListBean> collect_list) {
        this.collect_list = collect_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public static class CollectListBean {

        /**
         * The entry id is an int, unlike the String account_id beside it.
         */
        private int id;
        private String title;
        private String url;
        private int type;
        private String account_id;
        private long created_at;
        /**
         * newspaper_date is a long like created_at and updated_at; the class fixes no unit or time
         * zone for any of them.
         */
        private long newspaper_date;
        private String subtitle;
        /**
         * sort_number is only stored; the entry defines no Comparable or other ordering.
         */
        private long sort_number;
        /**
         * deleted is a flag on the entry, so a list can still hold entries that have it set.
         */
        private boolean deleted;
        private long updated_at;
        private String title_md5;

        public String getAccount_id() {
            return account_id;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public long getNewspaper_date() {
            return newspaper_date;
        }

        public long getSort_number() {
            return sort_number;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_md5() {
            return title_md5;
        }

        public int getType() {
            return type;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public String getUrl() {
            return url;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNewspaper_date(long newspaper_date) {
            this.newspaper_date = newspaper_date;
        }

        public void setSort_number(long sort_number) {
            this.sort_number = sort_number;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_md5(String title_md5) {
            this.title_md5 = title_md5;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
