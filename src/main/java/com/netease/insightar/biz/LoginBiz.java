/*
 * Declares a single login operation that posts a user's credentials and reports the server reply
 * to a listener.
 */
package com.netease.insightar.biz;

import com.netease.insightar.entity.LoginUser;
import com.netease.okhttputil.callback.OnResultListener;

interface LoginBiz {
	public void login(final LoginUser loginUser, final OnResultListener listener);
	
}
