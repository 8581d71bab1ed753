/*
 * GET of the user's red packet list at /api/red_packet/my_packet_list, sending no parameters.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.RedPacketListBean;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class RedPacketListRequest extends GetRequest2<RedPacketListBean> {
    public RedPacketListRequest(ResultCallback<RedPacketListBean> resultCallback) {
        super(resultCallback);
    }

    @Override
    public String getApi() {
        return "/api/red_packet/my_packet_list";
    }

    /**
     * Empty, so any arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
