/*
 * Posts which navigation items are selected and which are unselected, together with a navigation
 * version. The callback receives no data.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

public class NavUpdateByUserTask extends PostFormRequest<Void> {

    public NavUpdateByUserTask(LoadCallback<Void> cb) {
        super(cb);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Requires at least three arguments in this order: selected ids, unselected ids,
        // navigation version.
        put("selected_ids", params[0]);
        put("unselected_ids", params[1]);
        put("nav_version", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/app_nav/update_by_user";
    }
}
