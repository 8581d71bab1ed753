/*
 * Carries one boolean, is_collected, which stays false until setIs_collected is called.
 */
package cn.torvavel.news.biz.core.data.news;

/**
 * 报纸收藏Response
 */
public class PaperCollectResponse {

    /**
     * is_collected : true
     */

    private boolean is_collected;

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }
}
