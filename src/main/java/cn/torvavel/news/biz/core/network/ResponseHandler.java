/*
 * Handles every HTTP response of the shared client. Non-200 statuses become errors. A 200 body is
 * read once as text and then either handed back raw for RawResponseMarker requests or parsed as a
 * code/data/message envelope. The envelope code decides whether the request goes to session
 * expiry, a login queue or an error callback. On success the data is parsed again against the type
 * found on the task callback and then delivered. Along the way, red-packet dialogs and score
 * toasts are shown on the UI thread, and ConfigStore flags keyed by user ID keep each kind of
 * dialog from showing twice.
 */
package cn.torvavel.news.biz.core.network;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.constants.ErrorCodes;
import cn.torvavel.news.biz.core.model.DataHookRedPacketTask;
import cn.torvavel.news.biz.core.model.DataHookScoreNotify;
import cn.torvavel.news.biz.core.model.RedPacketTaskBean;
import cn.torvavel.news.biz.core.model.ReturnBean;
import cn.torvavel.news.biz.core.model.ScoreNotify;
import cn.torvavel.news.biz.core.model.SkipScoreInterface;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.account.GuestSessionRequest;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.ui.dialog.ConfirmDialog;
import cn.torvavel.news.biz.core.ui.dialog.DefaultConfirmDialog;
import cn.torvavel.news.biz.core.utils.LoginCallbackQueue;
import cn.torvavel.news.biz.core.utils.LoginRetryManager;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.core.network.api.ApiRequest;
import com.core.network.api.ResultTypes;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;

import http.client.core.BaseTask;
import http.client.core.HttpManager;
import http.client.core.callback.ResultCallback;
import http.client.core.callback.TaskCallback;
import http.client.core.handler.ResponseProcessor;
import http.client.core.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import okhttp3.Response;

public class ResponseHandler implements ResponseProcessor {
    //处理业务逻辑，
    private boolean handleBusinessError(final ReturnBean returnBean, final Response response, final ResultCallback resultCallback, final ApiRequest apiRequest) {
        // Returns true when the response is fully handled here and parsing must stop; only
        // ErrorCodes.SUCCESS returns false and lets data through.
        switch (returnBean.getCode()) {
            case ErrorCodes.SUCCESS:
                return false;
            // For 402 and ERROR_50101 the server message is toasted, the session named in the
            // X-SESSION-ID header is expired and a BaseTask is handed to GuestSessionRequest;
            // resultCallback gets no call.
            case 402:
            case ErrorCodes.HttpStatusCodes.ERROR_50101:
                DensityUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTextToast(DensityUtils.getContext(), returnBean.getMessage());
                    }
                });
                if (response != null) {
                    UserSessionManager.getInstance().expireSession(response.header("X-SESSION-ID"));
                }
                if (apiRequest instanceof BaseTask) {
                    GuestSessionRequest.enqueueCallback((BaseTask) apiRequest);
                }
                return true;
            // For no-signature paths the task callback is cancelled. Every other path must be a
            // BaseTask and is parked in LoginCallbackQueue, with a login toast first for
            // comment-creation paths.
            case ErrorCodes.HttpStatusCodes.ERROR_50500:
                if (ApiUrls.isNoSignaturePath(apiRequest.getApi())) {
                    if (apiRequest.getCallback() != null) {
                        apiRequest.getCallback().onCancel();
                    }
                } else {
                    if (!(apiRequest instanceof BaseTask)) {
                        // This is not an IOException, so it is not caught in process and
                        // propagates to the caller.
                        throw new IllegalArgumentException("网络请求只能使用BaseTask的子类");
                    }
                    if (ApiUrls.isCommentCreatePath(apiRequest.getApi())) {
                        DensityUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToast(DensityUtils.getContext(), "请先登录");
                            }
                        });
                    }
                    LoginCallbackQueue.getInstance().addPending((BaseTask) apiRequest);
                }
                return true;
            // The task, together with the code and message, is passed to LoginRetryManager rather
            // than failing back to the caller.
            case ErrorCodes.HttpStatusCodes.ERROR_10403:
                if (!(apiRequest instanceof BaseTask)) {
                    throw new IllegalArgumentException("网络请求只能使用BaseTask的子类");
                }
                LoginRetryManager.getInstance().requestLogin((BaseTask) apiRequest, returnBean.getCode(), returnBean.getMessage());
                return true;
            default:
                // Any other non-success code reaches onError on the UI thread, unlike the other
                // onError and onSuccess calls here, which run on the current thread.
                DensityUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultCallback.onError(returnBean.getCode(), returnBean.getMessage());
                    }
                });
                return true;
        }
    }

    @Override
    public <T> void process(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiRequest apiRequest) {
        // Only exactly 200 is parsed; 201 or 204, for example, go to onError with the response
        // code and a fixed network message.
        if (HttpURLConnection.HTTP_OK == response.code()) {
            try {
                parseResponse(response, resultCallback, apiRequest);
            } catch (IOException e) {
                // Body-read failures go to the configured ErrorHandler (NetworkErrorHandler once
                // NetworkInitializer has run), which maps them to codes.
                HttpManager.getConfig().getErrorHandler().handleError(e, resultCallback);
            }
        } else {
            resultCallback.onError(response.code(), "网络不给力");
        }
    }

    //保留请求返回结果的解析
    private <T> void parseResponse(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiRequest apiRequest) throws IOException {
        // A response body can be read only once, so the text is kept and reused for the envelope
        // parse, the typed parse and the raw-string fallback.
        String body1 = response.body().string();
        T model = null;
        if (apiRequest instanceof RawResponseMarker) {
            // Raw requests skip the envelope, business-code handling and dialog hooks; the cast to
            // T is unchecked.
            resultCallback.onSuccess((T) body1);
            return;
        }
        ReturnBean returnBean = null;
        // Parse exceptions are swallowed so that malformed JSON falls through to the null check
        // below as error 200103.
        try {
            returnBean = JsonUtils.parseObject(body1, ReturnBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (returnBean == null) {
            resultCallback.onError(200103, null);
            return;
        }
        // A true result means a queue, dialog or error callback now owns the outcome, so onSuccess
        // must not also fire.
        if (handleBusinessError(returnBean, response, resultCallback, apiRequest)) {
            return;
        }
        try {
            // The data is serialized back to JSON and read as DataHookRedPacketTask to pick out an
            // embedded red_packet_task; this runs for every successful envelope, whatever the
            // callback type.
            showRedPacketTip(JsonUtils.parseObject(JsonUtils.toJson(returnBean.getData()), DataHookRedPacketTask.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a callback, model stays null and onSuccess(null) is still delivered.
        TaskCallback taskCallback = apiRequest.getCallback();
        // 该异步回调可能为空
        if (taskCallback != null) {
            // 获取顶层接口中的泛型参数
            Type targetType = TypeUtils.resolveType(taskCallback.getClass(), TaskCallback.class);
            // 尝试从回调声明的类型中获取
            if (targetType == null && taskCallback instanceof ResultTypes) {
                ResultTypes types = (ResultTypes) taskCallback;
                targetType = types == null ? null : TypeUtils.resolveType(types.getResponseClass(), types.getDataClass());
            }

            // When no type is found, or the type is Void, no typed parse happens and model stays
            // null.
            if (targetType == null) {
                // 未声明任何类型
                if (HttpManager.isDebug()) {
                    Log.e("API_LOG", taskCallback.getClass().getName() + "类型参数未声明");
                }
            } else if (targetType == Void.class) {
                // 该回调不需要进行类型转换获取，直接丢弃结果
            } else {
                // 解析并分发积分提示信息
                if (!(targetType instanceof Class) ||
                        ((targetType instanceof Class && !SkipScoreInterface.class.isAssignableFrom((Class<?>) targetType)))) {
                    // Reached when targetType is not a Class (for example a List<Item>
                    // ParameterizedType) or is a Class not assignable to SkipScoreInterface.
                    try {
                        showScoreNotify(JsonUtils.parseObject(JsonUtils.toJson(returnBean.getData()), DataHookScoreNotify.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ReturnBean rpt;
                try {
                    // The whole body is parsed again as ReturnBean<targetType>; with targetType
                    // Article, getData() then yields an Article. Any failure is reported as 200101
                    // without calling onSuccess.
                    rpt = (ReturnBean) JsonUtils.parseGeneric(body1, parameterizedTypeOf(ReturnBean.class, targetType));
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onError(200101, "返回结果解析错误!");
                    return;
                }
                if (rpt != null) {
                    // 获取结果对象
                    Object data = rpt.getData();
                    // 兼容原生返回
                    model = targetType == String.class ? (T) JsonUtils.toJson(data) : (T) data;
                } else if (targetType != String.class) {
                    // A null typed parse gives null for non-String targets, while a String target
                    // falls back to the whole raw body.
                    model = null;
                } else {
                    // 解析结果为空时返回原始字符串
                    model = (T) body1;
                }
            }
        }
        // This is the single point of successful delivery; it runs on the calling thread and is
        // not posted to the UI thread.
        resultCallback.onSuccess(model);
    }

    // 显示红包任务提示
    private void showRedPacketTip(final DataHookRedPacketTask data) {
        if (data == null) {
            return;
        }
        // No dialog appears unless the task carries non-empty tip text.
        final RedPacketTaskBean redPacketTask = data.getRed_packet_task();
        if (redPacketTask == null || TextUtils.isEmpty(redPacketTask.getTip())) {
            return;
        }

        DensityUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type-1 dialogs are flagged under the bare user ID and type-2 dialogs under the
                // user ID plus "hasLikeFullClick", so each shows at most once per user.
                boolean hasShown = ConfigStore.getInstance()
                        .getBoolean(UserSessionManager.getInstance().getUserId(), false);
                boolean hasLiked = ConfigStore.getInstance()
                        .getBoolean(UserSessionManager.getInstance().getUserId() + "hasLikeFullClick", false);
                final Activity activity = AppManager.getInstance().getCurrentActivity();
                // A type-2 tip needs a logged-in user and a foreground activity; its flag is
                // committed before the dialog opens.
                if (redPacketTask.getLike_tip_type() == 2 && !hasLiked && activity != null && UserSessionManager.getInstance().isLoggedIn()) {
                    ConfigStore.getInstance()
                            .put(UserSessionManager.getInstance().getUserId() + "hasLikeFullClick", Boolean.TRUE)
                            .commit();
                    ConfirmDialog dialog = new DefaultConfirmDialog(activity);
                    dialog.setTitleText(redPacketTask.getTip())
                            .setOkText("我知道了")
                            .setCancelText(null)
                            .show();
                    dialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Analytics.create(activity, "710010", "弹框", false).setEventName("点击确定").build().send();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (redPacketTask.getLike_tip_type() == 1 && !hasShown) {
                    // The type-1 flag is committed even when no activity is available, so a tip
                    // skipped at that moment is not offered again.
                    ConfigStore.getInstance()
                            .put(UserSessionManager.getInstance().getUserId(), Boolean.TRUE)
                            .commit();
                    
                    if (activity != null) {
                        new DefaultConfirmDialog(activity)
                                .setTitleText(redPacketTask.getTip())
                                .setOkText("去参与")
                                .setListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Analytics.create(activity, "710008", "弹框", false).setEventName("点击去参与").build().send();
                                        Bundle bundle = new Bundle();
                                        // The jump URL travels in a Bundle to the route whose path
                                        // is held in the module_biz_EmptyJumpActivity string.
                                        bundle.putString("to_Target_Url_key", redPacketTask.getJump_url());
                                        Nav.fromContext(activity).setExtras(bundle).toPath(activity.getString(R.string.module_biz_EmptyJumpActivity));
                                    }

                                    @Override
                                    public void onCancel() {
                                        Analytics.create(activity, "710009", "弹框", false).setEventName("点击取消").build().send();
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    // 显示积分通知
    private void showScoreNotify(DataHookScoreNotify data) {
        if (data == null) {
            return;
        }

        final ScoreNotify scoreNotify = data.getScore_notify();
        // 不是弹窗类型
        if (!(scoreNotify != null && scoreNotify.isPopup())) {
            return;
        }

        DensityUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 设置Toast文字
                StringBuffer text = new StringBuffer();
                // Task "Read" with obtained 5 gives "Read +5分", while obtained -3 gives "-3分",
                // because a negative number already prints its own sign.
                if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                    text.append(scoreNotify.getTask());
                    text.append(" ");
                }
                // Zero counts as non-negative, so it shows as "+0分".
                if (scoreNotify.getObtained() >= 0) {
                    text.append('+');
                }
                text.append(scoreNotify.getObtained()).append("分");
                // 显示特定显示样式Toast
                ToastUtil.showTypedToast(DensityUtils.getAppContext(), text, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds a ParameterizedType with no owner; parameterizedTypeOf(ReturnBean.class,
     * Article.class) stands for ReturnBean<Article>, so JsonUtils.parseGeneric can type the data
     * field.
     */
    private static ParameterizedType parameterizedTypeOf(Class rawType, Type... typeArgs) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return typeArgs;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
