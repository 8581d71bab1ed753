/*
 * One page of comments: comment_list holds CommentBean items and has_more reports whether more
 * exist. Both fields have setters, so a page can be built or changed in code as well as read.
 */
package cn.torvavel.news.biz.core.data.news;

import cn.torvavel.news.biz.core.model.CommentBean;
import java.io.Serializable;
import java.util.List;

public class SubjectCommentResponse implements Serializable {
    private List<CommentBean> comment_list;
    private boolean has_more;

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
