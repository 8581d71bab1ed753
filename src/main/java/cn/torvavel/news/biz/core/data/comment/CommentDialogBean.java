/*
 * Carries the identifiers a comment dialog works with: the comment id, its parent id, the replayer
 * value and an OptionListener callback. Instances come either from one of three public
 * constructors or from newBuilder(). The Builder collects id, parent_id and replayer and hands
 * itself to a private constructor, which copies them through the setters. The builder has no
 * callback slot, so a built instance holds a null callback until setCallback is called.
 */
package cn.torvavel.news.biz.core.data.comment;

import cn.torvavel.news.biz.core.web.OptionListener;

import java.io.Serializable;

public final class CommentDialogBean implements Serializable {

    /**
     * Only the (String, OptionListener) constructor and setCallback assign this; every other
     * creation path leaves it null.
     */
    public OptionListener callback;
    public String id;
    public String parent_id;
    public String replayer;
    private static final long serialVersionUID = 5747222825576947203L;

    /**
     * Reached only from Builder.build(); each value goes through its setter, so logic added to a
     * setter also applies here.
     */
    private CommentDialogBean(Builder builder) {
        setId(builder.id);
        setParent_id(builder.parent_id);
        setReplayer(builder.replayer);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public OptionListener getCallback() {
        return callback;
    }

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getReplayer() {
        return replayer;
    }

    public void setCallback(OptionListener callback) {
        this.callback = callback;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setReplayer(String replayer) {
        this.replayer = replayer;
    }

    public CommentDialogBean(String id, OptionListener callback) {
        this.id = id;
        this.callback = callback;
    }

    public CommentDialogBean(String id, String parent_id, String replayer) {
        this.id = id;
        this.parent_id = parent_id;
        this.replayer = replayer;
    }

    public CommentDialogBean(String id) {
        this.id = id;
    }

    public static final class Builder {
        private String id;
        private String parent_id;
        private String replayer;

        private Builder() {
        }

        public CommentDialogBean build() {
            return new CommentDialogBean(this);
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder parent_id(String val) {
            parent_id = val;
            return this;
        }

        public Builder replayer(String val) {
            replayer = val;
            return this;
        }
    }
}
