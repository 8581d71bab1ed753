/*
 * Wraps an okhttp3 Call in CallWrapper and adds nothing.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.core.network.api.CallWrapper;

public class OkHttpRequest extends CallWrapper {
    public OkHttpRequest(okhttp3.Call call) {
        super(call);
    }
}
