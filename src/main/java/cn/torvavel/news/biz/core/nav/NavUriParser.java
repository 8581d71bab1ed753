/*
 * Reads a URI once and answers questions about it: whether its host and path are on the inner
 * lists loaded from app resources, whether it is a native article or live page, and what its
 * control flags say. Each flag is one character of app_control, or of zjxw_control when
 * app_control is empty, read by position in isFlagZero with a default per flag. Nav builds one
 * parser per intercepted URI.
 */
package cn.torvavel.news.biz.core.nav;

import android.net.Uri;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.utils.DensityUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 导航Uri解析,通过app_control或zjxw_control参数控制跳转规则,
 * app_control不为空时优先使用app_control
 */
public class NavUriParser {
    /**
     * 直播页面地址,若需要跳转原生直播则需要切换地址到native_live.html地址
     */
    private static final String LIVE_PAGE_PATH = "/live.html";
    /**
     * 内部Host列表
     */
    private static List<String> innerHosts = Arrays.asList(DensityUtils.getResources().getStringArray(R.array.inner_host));
    /**
     * 内部路径列表
     */
    private static List<String> innerPaths = Arrays.asList(DensityUtils.getResources().getStringArray(R.array.inner_path));
    /**
     * 标识开启的值
     */
    private static final String ENABLED_VALUE = "1";
    /**
     * native参数是否为1
     */
    private boolean nativeFlag = true;
    /**
     * app_control参数
     */
    private String appControl;
    /**
     * zjxw_control参数
     */
    private String zjxwControl;
    /**
     * URI地址
     */
    private Uri uri;
    /**
     * 所在的path路径
     */
    private String path;

    public NavUriParser(Uri uri) {
        this.uri = uri;
        // nativeFlag starts true, but for a non-null URI it becomes false unless native is exactly
        // 1. On opaque URIs, getQueryParameter throws UnsupportedOperationException. The exception
        // is printed, nativeFlag stays true and both control fields stay null, so every flag falls
        // back to its default.
        if (uri != null) {
            try {
                path = uri.getPath();
                nativeFlag = TextUtils.equals(uri.getQueryParameter("native"), ENABLED_VALUE);
                zjxwControl = uri.getQueryParameter("zjxw_control");
                appControl = uri.getQueryParameter("app_control");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 第二位标识是否不为0(默认1)
     */
    public boolean isSecondFlagOff() {
        return !isFlagZero(1, '1');
    }

    /**
     * 第四位标识是否不为0(默认0)
     */
    public boolean isFourthFlagOff() {
        return !isFlagZero(3, '0');
    }

    /**
     * 第一位标识是否为0(默认1)
     */
    public boolean isFirstFlagOn() {
        // True only when the first character is 0. With no character there, it reads the default 1
        // and gives false.
        return isFlagZero(0, '1');
    }

    /**
     * 第三位标识是否不为0(默认0)
     */
    public boolean isThirdFlagOff() {
        // With no third character, the default 0 makes this false.
        return !isFlagZero(2, '0');
    }

    /**
     * 如果参数存在
     */
    public boolean hasControlParam() {
        return !TextUtils.isEmpty(zjxwControl) || !TextUtils.isEmpty(appControl);
    }

    /**
     * 是否存在跳转参数
     */
    public boolean hasJumpParam() {
        return uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0 &&
                (uri.getQueryParameterNames().contains("app_jump") || uri.getQueryParameterNames().contains("zjxw_jump"));
    }

    /**
     * 是否是内部白名单链接
     */
    public boolean isInnerHostUri(Uri uri) {
        // Takes its own argument rather than the stored URI, so Nav can test a URI it has already
        // rewritten.
        return uri != null && !TextUtils.isEmpty(uri.getHost()) && innerHosts.contains(uri.getHost());
    }

    /**
     * 是否是内部白名单原生链接
     */
    public boolean isInnerNativeUri() {
        // The path must be on the inner path list or start with /native, so any /native path
        // counts even when it is not listed.
        return uri != null && !TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getPath()) &&
                innerHosts.contains(uri.getHost()) &&
                (innerPaths.contains(uri.getPath()) || uri.getPath().startsWith("/native"));
    }

    /**
     * 是否是内部白名单页面链接
     */
    public boolean isInnerPageUri(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getPath()) &&
                innerHosts.contains(uri.getHost()) &&
                innerPaths.contains(uri.getPath());
    }

    /**
     * 原生文章新闻链接(看是否符合 *.html?id=*）
     */
    public boolean isNativeNewsUri() {
        // Example: /a.html?id=5 on an inner host gives true. /x/a.html?id=5 has two segments and
        // gives false, and so does /a.html without id.
        if (uri != null) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host) && innerHosts.contains(host)) {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments != null && pathSegments.size() == 1 && uri.getPath().endsWith(".html")) {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    return queryParameterNames != null && queryParameterNames.contains("id");
                }
            }
        }
        return false;
    }

    /**
     * 是否原生直播地址
     */
    public boolean isLivePageNative() {
        // Reads the path captured at construction, which must equal /live.html exactly.
        return TextUtils.equals(LIVE_PAGE_PATH, path) && nativeFlag;
    }

    /**
     * 指定位置的标识是否为0,标识缺失时使用默认值
     */
    private boolean isFlagZero(int index, char defaultValue) {
        String flag;
        // Example: app_control "0" with zjxw_control "0011" at index 2. app_control is non-empty,
        // so zjxw_control is ignored, and because "0" is too short, the default is used. Only the
        // character 0 counts as zero.
        if (TextUtils.isEmpty(appControl)) {
            flag = (!TextUtils.isEmpty(zjxwControl) && index < zjxwControl.length()) ? String.valueOf(zjxwControl.charAt(index)) : String.valueOf(defaultValue);
        } else {
            flag = ((!TextUtils.isEmpty(appControl)) && index < appControl.length()) ? String.valueOf(appControl.charAt(index)) : String.valueOf(defaultValue);
        }
        return "0".equals(flag);
    }
}
