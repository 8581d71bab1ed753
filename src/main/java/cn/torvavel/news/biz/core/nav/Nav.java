/*
 * Routes intents through Router and checks each intent's URI before it starts. intercept sends
 * mini-program links to MiniProgramLauncher and turns the inner nav page into a local broadcast.
 * It rewrites inner article and live links to their native paths. For other links it reads
 * NavUriParser's control flags to decide whether to warn before leaving. The parser is built once
 * from the original URI, so later checks still read that URI after the intent's data is rewritten.
 */
package cn.torvavel.news.biz.core.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;
import cn.torvavel.news.service.helper.MiniProgramLauncher;
import cn.torvavel.router.Router;

/**
 * 导航
 */
public class Nav extends Router {
    /**
     * 小程序路径
     */
    private static final String MINI_PROGRAM_PATH = "native/miniprogram";
    /**
     * 原生导航页面地址
     */
    private static final String NAV_HTML_PATH = "native/nav.html";
    /**
     * 原生直播页面地址
     */
    private static final String NATIVE_LIVE_PATH = "native_live.html";
    /**
     * 文章详情页面地址
     */
    private static final String DETAIL_PATH = "/common/detail.html";

    protected Nav(Context ctx) {
        super(ctx);
    }

    @Override
    protected boolean intercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        NavUriParser navUriParser = new NavUriParser(uri);
        //判断是否是小程序连接
        if (navUriParser.isInnerHostUri(uri) && uri.toString().contains(MINI_PROGRAM_PATH)) {
            // The mini-program path is matched anywhere in the full URI string, query included.
            // uri is non-null here, so this branch always returns true.
            return launchMiniProgram(context, uri);
        }
        if (navUriParser.isInnerHostUri(uri) && uri.toString().contains(NAV_HTML_PATH)) {
            // Inner nav.html links open nothing here. The full URI string goes out as a local
            // broadcast whose action and extra are both named jumpHomeChannel.
            Intent jumpIntent = new Intent("jumpHomeChannel");
            jumpIntent.putExtra("jumpHomeChannel", uri.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(jumpIntent);
            return true;
        }
        if (!navUriParser.isInnerPageUri(uri) && navUriParser.isNativeNewsUri()) {
            //为了跳转我们内部的文章详情页面特殊操作
            uri = uri.buildUpon().encodedPath(DETAIL_PATH)
                    .appendQueryParameter("uri_scheme", Uri.encode(uri.toString()))
                    .build();
            // Example: the inner-host link /a.html?id=5, whose path is not on the inner path list,
            // becomes DETAIL_PATH. It keeps its old query and gains uri_scheme, which holds the
            // whole original URI passed through Uri.encode. The local uri now holds the rewritten
            // value for the live check below.
            intent.setData(uri);
        }
        //判断如果是，我们内部的直播页面地址，switch旧的地址为新的地址
        if (navUriParser.isInnerHostUri(uri) && navUriParser.isLivePageNative()) {
            //将旧的直播页面跳转地址修改为新的地址
            intent.setData(uri.buildUpon().encodedPath(NATIVE_LIVE_PATH).build());
        }
        //如果链接不是原生的则开始判断是否需要跳转
        if (!navUriParser.isNativeNewsUri() && !navUriParser.isInnerNativeUri()) {
            //第三位标识
            if (navUriParser.isThirdFlagOff()) {
                //显示跳转提示
                showJumpDialog(context, fragment, intent, requestCode, navUriParser.isFirstFlagOn());
                // The parser still holds the original URI, so a rewritten news link is never
                // treated as external. A third flag other than 0 shows the warning dialog. With no
                // control parameter, the third flag defaults to 0 and no dialog appears.
                return true;
            } else if (navUriParser.isFirstFlagOn()) {
                onFirstFlagOn();
            }
        }
        return false;
    }

    /**
     * 唤起小程序
     *
     * @param uri uri
     * @return 是否需要拦截
     */
    private boolean launchMiniProgram(Context context, Uri uri) {
        if (uri != null) {
            // The id parameter is passed as it is and is null when absent.
            MiniProgramLauncher.launchMiniProgram(context, uri.getQueryParameter("id"));
            return true;
        }
        return false;
    }


    /**
     * 显示让弹窗提示用户是否跳转至第三方网站
     */
    private void showJumpDialog(Context context, Fragment fragment, Intent intent, int requestCode, boolean isFlagOne) {
        // Only the right button acts. A first flag of 0 (isFirstFlagOn) starts the intent as it
        // is; otherwise the intent goes through processIntent first. Any exception while starting
        // is printed and dropped.
        ZBDialog dialog = new ZBDialog(context);
        dialog.bindData(new ZBDialog.Builder().setTitle("跳转提醒").setMessage("将要跳转到第三方应用站点").setRightText("跳转").setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_right) {
                    try {
                        if (isFlagOne) {
                            //直接跳转
                            Nav.this.startIntent(context, fragment, intent, requestCode);
                        } else {
                            startIntent(context, fragment, processIntent(context, intent), requestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        dialog.show();
    }


    /**
     * Every factory builds a new Nav on each call and nothing is cached. The Context and Fragment
     * forms differ only in which Router constructor receives the host.
     */
    public static Nav fromContext(Context context) {
        return new Nav(context);
    }

    public static Nav fromFragment(Fragment fragment) {
        return new Nav(fragment);
    }

    public static Nav fromActivity(Activity activity) {
        return new Nav(activity);
    }

    public static Nav with(Context context) {
        return new Nav(context);
    }

    public static Nav with(Fragment fragment) {
        return new Nav(fragment);
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public static Nav from(Fragment fragment) {
        return new Nav(fragment);
    }

    protected Nav(Fragment fragment) {
        super(fragment);
    }


}
