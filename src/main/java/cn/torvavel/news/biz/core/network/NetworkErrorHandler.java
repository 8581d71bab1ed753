/*
 * Converts an I/O failure into an error code and message on the callback. Unknown host, socket
 * timeout and refused connection each get their own code but share one network-tip string; any
 * other exception is reported as 300404 with its own message.
 */
package cn.torvavel.news.biz.core.network;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.constants.ErrorCodes;

import com.selrovel.core.utils.DensityUtils;

import http.client.core.callback.ResultCallback;
import http.client.core.handler.ErrorHandler;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkErrorHandler implements ErrorHandler {
    @Override
    public <T> void handleError(IOException e, @NonNull ResultCallback<T> cb) {
        if (e instanceof UnknownHostException) {
            cb.onError(ErrorCodes.ApiErrorCodes.ERROR_400503, DensityUtils.getString(R.string.network_error_tip));
        } else if (e instanceof SocketTimeoutException) {
            cb.onError(ErrorCodes.ApiErrorCodes.CONNECT_TIMEOUT, DensityUtils.getString(R.string.network_error_tip));
        } else if (e instanceof ConnectException) {
            cb.onError(ErrorCodes.ApiErrorCodes.CONNECT_FAILED, DensityUtils.getString(R.string.network_error_tip));
        } else {
            // The message is whatever the exception carries and may be null.
            cb.onError(300404, e.getMessage());
        }
    }
}
