/*
 * Reads on/off feature switches from the cached "initialization_resources" config and wires up the
 * invite-code flow. All three switch readers scan the same feature list by entry name and default
 * to enabled. checkInviteCodePrompt opens the prompt page only when the "xyqm" switch is on and
 * the signed-in, registered account has no referral code yet. The dialog's response handler stores
 * the entered code on that account, which keeps later prompt checks from firing again.
 * sendHitRankBroadcast is separate: it announces a successful ranking hit to local receivers in
 * the same process.
 */
package cn.torvavel.news.biz.core.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.InputInviteScoreResponse;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogContract;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogFragmentWithCheckbox;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogPresenter;

import com.selrovel.core.config.ConfigStore;

import java.util.Iterator;
import java.util.List;

/**
 * 功能配置
 */
public class AppFeatureUtils {

    /**
     * 获取专栏内排行榜板块是否显示
     */
    public static boolean isColumnsRankEnabled() {
        // The config value is cast straight to ResourceBiz, so anything else stored under this key
        // throws ClassCastException. The method falls through to true when nothing is stored, when
        // feature_list is null or empty, or when no entry is named "columns_rank". The rank
        // section therefore shows unless the config explicitly disables it.
        ResourceBiz initResource = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
        if (null != initResource) {
            List<ResourceBiz.FeatureListBean> feature_list = initResource.feature_list;
            if (null != feature_list && feature_list.size() > 0) {
                Iterator<ResourceBiz.FeatureListBean> iterator = initResource.feature_list.iterator();
                while (iterator.hasNext()) {
                    ResourceBiz.FeatureListBean next = iterator.next();
                    // The first entry with a matching name decides the result, so a later
                    // duplicate with a different enabled value is never seen.
                    if ("columns_rank".equals(next.name)) {
                        return next.enabled;
                    }
                }

            }
        }
        return true;
    }

    /**
     * 是否展示邀请码功能
     */
    public static boolean isXyqmEnabled() {
        // Same scan as isColumnsRankEnabled, keyed on "xyqm" and also defaulting to true. When
        // this switch is unconfigured, checkInviteCodePrompt treats it as on.
        ResourceBiz initResource = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
        if (null != initResource) {
            List<ResourceBiz.FeatureListBean> feature_list = initResource.feature_list;
            if (null != feature_list && feature_list.size() > 0) {
                Iterator<ResourceBiz.FeatureListBean> iterator = initResource.feature_list.iterator();
                while (iterator.hasNext()) {
                    ResourceBiz.FeatureListBean next = iterator.next();
                    if ("xyqm".equals(next.name)) {
                        return next.enabled;
                    }
                }

            }
        }
        return true;
    }

    /**
     * 视频列表播放功能开关，未配置时默认开启
     */
    public static boolean isVideoListPlayEnabled() {
        // Same scan keyed on "videolistplay". A missing config, an empty list or an absent entry
        // all yield true.
        ResourceBiz initResource = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
        if (null != initResource) {
            List<ResourceBiz.FeatureListBean> feature_list = initResource.feature_list;
            if (null != feature_list && feature_list.size() > 0) {
                Iterator<ResourceBiz.FeatureListBean> iterator = initResource.feature_list.iterator();
                while (iterator.hasNext()) {
                    ResourceBiz.FeatureListBean next = iterator.next();
                    if ("videolistplay".equals(next.name)) {
                        return next.enabled;
                    }
                }

            }
        }
        return true;
    }

    /**
     * 显示邀请码弹框
     */
    public static void showInviteCodeDialog(final FragmentActivity activity, InputDialogFragmentWithCheckbox.DismissListener dismissListener) {
        // Arguments and the dismiss listener are attached before show(), so the dialog has its
        // title, hint and listener when it is created.
        final InputDialogFragmentWithCheckbox fragment = new InputDialogFragmentWithCheckbox();
        final Bundle data = new Bundle();
        data.putString("title", "填写邀请码");
        data.putString("defaultHintValue", "填写邀请码，拿100积分");
        fragment.setArguments(data);
        fragment.setDismissListener(dismissListener);
        fragment.show(activity.getSupportFragmentManager(), "input");
        // The presenter links the shown fragment to this requester. It builds the network request
        // through request() and hands the submitted text and parsed reply to onResponse().
        new InputDialogPresenter(fragment, new InputDialogContract.Requester<InputInviteScoreResponse>() {
            @Override
            public CompatRequest<InputInviteScoreResponse> request(EmptyLoadCallback<InputInviteScoreResponse> callback) {
                return new PostFormRequest<InputInviteScoreResponse>(callback) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // The first parameter passed to the request is sent as the "ref_code" form
                        // field to the endpoint below.
                        put("ref_code", params[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/update_ref_code";
                    }
                };
            }

            @Override
            public void onResponse(String input, InputInviteScoreResponse data) {
                // Storing the entered code on the local account makes getRef_user_code()
                // non-empty. checkInviteCodePrompt then stops opening the prompt without waiting
                // for a fresh account fetch.
                UserSessionManager.getInstance().getAccount().setRef_user_code(input);
                // Navigation to the invite page happens only when the server reply exists and
                // carries a non-empty URL. Otherwise the code is saved silently.
                if (data != null && !TextUtils.isEmpty(data.getInvite_activity_url())) {
                    Nav.fromContext(activity).toUrl(data.getInvite_activity_url());
                }
            }
        });
    }

    public static void checkInviteCodePrompt(FragmentActivity activity) {
        // The checks short-circuit left to right, so getAccount() is known non-null before
        // getRef_user_code() is read. "isNextNotShow" defaults to false, so the prompt can show
        // until that flag is stored as true.
        if (isXyqmEnabled() && UserSessionManager.getInstance().getAccount() != null && UserSessionManager.getInstance().isRegistered()
                && TextUtils.isEmpty(UserSessionManager.getInstance().getAccount().getRef_user_code()) && !ConfigStore.getInstance().getBoolean("isNextNotShow", false)) {
            Nav.fromContext(activity).toPath("/xyqm/Transparent");
        }
    }

    /**
     * 发送打榜成功的本地广播
     */
    public static void sendHitRankBroadcast(Context context, String id, int score) {
        Intent intent = new Intent("hit_rank_success");
        // The id string is parsed to a long before anything is sent. A null or non-numeric id
        // throws NumberFormatException and no broadcast goes out. Receivers must read "id" with
        // getLongExtra.
        intent.putExtra("id", Long.parseLong(id));
        intent.putExtra("score", score);
        // LocalBroadcastManager delivers only to receivers registered in this process for the
        // "hit_rank_success" action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
