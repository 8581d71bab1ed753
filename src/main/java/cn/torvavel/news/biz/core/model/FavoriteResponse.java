/*
 * Carries one favorited flag behind a getter and setter; the flag reads false until set.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

public class FavoriteResponse implements Serializable {
    private boolean favorited;

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }
}
