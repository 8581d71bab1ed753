/*
 * Form POST that sets the account company through /api/account/update_info/company, with a Void
 * result type.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import lib.core.api.callback.ResultCallback;

public class UpdateCompanyRequest extends PostFormRequest<Void> {

    public UpdateCompanyRequest(ResultCallback<Void> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {

        // The first argument is required and is sent as field_value; calling with no arguments
        // throws ArrayIndexOutOfBoundsException.
        put("field_value", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/account/update_info/company";
    }
}
