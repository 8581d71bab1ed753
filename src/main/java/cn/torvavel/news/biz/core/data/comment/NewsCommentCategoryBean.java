/*
 * Holds a comment category's name and count. It declares only the two-argument constructor, so
 * every instance is built with both values, and the setters can change either value later.
 */
package cn.torvavel.news.biz.core.data.comment;

import java.io.Serializable;

public class NewsCommentCategoryBean implements Serializable {
    private String name;
    private int count;

    public NewsCommentCategoryBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
