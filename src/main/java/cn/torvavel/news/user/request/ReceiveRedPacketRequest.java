/*
 * Form POST to /api/red_packet/receive_packet that receives one red packet by id, signed with a
 * timestamp and an MD5 token using its own salt.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.RedPacketReceviedBean;

import com.netease.insightar.utils.Md5Util;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import lib.core.api.callback.ResultCallback;

public class ReceiveRedPacketRequest extends PostFormRequest<RedPacketReceviedBean> {
    public ReceiveRedPacketRequest(ResultCallback<RedPacketReceviedBean> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length > 0) {
            if (params[0] != null) {
                put("red_packet_id", params[0]);
            }
        }
        // One timestamp string feeds both the timestamp field and the token input.
        final String serverSystemTime = "" + System.currentTimeMillis();
        put("timestamp", serverSystemTime);
        // The token is the MD5 of "timestamp||id||salt"; for example, time 2000 and id 5 hash
        // "2000||5||" followed by the salt.
        put("token", Md5Util.md5(new StringBuilder(serverSystemTime).append("||").append(params[0]).append("||").append("YOUR_PACKET_TOKEN_SALT").toString()));
    }

    @Override
    public String getApi() {
        return "/api/red_packet/receive_packet";
    }
}
