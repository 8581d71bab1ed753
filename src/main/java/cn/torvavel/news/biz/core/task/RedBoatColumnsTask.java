/*
 * Requests the red boat columns as a RedShipCategoryBean, optionally narrowed to one class.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.RedShipCategoryBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class RedBoatColumnsTask extends GetRequest2<RedShipCategoryBean> {

    public RedBoatColumnsTask(LoadCallback<RedShipCategoryBean> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // class_id is sent only for a non-null first argument. params must not be null because its
        // length is read directly.
        if (params.length > 0 && params[0] != null) {
            put("class_id", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/red_boat/red_boat_columns";
    }
}
