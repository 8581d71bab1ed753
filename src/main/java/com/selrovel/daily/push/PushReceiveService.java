/*
 * Receives callbacks from the push SDK service: the client id is registered with the user session,
 * and each transparent message is acknowledged, parsed as a PushBody and routed. Type 4 and type 5
 * bodies never produce a notification; they may instead trigger a network load of the home dialog
 * or of bottom news, which then shows itself in the current UI. Other bodies that carry news are
 * posted through PushNotifier. The loads share per-instance state fields, where 0 means not
 * started, 1 loading, 2 loaded and 3 failed, cancelled or empty, and handleDialogPush reads them
 * to decide whether to request again.
 */
package com.selrovel.daily.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.callback.tags.MainActivityTag;
import cn.torvavel.news.biz.core.data.news.MainPageNavDialogBean;
import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.PointResponseWrapper;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.task.BulletListPreExecTask;
import cn.torvavel.news.biz.core.task.BulletListTask;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.news.ui.fragment.HomeDialogFragment;
import com.selrovel.daily.news.ui.widget.HomeDialogNav;

import java.util.List;

/**
 * 推送接收service
 */
public class PushReceiveService extends GTIntentService {
    int dialogState = 0;
    int bottomState = 0;
    /**
     * Id of the last loaded bottom news; it also gates whether bottomState may override the stored
     * loading state.
     */
    String bottomNewsId;
    String dialogId;

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        UserSessionManager.getInstance().registerClient(s);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        if (gtTransmitMessage == null)
            return;
        String appId = gtTransmitMessage.getTaskId();
        String messageId = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        // Feedback goes out as soon as the message arrives, before parsing, so it is sent even
        // when the body turns out invalid.
        PushManager.getInstance().sendFeedbackMessage(context, appId, messageId, 90001);

        if (payload != null) {
            // Bytes are decoded with the platform default charset.
            String data = new String(payload);
            try {
                PushBody pushBody = JsonUtils.fromJson(data, PushBody.class);

                // Dialog and bottom pushes are consumed here and never reach the notification bar.
                if (handleDialogPush(pushBody)) return;
                // Other bodies are dropped unless they carry a news item.
                if (pushBody == null || pushBody.getNews() == null) return;
                LogUtil2.debug("PUSH_BODY:", pushBody.toString());
                PushNotifier.notifyPush(this, pushBody);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    public static boolean isNewerId(String history, String current) {
        boolean isNewer = true;
        try {

            // False only when both ids are present and numeric and the stored one is at least the
            // new one. Example: history 15, current 12 gives false; history 12, current 15 gives
            // true; an empty or non-numeric value gives true, since the parse failure is
            // swallowed.
            if (!TextUtils.isEmpty(history) && !TextUtils.isEmpty(current) && Integer.parseInt(history) >= Integer.parseInt(current)) {
                isNewer = false;
            }
        } catch (Exception e) {
        }
        return isNewer;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    private void showHomeDialog(final MainPageNavDialogBean bean) {
        final Activity activity = AppManager.get().getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();

                    HomeDialogFragment newFragment = new HomeDialogFragment();
                    // The tag is the class's canonical name, the same one used when adding, so
                    // this finds a dialog left from an earlier push and dismisses it first if it
                    // is still added and not hidden.
                    Fragment fragment = fragmentManager.findFragmentByTag(HomeDialogFragment.class.getCanonicalName());
                    if (fragment != null && fragment.isAdded() && !fragment.isHidden() && (fragment instanceof HomeDialogFragment)) {
                        HomeDialogFragment dialogFragment = (HomeDialogFragment) fragment;
                        dialogFragment.dismissWithAnimation();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HomeDialogFragment.ARG_KEY, bean);
                    newFragment.setArguments(bundle);
                    newFragment.showBlurredBackground(activity);
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(newFragment, HomeDialogFragment.class.getCanonicalName()).commitAllowingStateLoss();
                }
            });
        }
    }


    /**
     * 具体逻辑需要在访问网络成功时进行判断，如果需要显示，则区显示。
     */
    public void loadBottomNews() {

        // Only a load already in flight blocks a new one; states 0, 2 and 3 all allow a request.
        if (bottomState == 1) {
            return;
        }
        bottomState = 1;
        new BulletListTask(new ToastErrorCallback<PointResponseWrapper>() {

            @Override
            public void onSuccess(PointResponseWrapper data) {
                if (data == null || data.getBullet_result() == null) {

                    bottomState = 3;
                    return;
                }
                bottomState = 2;
                bottomNewsId = data.getBullet_result().getId();
                // The id goes into the config store so later type 5 pushes compare against it in
                // handleDialogPush.
                ConfigStore.get().put("bottom_news_id", bottomNewsId).commit();
                showBottomNews(data);
            }

            @Override
            public void onCancel() {
                bottomState = 3;
            }

            @Override
            public void onError(String message, int statusCode) {
                bottomState = 3;
            }
        }).exe();
    }

    public void loadHomeDialog() {

        if (dialogState == 1) {
            return;
        }
        dialogState = 1;
        new BulletListPreExecTask(new ToastErrorCallback<MainPageNavDialogBean>() {

            @Override
            public void onSuccess(MainPageNavDialogBean data) {
                if(data==null||data.bullet_result==null){
                    dialogState = 3;
                    return;
                }
                MainPageNavDialogBean.DataBean result = data.bullet_result;
                dialogState = 2;
                dialogId = result.id;
                boolean isNewer = false;
                // Each reference type keeps its own last-shown id, overwritten with the new id
                // whether or not it was newer, so the same dialog is not shown twice; any other
                // ref_type leaves isNewer false and shows nothing.
                if (result.ref_type == 1) {
                    isNewer = isNewerId(SettingManager.getInstance().getHomeDialogShowId(), dialogId);
                    SettingManager.getInstance().setHomeDialogShowId(dialogId);
                } else if (result.ref_type == 2) {
                    isNewer = isNewerId(HomeDialogNav.loadShownId(), dialogId);
                    HomeDialogNav.saveShownId(dialogId);
                }
                if (isNewer) showHomeDialog(data);
            }

            @Override
            public void onCancel() {
                dialogState = 3;//失败啦，可以尝试请求弹窗位了。
            }

            @Override
            public void onError(String message, int statusCode) {
                dialogState = 3;//失败啦，可以尝试请求弹窗位了。
            }


        }).exe(1);
    }

    public static PushBody pickLatestPush(List<PushBody> list) {
        // The list must not be empty, since get(0) is read first; with several entries the largest
        // id wins, and on ties the earlier entry is kept because the comparison is strict.
        if (list.size() == 1) return list.get(0);
        PushBody latest = list.get(0);
        for (int i = 1; i < list.size(); i++) {
            PushBody body = list.get(i);
            if (body.getId() > latest.getId()) {
                latest = body;
            }
        }
        return latest;
    }

    /**
     * 弹窗和底部推送处理
     *
     * @param pushBody 推送内容
     * @return 是否已作为弹窗或底部推送处理
     */
    public boolean handleDialogPush(PushBody pushBody) {
        if (pushBody == null) return false;
        String newId = String.valueOf(pushBody.getId());
        int loadingState=0;
        if (pushBody.getType() == 4) {
            // The stored loading state defaults to 2; a successful load in this instance with a
            // known id overrides it.
            loadingState = ConfigStore.get().getInt("news_dialog_loading", 2);
            if(dialogState==2&& dialogId!=null){
                loadingState=dialogState;
            }
            // Example: state 1 means a load is under way, so the push is just consumed; state 3
            // retries at once; 2 or any other value loads only when the push id is newer than
            // either stored dialog id.
            if (loadingState == 1) {
                return true;
            } else if (loadingState == 3) loadHomeDialog();
            else {
                if (isNewerId(SettingManager.getInstance().getHomeDialogShowId(), newId) || isNewerId(HomeDialogNav.loadShownId(), newId)) {
                    loadHomeDialog();
                }

            }
            // Type 4 bodies always return true, whether or not a load started.
            return true;
        } else if (pushBody.getType() == 5) {
            // Same decision as for type 4, using the bottom news keys and the single stored bottom
            // news id.
            loadingState = ConfigStore.get().getInt("bottom_news_id_loading", 2);
            if(bottomState==2&&bottomNewsId!=null){
                loadingState = bottomState;
            }
            if (loadingState == 1) {
                return true;
            } else if (loadingState == 3) {
                loadBottomNews();
            } else {
                if (isNewerId(ConfigStore.get().getString("bottom_news_id",""), newId)) {
                    loadBottomNews();
                }
            }
            return true;
        }
        return false;


    }

    public void showBottomNews(final PointResponseWrapper wrapper) {
        MainActivityTag found = null;
        // Only the first activity in the list that implements MainActivityTag is used; if there is
        // none, the bottom news is not shown.
        for (Activity activity : AppManager.get().getActivityList()) {
            if (activity instanceof MainActivityTag) {
                found = (MainActivityTag) activity;
                break;
            }
        }


        if (found != null) {
            final MainActivityTag tag = found;
            // 确保在主线程中。
            DensityUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    tag.showBottomNews(wrapper);

                }
            });
        }
    }

}
