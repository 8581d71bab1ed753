/*
 * Parks requests that failed because a login is needed, and opens the login screen once for all of
 * them. requestLogin records the error and queues the request, and onLoginFinished either retries
 * every queued request or fails each with the recorded error, then empties the queue. Calls must
 * pair as requestLogin, then login, then onLoginFinished.
 */
package cn.torvavel.news.biz.core.utils;

import android.os.Bundle;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.utils.AppUtils;

import com.core.network.api.ApiRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 用户登录后，重试请求
 *
 */
public class LoginRetryManager {
    /**
     * Each requestLogin overwrites this, so on a failed login every queued request gets the code
     * and message from the last call.
     */
    private int errorCode;
    private String errorMessage;
    private Set<ApiRequest> pendingRequests = Collections.synchronizedSet(new HashSet<>());
    private boolean loginPending;
    private static volatile LoginRetryManager instance;

    private LoginRetryManager() {
    }

    public static LoginRetryManager getInstance() {
        if (instance == null) {
            synchronized (LoginCallbackQueue.class) {
                if (instance == null) {
                    instance = new LoginRetryManager();
                }
            }
        }
        return instance;
    }

    public void onLoginFinished(boolean success) {
        // Cleared first so that a later requestLogin can open the login screen again.
        loginPending = false;
        if (!pendingRequests.isEmpty()) {
            // Iterating a synchronizedSet needs a manual lock on the set, or a concurrent add can
            // break the loop.
            synchronized (pendingRequests) {
                if (success) {
                    for (ApiRequest request : pendingRequests) {
                        request.retryExe();
                    }
                } else {
                    for (ApiRequest request : pendingRequests) {
                        request.getAgentCallback().onError(errorCode, errorMessage);
                    }
                }
                pendingRequests.clear();
            }
        }
    }

    /**
     * The set ignores a request equal to one already queued, so that request is retried or failed
     * only once.
     */
    public void requestLogin(ApiRequest request, int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        pendingRequests.add(request);
        if (!loginPending) {
            synchronized (LoginRetryManager.class) {
                // The second check keeps concurrent callers from opening the login screen more
                // than once.
                if (!loginPending) {
                    loginPending = true;

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_comment_activity", true);
                    Nav.fromContext(AppUtils.getCurrentContext())
                            .setExtras(bundle)
                            .toPath("/login/ZBBindMobileActivity");
                }
            }
        }
    }
}
