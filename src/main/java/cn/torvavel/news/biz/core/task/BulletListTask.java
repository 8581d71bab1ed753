/*
 * Requests the bullet list, decoded as a PointResponseWrapper.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.model.PointResponseWrapper;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class BulletListTask extends GetRequest2<PointResponseWrapper> {

    public BulletListTask(LoadCallback<PointResponseWrapper> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // bullet_type is always "2", whatever arguments are passed, so callers cannot choose
        // another type through this task.
        put("bullet_type", "2");
    }

    @Override
    public String getApi() {
        return "/api/bullet/list";
    }
}
