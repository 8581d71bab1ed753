/*
 * Obtains a guest session from the init endpoint and makes other requests wait for it.
 * enqueueCallback parks an ApiTask while no user is logged in, and starts a request only when the
 * static sessionRequesting flag is false. The callback built in the private constructor stores the
 * session and account in UserSessionManager and re-runs each parked task, cancels them on cancel,
 * and routes errors or a missing session to retryOrFail. retryOrFail re-requests up to MAX_RETRIES
 * more times, then reports error 300401 to each parked task and empties the queue.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.DataApiInit;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

import lib.network.api.ApiTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 游客初始化接口
 */
public class GuestSessionRequest extends PostFormRequest<DataApiInit> {

    // 错误消息
    public static final String GUEST_SESSION_ERROR_MSG = "创建游客session_id接口失败";
    // 最大重试次数（客户端侧兜底）
    private static final int MAX_RETRIES = 2;
    // 当前重试计数
    private static int retryCount = 0;

    // 并发控制：同一时刻只允许一个游客初始化请求在飞
    private static Set<ApiTask> pendingCallbacks = Collections.synchronizedSet(new HashSet<ApiTask>());
    /**
     * Set before exe() and cleared on success, cancel or failure; while it is true, new callers
     * only join pendingCallbacks.
     */
    private static boolean sessionRequesting = false;

    private GuestSessionRequest() {
        super(new LoadCallback<DataApiInit>() {
            @Override
            public void onSuccess(DataApiInit guestId) {
                // A response without a session is treated like an error and enters the retry path.
                if (guestId != null && guestId.hasSession()) {
                    UserSessionManager.getInstance().updateSession(guestId.getSession());
                    UserSessionManager.getInstance().saveAccount(guestId.getAccount());
                    // Resetting the counter gives the next session attempt a full retry budget.
                    retryCount = 0;
                    sessionRequesting = false;
                    // The synchronized set must be locked while it is iterated; each parked task
                    // re-runs now that a session exists, then the queue is emptied.
                    synchronized (pendingCallbacks) {
                        for (com.core.network.api.ApiRequest callback : pendingCallbacks) {
                            callback.retryExe();
                        }
                        pendingCallbacks.clear();
                    }
                } else {
                    onSessionFailed();
                }
            }

            @Override
            public void onCancel() {
                // Cancel does not retry: the flag is cleared and each parked task gets onCancel
                // through its agent callback.
                sessionRequesting = false;
                synchronized (pendingCallbacks) {
                    for (ApiTask callback : pendingCallbacks) {
                        callback.getAgentCallback().onCancel();
                    }
                    pendingCallbacks.clear();
                }
            }

            @Override
            public void onError(String msg, int code) {
                onSessionFailed();
            }
        });
    }

    static void onSessionFailed() {
        retryOrFail();
    }

    /**
     * 发起 session，一次只允许一个在飞请求
     */
    public static void enqueueCallback(ApiTask callback) {
        // Logged out: park the task (null just triggers a request) and start a request if none is
        // flagged as running. Logged in: the task re-runs at once with retryExe(false).
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }
            if (!sessionRequesting) {
                sessionRequesting = true;
                createRequest().exe();
            }
        } else if (callback != null) {
            callback.retryExe(false);
        }
    }

    private static GuestSessionRequest createRequest() {
        return new GuestSessionRequest();
    }

    /**
     * Triggers a guest session without parking any task.
     */
    public static void startSession() {
        enqueueCallback(null);
    }

    /**
     * With MAX_RETRIES 2, the first failure makes retryCount 1 and re-requests, the second makes
     * it 2 and re-requests, and the third makes it 3, so every parked task gets onError and the
     * count returns to 0; that is three requests in all.
     */
    private static void retryOrFail() {
        // Cleared first so the enqueueCallback(null) below is not blocked by the request that just
        // failed.
        sessionRequesting = false;
        retryCount++;
        if (retryCount <= MAX_RETRIES) {
            enqueueCallback(null);
        } else {
            retryCount = 0;
            synchronized (pendingCallbacks) {
                for (ApiTask callback : pendingCallbacks) {
                    callback.getAgentCallback().onError(300401, GUEST_SESSION_ERROR_MSG);
                }
                pendingCallbacks.clear();
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/account/init";
    }

    @Override
    public void onSetupParams(Object... params) {
        // old_session_id comes from UserSessionManager.getLocation(); TokenInterceptor also signs
        // this path through addSignedParams.
        put("old_session_id", UserSessionManager.getInstance().getLocation());
    }
}
