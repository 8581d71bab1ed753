/*
 * Holds a list of CommentBean entries behind a plain getter and setter. The getter returns the
 * stored list itself, which may be null.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class SubjectVoiceMassBean implements Serializable {
    private List<CommentBean> comment_list;

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentBean> comment_list) {
        this.comment_list = comment_list;
    }
}
