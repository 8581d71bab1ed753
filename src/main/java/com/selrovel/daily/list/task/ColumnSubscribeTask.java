/*
 * Sends a column subscription action. The first argument goes out as column_id and the second as
 * do_subscribe, so callers must pass at least two arguments. The callback gets no payload.
 */
package com.selrovel.daily.list.task;

import cn.torvavel.news.biz.core.network.compatible.CompatActionTask;
import com.selrovel.core.load.LoadCallback;

public class ColumnSubscribeTask extends CompatActionTask<Void> {
    public ColumnSubscribeTask(LoadCallback<Void> iLoadListener) {
        super(iLoadListener);
    }

    @Override
    public void onSetupParams(Object... objects) {
        put("column_id", objects[0]);
        put("do_subscribe", objects[1]);
    }

    @Override
    public String getApi() {
        return "/api/column/subscribe_action";
    }
}
