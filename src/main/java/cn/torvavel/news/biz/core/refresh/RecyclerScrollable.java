package cn.torvavel.news.biz.core.refresh;

import com.selrovel.core.recycleView.callback.OnRefreshListener;

/**
 * A list that reloads its first page when its pull-down header asks for it.
 */
public interface RecyclerScrollable extends OnRefreshListener {
}
