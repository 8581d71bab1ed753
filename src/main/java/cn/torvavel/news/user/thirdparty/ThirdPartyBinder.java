/*
 * Starts binding a third-party social account to the current user. The constructor shows a loading
 * dialog, warns when the WeChat or QQ client is missing, then asks the social SDK for platform
 * info. That request reports to the auth listener, whose callbacks continue the chain. The
 * activity, SDK handle and upload callback sit in package-level fields that the listener classes
 * read. The host activity must pass its results to handleActivityResult so the SDK can finish
 * authorization.
 */
package cn.torvavel.news.user.thirdparty;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.torvavel.news.biz.core.model.SkipScoreInterface;
import cn.torvavel.news.biz.core.utils.LoadingDialogHelper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.ToastUtils;

import cn.torvavel.news.user.callback.UploadListener;

/**
 * 登录绑定
 */
public final class ThirdPartyBinder implements SkipScoreInterface {
    UMShareAPI umShareApi = null;
    Activity activity;
    UploadListener callback;
    /**
     * Created during field initialisation, before the constructor body runs, with a back reference
     * to this binder.
     */
    UMAuthListener authListener = new ThirdPartyAuthListener(this);

    /**
     *
     * @param activity activity
     * @param media    微信，QQ，微博
     * @param callback callback
     */
    public ThirdPartyBinder(@NonNull Activity activity, SHARE_MEDIA media, UploadListener callback) {
        this.activity = activity;
        this.callback = callback;
        umShareApi = UMShareAPI.get(activity);

        LoadingDialogHelper.getInstance().showWithMessage("正在绑定");

        // The check only warns, making the dialog cancelable and showing a toast; it does not stop
        // the request below.
        checkAppInstalled(media);

        // SINA is always requested. Other media are requested only when their client is installed;
        // otherwise no request starts and the loading dialog stays up.
        if (media == SHARE_MEDIA.SINA) {//新浪微博不检测安装情况
            umShareApi.getPlatformInfo(activity, media, authListener);
        } else if (umShareApi.isInstall(activity, media)) {
            umShareApi.getPlatformInfo(activity, media, authListener);
        }
    }

    private void checkAppInstalled(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {

            // WEIXIN_CIRCLE is checked against the WeChat client and QZONE against the QQ client.
            // The check uses the top activity, not the passed one.
            if (umShareApi != null && !umShareApi.isInstall(DensityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN)) {
                LoadingDialogHelper.getInstance().setCancelable(true);
                ToastUtils.show(DensityUtils.getContext(), "未安装微信客户端");
            }

        } else if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE) {

            if (umShareApi != null && !umShareApi.isInstall(DensityUtils.getTopActivity(), SHARE_MEDIA.QQ)) {
                LoadingDialogHelper.getInstance().setCancelable(true);
                ToastUtils.show(DensityUtils.getContext(), "未安装QQ客户端");
            }

        }
    }

    public static String getString2(@StringRes int resId) {
        // Looks a string resource up through DensityUtils' resources, independent of any binder
        // instance.
        return DensityUtils.getResources().getString(resId);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // umShareApi is set in the constructor, so this is non-null on any constructed binder.
        umShareApi.onActivityResult(requestCode, resultCode, data);
    }
}
