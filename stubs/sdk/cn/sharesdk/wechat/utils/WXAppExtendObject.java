// Stand-in for WeChat's app-extend media object (cn.sharesdk.wechat.utils.WXAppExtendObject).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
