// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
