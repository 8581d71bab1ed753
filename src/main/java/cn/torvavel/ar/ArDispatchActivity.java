/*
 * Acts as the entry point for AR links. It reads ar_id and message from the intent's data URI,
 * sends an analytics event labelled with the screen the user came from, and requests the AR info
 * for that id. If the result has a non-zero status, it navigates to the AR scan path with the id,
 * hint and data as extras under the shared KEY_ constants. An empty id, null or status-0 data, or
 * a network error each shows a toast and closes the activity. onNewIntent repeats the lookup for a
 * reused instance.
 */
package cn.torvavel.ar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.torvavel.ar.bean.DataARInfo;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.ToastUtils;

public class ArDispatchActivity extends AppCompatActivity {

    public static final String KEY_AR_ID = "key_ar_id";
    public static final String KEY_AR_HINT = "key_ar_hint";
    public static final String KEY_AR_DATA = "key_ar_data";

    private String arId;
    private String message;
    private String currentActivityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception here, such as a null current activity, is printed and leaves the name
            // empty. trackEntry then labels the source as "弹框".
            currentActivityName = AppManager.get().currentActivity().getLocalClassName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_dispatch);

        // trackEntry also fills arId and message from the URI, so it must run before the empty-id
        // check. Without a data URI, arId stays null and the activity finishes.
        trackEntry();

        if (TextUtils.isEmpty(arId)) {
            ToastUtils.show(this, "哎呀~AR内容不见啦!");
            finish();
            return;
        }

        requestArInfo();
    }

    /**
     * 统计
     */
    private void trackEntry() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            arId = uri.getQueryParameter("ar_id");
            message = uri.getQueryParameter("message");
            String collectionType;
            // Matching is by substring. For example, a name containing "Detail" gives "新闻详情页", a
            // name containing "UserCenterActivity" gives "用户中心页", and MainActivity or anything
            // else gives "弹框".
            if (currentActivityName.contains("MainActivity")) {
                collectionType = "弹框";
            } else {
                if (currentActivityName.contains("Detail")) {
                    collectionType = "新闻详情页";
                } else if (currentActivityName.contains("UserCenterActivity")) {
                    collectionType = "用户中心页";
                } else {
                    collectionType = "弹框";
                }
            }
            Analytics.create(this, "110001", collectionType, false)
                    .setObjectID(arId)
                    .setArTrigger()
                    .send();
        }
    }

    /**
     * 获取ar信息
     */
    private void requestArInfo() {
        new ArInfoRequest<DataARInfo>(new EmptyLoadCallback<DataARInfo>() {
            @Override
            public void onSuccess(DataARInfo data) {
                if (data != null) {
                    // A status of 0 is treated as unavailable content, just like a null result.
                    if (data.getStatus() != 0) {
                        Bundle arParams = new Bundle();
                        arParams.putString(KEY_AR_ID, arId);
                        arParams.putString(KEY_AR_HINT, message);
                        arParams.putSerializable(KEY_AR_DATA, data);

                        Nav.fromContext(ArDispatchActivity.this)
                                .setExtras(arParams)
                                .toPath("/native/ar_scan_real.html");
                    } else {
                        ToastUtils.show(ArDispatchActivity.this, "哎呀~AR内容不见啦!");
                    }

                } else {
                    ToastUtils.show(ArDispatchActivity.this, "哎呀~AR内容不见啦!");
                }
                // The dispatcher closes after every successful response, whether or not it
                // navigated.
                ArDispatchActivity.this.finish();
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                ToastUtils.show(ArDispatchActivity.this, "网络不给力");
                ArDispatchActivity.this.finish();
            }
        }).setTag(this).exe(arId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without a URI keeps the previous arId and message, so the request is repeated
        // for the old id. No analytics event is sent on this path.
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                arId = uri.getQueryParameter("ar_id");
                message = uri.getQueryParameter("message");
            }
        }

        if (TextUtils.isEmpty(arId)) {
            finish();
            return;
        }
        requestArInfo();

    }
}
