/*
 * Takes a LoadCallback of SingleCategoryListBean and passes it to the RedBoatColumnListTask
 * constructor. It declares nothing else.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.SingleCategoryListBean;

import com.selrovel.core.load.LoadCallback;

/**
 * 红船单个分类栏目列表的下一页, the same call as RedBoatColumnListTask
 */
public class SingleCategoryListTask extends RedBoatColumnListTask {

    public SingleCategoryListTask(LoadCallback<SingleCategoryListBean> callback) {
        super(callback);
    }
}
