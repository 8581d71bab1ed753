/*
 * Reads an officer's profile one level deep. The officer object holds identity strings, a share
 * address, a list of ResumesBean entries and a list of ArticleBean items. Every field has only a
 * getter except sameYear, so these values come from whatever fills the private fields when the
 * object is read.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;
import java.util.List;

import cn.torvavel.news.biz.core.model.ArticleBean;

public class OfficalDetailBean implements java.io.Serializable {
    /**
     * Null until it is read in, and every profile field is reached through it, so a reader checks
     * it first.
     */
    private OfficerBean officer;

    public OfficerBean getOfficer() {
        return officer;
    }

    public static class OfficerBean implements Serializable {
        private String id;
        private String name;
        private String title;
        private String pic_url;
        private String sex;
        private String description;
        private String share_url;
        /**
         * Both lists stay null until they are set, so a loop over either one needs a null check.
         */
        private List<ResumesBean> resumes;
        private List<ArticleBean> article_list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getSex() {
            return sex;
        }

        public String getDescription() {
            return description;
        }

        public String getShare_url() {
            return share_url;
        }

        public List<ResumesBean> getResumes() {
            return resumes;
        }

        public List<ArticleBean> getArticle_list() {
            return article_list;
        }

        public static class ResumesBean implements Serializable {
            /**
             * year and month are plain ints and read as 0 when they are never set.
             */
            private int year;
            private int month;
            private String content;
            /**
             * The only field here with a setter, so code can change it after the entry is read; it
             * is false until it is set.
             */
            private boolean sameYear;

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public String getContent() {
                return content;
            }

            public boolean isSameYear() {
                return sameYear;
            }

            public void setSameYear(boolean sameYear) {
                this.sameYear = sameYear;
            }
        }
    }
}
