/*
 * Holds one page of comment data: a count in both numeric and string form, the regular and hot
 * comment lists, and a has_more flag. The nested ShareArticleInfo carries share details for the
 * article. All members are plain fields behind getters and setters with no checks, so each list or
 * object stays null until it is set.
 */
package cn.torvavel.news.biz.core.data.comment;

import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.HotCommentBean;

import java.io.Serializable;
import java.util.List;

public class CommentResponse extends BaseData {
    /**
     * Share details for the commented article; the title is stored in doc_title but exposed
     * through getList_title and setList_title.
     */
    public static class ShareArticleInfo implements Serializable{
        private static final long serialVersionUID = -4219055315538661046L;
        private String article_pic;
        private String doc_title;
        private String summary;
        private String url;

        public String getArticle_pic() {
            return article_pic;
        }

        /**
         * Returns the doc_title field; the accessor name does not match the field name, so a
         * rename must cover both.
         */
        public String getList_title() {
            return doc_title;
        }

        public String getSummary() {
            return summary;
        }

        public String getUrl() {
            return url;
        }

        public void setArticle_pic(String article_pic) {
            this.article_pic = article_pic;
        }

        public void setList_title(String doc_title) {
            this.doc_title = doc_title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private int comment_count;

    /**
     * String form of the count kept beside the int comment_count; nothing here keeps the two in
     * step.
     */
    private String comment_count_general;

    private List<CommentBean> comment_list;

    private boolean has_more;

    private List<HotCommentBean> hot_comments;

    private ShareArticleInfo share_article_info;
    private static final long serialVersionUID = -5137913716419958828L;

    public int getComment_count() {
        return comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    /**
     * Exposes comment_list under the name getComments; setComments stores the list it receives,
     * and this getter returns that same list.
     */
    public List<CommentBean> getComments() {
        return comment_list;
    }

    public List<HotCommentBean> getHot_comments() {
        return hot_comments;
    }

    public ShareArticleInfo getShare_article_info() {
        return share_article_info;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public void setComments(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setHot_comments(List<HotCommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public void setShare_article_info(ShareArticleInfo share_article_info) {
        this.share_article_info = share_article_info;
    }
}
