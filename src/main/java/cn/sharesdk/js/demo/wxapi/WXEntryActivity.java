/*
 * Handles WeChat callbacks. A request to get a message relaunches this app through its own launch
 * intent. A request to show a message toasts the extension info, but only when the payload is an
 * app-extend object; any other payload is ignored.
 */
package cn.sharesdk.js.demo.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    
	@Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent iLaunchMyself = getPackageManager().
				getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
    }
 
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    	if (msg != null && msg.mediaObject != null
    			&& (msg.mediaObject instanceof WXAppExtendObject)) {
    		WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
    		Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
    	}
    }
    
}
