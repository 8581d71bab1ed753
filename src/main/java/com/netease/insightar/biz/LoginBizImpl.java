/*
 * Serializes the login user together with the shared device and version fields into JSON and posts
 * it to the SDK login endpoint. The caller's OnResultListener is passed straight to OkHttpUtils,
 * so the caller gets the reply or failure there and this class keeps no state.
 */
package com.netease.insightar.biz;

import com.netease.insightar.entity.LoginUser;
import com.netease.insightar.entity.post.LoginPostParam;
import com.netease.insightar.entity.post.LoginReqBase;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.okhttputil.OkHttpUtils;
import com.netease.okhttputil.callback.OnResultListener;
import com.netease.okhttputil.model.Type;

class LoginBizImpl implements LoginBiz {

	@Override
	public void login(LoginUser loginUser, final OnResultListener listener) {
		String tmp = HttpUtil.objToString(new LoginPostParam(loginUser, LoginReqBase.getInstance()));
		LogUtil.d("LoginBizImpl", tmp);
		// The logged URL reads the clock separately from the one posted below, so its timestamp
		// can differ slightly from the request actually sent.
		LogUtil.d("LoginBizImpl", HttpUtil.generateUrl("/ar/user/sdkLogin.do", System.currentTimeMillis()));
		OkHttpUtils
				.postString()
				.url(HttpUtil.generateUrl("/ar/user/sdkLogin.do", System.currentTimeMillis()))
				.mediaType(Type.JSON)
				.content(tmp)
				.build()
				.execute(listener);
	}

}
