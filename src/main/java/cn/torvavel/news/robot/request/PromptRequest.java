/*
 * GET request for the robot's prompt sentences, sent to the prompt path and returned to the
 * callback as a PromptResponse.
 */
package cn.torvavel.news.robot.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.robot.bean.PromptResponse;
import cn.torvavel.news.robot.api.RobotApi;

import lib.core.api.callback.ResultCallback;

/**
 * 机器人请求提示语句的接口
 */

public class PromptRequest extends GetRequest2<PromptResponse> {

    public PromptRequest(ResultCallback<PromptResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... extras) {
        // start is optional; with no extras, or null extras, the request is sent without it.
        if (extras != null && extras.length > 0) {
            put("start", extras[0]);
        }
    }

    @Override
    public String getApi() {
        return RobotApi.ApiPaths.PROMPT_PATH;
    }

}
