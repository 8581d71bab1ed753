/*
 * Intercepts web navigation for the shop pages, extending WebStrategy. shouldOverrideUrlLoading
 * checks each URL against an ordered set of cases: external links open through Nav, the current
 * URL reloads in place, a task-list marker opens the score page or asks for login, a "dbnewopen"
 * callback opens the real shop page, and "dbbackroot" broadcasts a finish action and closes the
 * activity. Any other URL goes to the base strategy. currentUrl must be set for the same-page and
 * redirect checks to match.
 */
package cn.torvavel.news.user.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.selrovel.core.utils.DensityUtils;

/**
 * 积分商城控制类
 */

public class ShopWebViewClient extends WebStrategy {
    /**
     * Sent with LocalBroadcastManager when the "dbbackroot" case closes the page.
     */
    public static final String ACTION_FINISH = "action_finish";
    //当前页面url
    private String currentUrl;

    private boolean isExternalLink(String url) {
        boolean isExternalLink = false;
        // A plain substring test: "...?external_link=true&x=1" matches, while an empty or null URL
        // never does.
        if (!TextUtils.isEmpty(url) && url.contains("external_link=true")) {
            isExternalLink = true;
        }
        return isExternalLink;
    }

    public void setCurrentUrl(String currentUrl) {
        // While this stays null, the same-page branch never matches a non-null URL and the
        // redirect check is skipped.
        this.currentUrl = currentUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, boolean isReplace) {
        // Checked first, so an external link carrying any later marker still leaves through Nav.
        if (isExternalLink(url)) {
            Nav.fromContext(view.getContext()).to(url);
            return true;
        } else if (TextUtils.equals(currentUrl, url)) {
            //是当前页面链接 直接接管
            view.loadUrl(url);
            return true;
        } else if (url.contains("zjxw_js_showTaskList")) {
            //点击《做任务赚积分》，跳转到本地‘做任务赚积分’列表
            //判断用户是否登录，否
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                //提示先登录
                ToastUtil.show(DensityUtils.getContext(), "请先登录");
            } else {
                Nav.fromContext(view.getContext()).toPath("/user/center/score");
            }
            return true;
        } else if (url.contains("dbnewopen")) {
            //兑吧回调
            Bundle bundle = new Bundle();
            String s = url.replaceAll("dbnewopen", "");
            bundle.putString("data", s);
            Nav.fromContext(view.getContext()).setExtras(bundle).toPath("/user/center/score/real/shop");
            // Closes the hosting activity when the stripped URL contains the redirect parameter of
            // currentUrl. The cast assumes the web view's context is an Activity.
            if (!TextUtils.isEmpty(currentUrl)) {
                Uri parse = Uri.parse(currentUrl);
                String redirect = parse.getQueryParameter("redirect");
                if (!TextUtils.isEmpty(redirect)) {
                    if (s.contains(redirect)) {
                        ((Activity) view.getContext()).finish();
                    }

                }
            }
            return true;
        } else if (url.contains("dbbackroot")) {
            //兑吧页面返回按钮点击,整个页面关闭
            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent(ACTION_FINISH));
            Nav.fromContext(view.getContext()).to(url);
            ((Activity) view.getContext()).finish();
            return true;
        }
        // Any URL matching no case gets the base strategy's handling.
        return super.shouldOverrideUrlLoading(view, url, isReplace);
    }

}
