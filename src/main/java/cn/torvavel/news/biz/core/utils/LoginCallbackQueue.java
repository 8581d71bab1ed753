/*
 * Holds API requests that need a login and decides what happens to them when login ends.
 * addPending stores the request and, if no login is in progress, opens the login screen once and
 * sets loggingIn. onLoginFinished retries every stored request if retryOnLogin was set beforehand;
 * otherwise it cancels each one through its agent callback. It then resets both flags. The
 * synchronized set's own monitor guards the flag checks and the batch loops.
 */
package cn.torvavel.news.biz.core.utils;

import com.selrovel.core.utils.DensityUtils;

import cn.torvavel.news.biz.core.nav.Nav;

import com.core.network.api.ApiRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginCallbackQueue {

    private static volatile LoginCallbackQueue instance;

    /**
     * The set is wrapped as synchronized so that iteration can lock on the set itself, as the
     * loops here do.
     */
    private Set<ApiRequest> callbacks=Collections.synchronizedSet(new HashSet<ApiRequest>());
    private boolean loggingIn;
    private boolean retryOnLogin;

    private LoginCallbackQueue(){
    }

    private void cancelAll() {
        synchronized (callbacks){
            for (ApiRequest request : callbacks
                    ) {
                request.getAgentCallback().onCancel();//反之，将callback进行cancel动作
            }
            callbacks.clear();
        }
    }

    public static LoginCallbackQueue getInstance() {
        if ( instance==null){
            synchronized (LoginCallbackQueue.class) {
                if ( instance==null) {
                    instance = new LoginCallbackQueue();
                }
            }
        }
        return instance;
    }

    private void retryAll() {
        synchronized (callbacks){
            for (ApiRequest request : callbacks
                    ) {
                request.retryExe();
            }
            callbacks.clear();
        }
    }

    public void onLoginFinished() {
        // Callers must call setRetryOnLogin(true) before this for the stored requests to be sent
        // again; otherwise all of them are cancelled.
        synchronized (callbacks){
            if (retryOnLogin){
                retryAll();
            }else {
                cancelAll();
            }
            // A request added while this block holds the lock waits until both flags are reset, so
            // it starts a new login rather than joining this batch.
            setRetryOnLogin(false);
            setLoggingIn(false);
        }
    }

    public void addPending(ApiRequest request) {
        if(request==null) return;
        callbacks.add(request);
        // Checked again inside the lock so that two requests arriving together open the login
        // screen only once; both still join the set.
        if(!loggingIn){
            synchronized (callbacks){
                if( ! loggingIn){
                    // Falls back to the application context when no activity is on top, and passes
                    // request code 1000 to navigateForResult.
                    Nav.fromContext(DensityUtils.getTopActivity() == null ? DensityUtils.getApp() : DensityUtils.getTopActivity())
                            .navigateForResult("/login/LoginActivity", 1000);
                    setLoggingIn(true);
                }
            }
        }
    }

    public void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    public void setRetryOnLogin(boolean retryOnLogin) {
        this.retryOnLogin = retryOnLogin;
    }

    public boolean isLoggedIn() {
        return false;
    }

}
