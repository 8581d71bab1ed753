/*
 * Turns an AdRequest into a Volley string request sent on one lazily created queue, mapping the
 * request's tag to an HTTP method and its timeout to a single-attempt retry policy.
 */
package app.request;

import android.app.Application;

import com.aliyun.config.constant.RequestMethod;
import com.aliyun.config.properties.AdRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import ad.sdk.app.SdkLog;
import sdk.core.util.app.ApplicationHolder;

/**
 * @Desp 网络请求发送
 */
public class RequestSender {

    private static RequestQueue sQueue;

    /**
     * Synchronized so concurrent first sends create only one queue.
     */
    private static synchronized RequestQueue getQueue(Application application) {
        if (sQueue == null)
            sQueue = Volley.newRequestQueue(application);
        return sQueue;
    }

    /**
     * 发送请求
     */
    public static void send(AdRequest request) {
        RequestMethod requestMethod=null;
        try{
            // The tag must match a RequestMethod constant name exactly; an unknown name throws
            // IllegalArgumentException, which is logged and drops the request.
            requestMethod=RequestMethod.valueOf(request.getTag());
            if(requestMethod==null){
                SdkLog.error("请求方式不存在.");
                return;
            }
        }catch (IllegalArgumentException e){
            SdkLog.error("请求方式不存在.");
            return;
        }

        Application application =  ApplicationHolder.getApplication();
        if(application == null)
            return;
        // One queue is shared by all sends, and nothing is sent without an Application.
        RequestQueue queue = getQueue(application);

        Request<String> requestObject = new StringRequest(requestMethod.getMethod(),
                request.getUrl(),
                request.getSuccessListener(),
                request.getErrorListener());

        // set dynamic timeout
        requestObject.setRetryPolicy(new DefaultRetryPolicy(request.getTimeout(), 0,
                1.0f));

        queue.add(requestObject);
    }

}
