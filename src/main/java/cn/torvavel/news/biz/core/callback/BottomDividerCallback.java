package cn.torvavel.news.biz.core.callback;

/**
 * 用来控制在某个条件下，某个item不显示分割线。
 */
public interface BottomDividerCallback {

    /**
     * 部分item不显示分割线。
     *
     * @param position item position
     * @return true表示在position的item不显示分割线
     */
    boolean isGiveUpBottomDivider(int position);
}
