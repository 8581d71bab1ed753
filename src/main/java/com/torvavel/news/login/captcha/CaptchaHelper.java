/*
 * Starts sending a phone verification code through ZbPassport, choosing a slider, word-click or
 * plain SMS flow from the configured captcha type. It reports the outcome to a LoginStateListener:
 * onStart once a code has been sent, onEnd when sending fails. The slider and word flows first
 * take a motion-check result from a ZbPassport dialog and pass it to sendCaptchaByMotion. The SMS
 * flow can switch to an image-code dialog that retries sendCaptcha with the typed code.
 * startResendCountDown stands apart and drives the resend button's countdown, and no state is kept
 * outside the callbacks that close over context, phone and listener.
 */
package com.torvavel.news.login.captcha;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.dialog.ZbGraphicDialog;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvavel.news.login.R;
import com.torvavel.news.login.listener.LoginStateListener;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

public class CaptchaHelper {

    public static void sendCaptchaByType(Context context, String phone, LoginStateListener listener) {
        /****************************************************************
         *
         * 校验类型
         * 滑块  blockPuzzle
         * 文字点选  clickWord
         * 注：默认为短信验证码
         *
         ***************************************************************/
        if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "blockPuzzle")) {
            // Any type other than the two exact strings, including null, falls through to the
            // plain SMS path.
            showBlockCaptcha(context, phone, listener);
        } else if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "clickWord")) {
            showWordCaptcha(context, phone, listener);
        } else {
            sendSmsCaptcha(context, phone, listener);
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public static void sendSmsCaptcha(Context context, String phone, LoginStateListener listener) {
        // A null context returns without calling the listener, so the caller sees neither onStart
        // nor onEnd.
        if (context == null) {
            return;
        }
        // The first attempt sends no image code; the image-code dialog below retries the same call
        // with the user's input.
        ZbPassport.sendCaptcha(phone, "", new ZbResultListener() {

            @Override
            public void onSuccess() {
                if (listener != null) {
                    // The listener is notified before the toast, so the caller can start its
                    // countdown even if showing the toast fails.
                    listener.onStart();
                }
                ToastUtil.showTextToast(context, context.getString(R.string.zb_sms_send));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only this failure code opens the image-code dialog. The listener is not notified
                // here; onStart or onEnd comes later from the retry inside the dialog.
                if (code == 200004) {
                    //出现图形验证码
                    ZbGraphicDialog dialog = new ZbGraphicDialog(context);
                    dialog.bindData(new ZbGraphicDialog.Builder()
                            .setMessage("请先验证图形验证码")
                            .setRightText("确定")
                            .setListener(new ZbGraphicDialog.Listener() {
                                @Override
                                public void onLeftClick() {
                                    // Cancelling only dismisses the dialog and logs the analytics
                                    // event. It calls neither listener method.
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                        new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "700060", "AppTabClick", false)
                                                .setEventName("取消输入图形验证码")
                                                .setPageType("登录注册页")
                                                .setClickContent("取消")
                                                .build()
                                                .send();
                                    }
                                }


                                @Override
                                public void onRightClick() {
                                    // With an empty field the dialog stays open and no request is
                                    // sent.
                                    if (TextUtils.isEmpty(dialog.getInputField().getText().toString())) {
                                        ToastUtil.showTextToast(context, "请先输入图形验证码");
                                    } else {
                                        //校验图形验证码是否正确
                                        ZbPassport.sendCaptcha(phone, dialog.getInputField().getText().toString(), new ZbResultListener() {
                                            @Override
                                            public void onSuccess() {
                                                ToastUtil.showTextToast(context, "验证通过");
                                                if (dialog.isShowing()) {
                                                    // The dialog closes only when the retry succeeds. On
                                                    // failure it stays open, so the user can correct the
                                                    // code or tap the image for a new one.
                                                    dialog.dismiss();
                                                }
                                                if (listener != null) {
                                                    listener.onStart();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                if (listener != null) {
                                                    listener.onEnd();
                                                }
                                                ToastUtil.showTextToast(context, msg);
                                            }
                                        });
                                        // This event is sent as soon as the retry is issued,
                                        // before its result arrives, so it counts confirm taps
                                        // rather than successes.
                                        new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "700059", "AppTabClick", false)
                                                .setEventName("确认输入图形验证码")
                                                .setPageType("登录注册页")
                                                .setClickContent("确认")
                                                .build()
                                                .send();
                                    }
                                }


                                @Override
                                public void onImageClick() {
                                    // Tapping the image fetches fresh image bytes and replaces the
                                    // picture shown in the dialog.
                                    ZbPassport.getGraphics(new ZbGraphicListener() {
                                        @Override
                                        public void onSuccess(byte[] data) {
                                            if (data != null) {
                                                if (!GlideLoadUtilKt.isGlideContextInvalid(context)) {
                                                    // DiskCacheStrategy.NONE keeps Glide from writing
                                                    // the bytes to disk, and loading is skipped whenever
                                                    // isGlideContextInvalid reports true for the
                                                    // context.
                                                    ImageLoader.with(context).load(data).diskCacheStrategy(DiskCacheStrategy.NONE).into(dialog.getImageView());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            ToastUtil.showTextToast(context, msg);
                                        }
                                    });
                                }
                            }));
                    try {
                        // An exception from show is printed and swallowed, and the listener is not
                        // told, so the caller gets neither onStart nor onEnd.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (listener != null) {
                        listener.onEnd();
                    }
                    // For every other failure code the listener ends first, then the server
                    // message is toasted.
                    ToastUtil.showTextToast(context, msg);
                }
            }
        });
    }

    /**
     * 滑块验证码
     *
     * @param context
     * @param phone
     */
    private static void showBlockCaptcha(Context context, String phone, LoginStateListener listener) {
        // Only a live Activity can host the slider dialog. A non-Activity, finishing or destroyed
        // context returns silently with no listener call.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            } else {
                ZbPassport.showBlockCaptchaDialog(context, new OnMotionResultSuccessListener() {
                    @Override
                    public void onResultSuccess(String data) {
                        //拿到校验数据后发送短信验证码
                        ZbPassport.sendCaptchaByMotion(phone, data, new ZbResultListener() {

                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    // Unlike the plain SMS path, success here shows no toast.
                                    listener.onStart();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (listener != null) {
                                    listener.onEnd();
                                }
                                ToastUtil.showTextToast(context, msg);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 文字验证码
     *
     * @param context
     * @param phone
     */
    private static void showWordCaptcha(Context context, String phone, LoginStateListener listener) {
        // Unlike the slider path, the context is passed straight through with no Activity or
        // lifecycle check.
        ZbPassport.showWordCaptchaDialog(context, new OnMotionResultSuccessListener() {
            @Override
            public void onResultSuccess(String data) {
                ZbPassport.sendCaptchaByMotion(phone, data, new ZbResultListener() {

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onEnd();
                        }
                        ToastUtil.showTextToast(context, msg);
                    }
                });
            }
        });
    }

    /**
     * Disables the button at once and returns the already started timer, so the caller can cancel
     * it, for example when its screen closes.
     */
    public static CountDownTimer startResendCountDown(Context context, TextView btnResend, int seconds) {
        btnResend.setEnabled(false);
        // The extra second makes the first tick show the full count. With seconds = 60 the timer
        // runs 61000 ms, and the first tick sees slightly under 61000, which integer division
        // turns into 60.
        return new CountDownTimer(1000 * (seconds + 1), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                // The grey colour is applied on every tick, not once, and the number is simply put
                // in front of the resend text.
                btnResend.setTextColor(context.getResources().getColor(R.color._bfbfbf));
                btnResend.setText(sec + context.getString(R.string.zb_login_get_validationcode_again));
            }

            @Override
            public void onFinish() {
                // Re-enabling happens only when the timer finishes; cancelling it leaves the
                // button disabled.
                btnResend.setEnabled(true);
                btnResend.setTextColor(context.getResources().getColor(R.color._d12324));
                btnResend.setText(context.getString(R.string.zb_login_resend));
            }
        }.start();
    }
}
