/*
 * Holds a comment feed split into CommentGroup entries. Each group pairs a timestamp with the
 * DynamicCommentBean items under it, and a size count is stored apart from the lists.
 */
package cn.torvavel.news.user.api.bean;

import java.util.List;

public class DataDynamicCommentList {

    /**
     * Stored as given; nothing here keeps it equal to the number of groups or comments.
     */
    private int size;
    private List<CommentGroup> comment_list;

    public List<CommentGroup> getComment_list() {
        return comment_list;
    }

    public int getSize() {
        return size;
    }

    public void setComment_list(List<CommentGroup> comment_list) {
        this.comment_list = comment_list;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class CommentGroup {

        private long timestamp;
        private List<DynamicCommentBean> comment_list;

        public List<DynamicCommentBean> getComment_list() {
            return comment_list;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * These setters return this, so a group can be built in one chain, e.g. new
         * CommentGroup().setTimestamp(t).setComment_list(list).
         */
        public CommentGroup setComment_list(List<DynamicCommentBean> comment_list) {
            this.comment_list = comment_list;
            return this;
        }

        public CommentGroup setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
