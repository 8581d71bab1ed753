/*
 * Requests the red boat column list as a SingleCategoryListBean, with a fixed type and an optional
 * class and offset.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.SingleCategoryListBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class RedBoatColumnListTask extends GetRequest2<SingleCategoryListBean> {

    public RedBoatColumnListTask(LoadCallback<SingleCategoryListBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // type is always "1". params itself must not be null because its length is read without a
        // null check, but an empty array sends type alone.
        put("type", "1");
        if (params.length > 0 && params[0] != null) {
            put("class_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/red_boat/column_list";
    }
}
