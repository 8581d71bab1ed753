/*
 * Callback for ad loading: success delivers a category and creative response, failure an integer
 * error code.
 */
package app.callback;

import com.aliyun.config.properties.creative.CreativeResponse;

public interface AdLoadCallback {

    /**
     * 加载成功
     */
    void onLoaded(String category,final CreativeResponse response);

    /**
     *
     * @param errorCode  error code.
     */
    void onError(int errorCode);

}
