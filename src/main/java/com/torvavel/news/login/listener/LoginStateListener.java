/*
 * Callback pair reporting that a login attempt has started and has ended.
 */
package com.torvavel.news.login.listener;

/**
 * 登录监听接口
 * 登录中，登录结束
 */
public interface LoginStateListener {
    void onStart();

    void onEnd();
}
