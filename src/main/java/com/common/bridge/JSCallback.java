/*
 * Records a JavaScript function name for each message id and later calls that function once with a
 * string argument. It does this by loading a javascript: URL, posted to the WebView's UI thread.
 */
package com.common.bridge;

import android.text.TextUtils;

import com.common.CommonWebView;
import com.common.clicks.JsonConverter;

import java.io.Serializable;
import java.util.HashMap;

public final class JSCallback implements Serializable {

    private static final long serialVersionUID = -415618058441243590L;

    private CommonWebView webview;

    /**
     * Stays null until the first recordCallback; recording the same id again replaces the earlier
     * function name.
     */
    private HashMap<Integer, String> mCallback;

    public JSCallback(CommonWebView v) {
        this.webview = v;
    }

    public synchronized void callback(int msgId, String param) {
        if (mCallback == null) {
            return;
        }
        // Removing the entry makes each callback fire at most once; a second call with the same id
        // does nothing.
        String js = mCallback.remove(msgId);
        if (!TextUtils.isEmpty(js)) {
            exeJs2(param, js);
        }
    }

    /**
     * 执行js
     *
     * @param param 参数
     * @param js    js的方法名字
     */
    public void exeJs(Object param, String js) {
        // The object is converted to JSON text first, then quoted and escaped like any other
        // string argument.
        exeJs2(JsonConverter.toJson(param), js);
    }

    /**
     * 执行js
     *
     * @param param 参数
     * @param js    js的方法名字
     */
    public void exeJs2(String param, final String js) {
        // 转义参数，避免破坏js字符串
        String safeParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Escaping keeps the argument inside single quotes: it's becomes 'it\'s'. A null param
        // turns into the text 'null'.
        String command = "javascript:" + js + "('" + safeParam + "');";
        // 切换到UI线程来调用js
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(command);
            }
        });

    }

    public synchronized void recordCallback(int msgId, String js) {
        if (mCallback == null) {
            mCallback = new HashMap<Integer, String>();
        }
        mCallback.put(msgId, js);
    }

}
