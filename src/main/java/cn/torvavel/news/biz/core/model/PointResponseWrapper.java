/*
 * Holds one PointArticleResponse under bullet_result, null until set; like the class it wraps, it
 * is not Serializable.
 */
package cn.torvavel.news.biz.core.model;

public class PointResponseWrapper {

    private PointArticleResponse bullet_result;

    public PointArticleResponse getBullet_result() {
        return bullet_result;
    }

    public void setBullet_result(PointArticleResponse bullet_result) {
        this.bullet_result = bullet_result;
    }
}
