/*
 * Queries detail for a single article. Unlike the general article-detail task, it names the first
 * argument article_id, and it also fixes without_data to true. A null first argument is still put;
 * only an absent argument list is skipped.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.network.compatible.CompatQueryTask;
import com.selrovel.core.load.LoadCallback;

/**
 * 红船文章详情
 */
public class RedBoatArticleDetailTask extends CompatQueryTask<Void> {

    public RedBoatArticleDetailTask(LoadCallback<Void> iLoadListener) {
        super(iLoadListener);
    }

    @Override
    public void onSetupParams(Object... args) {
        // 参数校验
        if (args != null && args.length > 0) {
            // 文章id
            put("article_id", args[0]);
            put("without_data", true);
        }
    }

    @Override
    public String getApi() {
        return "/api/red_boat/article_detail";
    }
}
