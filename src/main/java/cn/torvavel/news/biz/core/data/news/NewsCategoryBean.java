/*
 * Holds a single category name with a getter and setter; the name is null until it is set.
 */
package cn.torvavel.news.biz.core.data.news;

import java.io.Serializable;

public class NewsCategoryBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
