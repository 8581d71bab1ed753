package cn.torvavel.news.biz.core.refresh;

public interface RecyclerScrollable {
    void onRefresh();
}
