// Stand-in for the passport sign-in SDK (com.selrovel.passport.ZbPassport): each call is a form POST to the stub server (stubs/server, its /passport/... paths).
package com.selrovel.passport;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.captcha.listener.OnMotionResultSuccessListener;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZbPassport {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZbConfig config;

    private interface Answer {
        void onData(JsonElement data);

        void onFailure(int code, String msg);
    }

    public static void init(Context context, ZbConfig.Builder builder) {
        config = builder.build();
    }

    public static ZbConfig getZbConfig() {
        return config;
    }

    public static void sendCaptcha(String phone, String graphicCode, ZbResultListener listener) {
        post("/passport/send_captcha", result(listener), "phone", phone, "graphic_code", graphicCode);
    }

    public static void sendCaptchaByMotion(String phone, String data, ZbResultListener listener) {
        post("/passport/send_captcha", result(listener), "phone", phone, "motion_data", data);
    }

    public static void getGraphics(final ZbGraphicListener listener) {
        post("/passport/graphics", new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess(Base64.decode(data.getAsJsonObject().get("image").getAsString(), Base64.DEFAULT));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    public static void showBlockCaptchaDialog(Context context, OnMotionResultSuccessListener listener) {
        showMotionDialog(context, "blockPuzzle", "拖动滑块完成验证", listener);
    }

    public static void showWordCaptchaDialog(Context context, OnMotionResultSuccessListener listener) {
        showMotionDialog(context, "clickWord", "依次点击文字完成验证", listener);
    }

    public static void checkThird(String type, String unionId, String thirdToken, final ZbCheckThirdListener listener) {
        post("/passport/check_third", new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess(new Gson().fromJson(data, CheckPhoneInfo.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "type", type, "union_id", unionId, "third_token", thirdToken);
    }

    public static void loginThird(String unionId, int type, String thirdToken, final ZbAuthListener listener) {
        post("/passport/login_third", new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess(new Gson().fromJson(data, AuthInfo.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "union_id", unionId, "type", String.valueOf(type), "third_token", thirdToken);
    }

    public static void bindThirdParty(String unionId, int type, String thirdToken, String accessToken, ZbResultListener listener) {
        post("/passport/bind_third", result(listener), "union_id", unionId, "type", String.valueOf(type),
                "third_token", thirdToken, "access_token", accessToken);
    }

    public static void unBindThirdParty(int type, String accessToken, ZbResultListener listener) {
        post("/passport/unbind_third", result(listener), "type", String.valueOf(type), "access_token", accessToken);
    }

    public static void changePhoneNum(String phone, String code, String accessToken, ZbResultListener listener) {
        post("/passport/change_phone", result(listener), "phone", phone, "code", code, "access_token", accessToken);
    }

    public static void getAccountDetail(String accessToken, final ZbGetAccountInfoListener listener) {
        post("/passport/account_detail", new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess(new Gson().fromJson(data, AccountInfo.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "access_token", accessToken);
    }

    public static void loginCustom(String phone, String password, final ZbAuthListener listener) {
        post("/passport/login_custom", new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess(new Gson().fromJson(data, AuthInfo.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        }, "phone", phone, "password", password);
    }

    public static void checkCaptcha(String phone, String code, ZbResultListener listener) {
        post("/passport/check_captcha", result(listener), "phone", phone, "code", code);
    }

    public static void findPassword(String phone, String code, String password, ZbResultListener listener) {
        post("/passport/find_password", result(listener), "phone", phone, "code", code, "password", password);
    }

    private static void showMotionDialog(Context context, final String type, String message, final OnMotionResultSuccessListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("验证", (dialog, which) -> listener.onResultSuccess(type + ":" + UUID.randomUUID()))
                .setNegativeButton("取消", null)
                .show();
    }

    private static Answer result(final ZbResultListener listener) {
        return new Answer() {
            @Override
            public void onData(JsonElement data) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        };
    }

    private static void post(String path, final Answer answer, String... params) {
        FormBody.Builder form = new FormBody.Builder().add("client_id", String.valueOf(config.getClientId()));
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(config.getBaseUrl() + path).post(form.build());
        if (config.getCookie() != null && !config.getCookie().isEmpty()) {
            request.header("Cookie", config.getCookie());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> answer.onFailure(-1, "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String cookie = response.header("Set-Cookie");
                if (cookie != null) {
                    config.setCookie(cookie.split(";")[0]);
                }
                JsonObject body = null;
                try {
                    if (response.isSuccessful()) {
                        body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    }
                } catch (RuntimeException e) {
                    body = null;
                } finally {
                    response.close();
                }
                final JsonObject envelope = body;
                MAIN.post(() -> {
                    if (envelope == null) {
                        answer.onFailure(-1, "网络错误");
                    } else if (envelope.get("code").getAsInt() == 0) {
                        answer.onData(envelope.get("data"));
                    } else {
                        answer.onFailure(envelope.get("code").getAsInt(),
                                envelope.has("message") ? envelope.get("message").getAsString() : "");
                    }
                });
            }
        });
    }
}
