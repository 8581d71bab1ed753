/*
 * Builds an article-detail query. The first argument becomes the id parameter and without_data is
 * fixed to true; with no arguments, no parameters are set. The callback gets a Void result.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.network.compatible.CompatQueryTask;
import com.selrovel.core.load.LoadCallback;

/**
 * 文章详情
 */
public class ArticleDetailTask extends CompatQueryTask<Void> {
    public ArticleDetailTask(LoadCallback<Void> iLoadListener) {
        super(iLoadListener);
    }

    @Override
    public void onSetupParams(Object... args) {
        //参数校验
        if (args != null && args.length > 0) {
            //文章id
            put("id", args[0]);
            put("without_data", true);
        }
    }

    @Override
    public String getApi() {
        return "/api/article/detail";
    }
}
