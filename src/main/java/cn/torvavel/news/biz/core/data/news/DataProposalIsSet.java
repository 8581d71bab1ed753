/*
 * Wraps a single is_setted flag, which is false until setIs_setted runs.
 */
package cn.torvavel.news.biz.core.data.news;

public class DataProposalIsSet {

    private boolean is_setted;

    public boolean is_setted() {
        return is_setted;
    }

    public void setIs_setted(boolean is_setted) {
        this.is_setted = is_setted;
    }

}
