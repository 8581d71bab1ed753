/*
 * Launches a released mini program through the WeChat OpenSDK. It creates an API client for the
 * app id, fills a launch request with the given program id and sends it.
 */
package cn.torvavel.news.service.helper;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramLauncher {

    //拉起小程序
    public static void launchMiniProgram(Context context, String miniProgramID) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramID;        // 小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;    //拉起正式版
        api.sendReq(req);
    }
}
