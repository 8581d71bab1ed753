/*
 * GET of the red packet rules at /api/hcontent/red_packet_rule, typed to return a
 * RedPacketLicenseBean.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.RedPacketLicenseBean;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class RedPacketRuleRequest extends GetRequest2<RedPacketLicenseBean>{
    public RedPacketRuleRequest(ResultCallback<RedPacketLicenseBean> resultCallback) {
        super(resultCallback);
    }

    @Override
    public String getApi() {
        return "/api/hcontent/red_packet_rule";
    }

    /**
     * Sends no parameters; any arguments are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {


    }
}
