/*
 * Calls the account first-login endpoint and hands the DataFirstLogin result to a LoadCallback. No
 * parameters are sent, so any arguments passed are ignored.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.DataFirstLogin;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class FirstLoginTask extends GetRequest2<DataFirstLogin> {

    public FirstLoginTask(LoadCallback<DataFirstLogin> cb) {
        super(cb);
    }

    @Override
    public String getApi() {
        return "/api/account/first_login";
    }

    @Override
    public void onSetupParams(Object... params) {

    }
}
