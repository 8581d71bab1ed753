/*
 * Dialog-style screen where the user types a referral code and sends it to the server. The caller
 * can preset title, hint and text through the EXTRA_ keys. On OK, a non-empty input is posted
 * while a loading dialog shows; success finishes with RESULT_OK, returning the code and, when the
 * server sends one, an invite page link. Failures keep the screen open and show a toast.
 */
package cn.torvavel.news.user.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.model.InputInviteScoreResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.load.LoadingDialog;

import cn.torvavel.news.biz.core.network.compatible.RequestManager;

/**
 * 功能：输入推荐码
 */
public class ReferCodeActivity extends Activity {

    /**
     * Result extra holding the invite page link from the server reply; it is set only when the
     * reply has a non-empty link.
     */
    public static final String EXTRA_INVITE_JUMP_URL = "intent_invite_jump_url";

    public static final String EXTRA_DEFAULT_HINT = "defaultHintValue";
    public static final String EXTRA_DEFAULT_VALUE = "defaultValue";
    public static final String EXTRA_TITLE = "title";


    @BindView(R2.id.input_dialog_title)
    TextView mTitleView;
    @BindView(R2.id.input_dialog_editView)
    EditText mEditText;
    private Unbinder unbinder;

    LoadingDialog loadingDialog;

    /**
     * Each extra is applied only when non-empty, so layout defaults remain otherwise. This must
     * run after the views are bound.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_TITLE);
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setText(title);
            }
            String defaultHint = intent.getStringExtra(EXTRA_DEFAULT_HINT);
            if(!TextUtils.isEmpty(defaultHint)){
                mEditText.setHint(defaultHint);
            }
            String defaultValue = intent.getStringExtra(EXTRA_DEFAULT_VALUE);
            if(!TextUtils.isEmpty(defaultValue)){
                mEditText.setText(defaultValue);
            }
        }
    }

    @OnClick(R2.id.input_dialog_cancel)
    public void clickCancel() {
        finish();
    }

    @OnClick(R2.id.input_dialog_ok)
    public void clickOk() {
        // Input is sent as typed, without trimming.
        final String input = mEditText.getText().toString();
        if (validateInput(this, input)) {
            showDialog();
            // setTag(this) links the request to this activity so RequestManager.cancel in
            // onDestroy can find it. exe(input) passes the code to onSetupParams as params[0].
            updateRefCode(new EmptyLoadCallback<InputInviteScoreResponse>() {
                @Override
                public void onSuccess(InputInviteScoreResponse response) {
                    dismissDialog();

                    Intent data = new Intent();
                    // The caller reads the accepted code under "refer_code".
                    data.putExtra("refer_code", input);
                    if(response!=null&&!TextUtils.isEmpty(response.getInvite_activity_url())){
                        data.putExtra(EXTRA_INVITE_JUMP_URL,response.getInvite_activity_url());
                    }
                    ReferCodeActivity.this.setResult(RESULT_OK, data);
                    ReferCodeActivity.this.finish();
                }

                @Override
                public void onError(String msg, int status) {
                    super.onError(msg, status);
                    dismissDialog();
                    // An empty message gets a generic network error toast. Otherwise the status
                    // picks the toast type: 50012 uses 5, 50003 uses 1, and 50005 and any other
                    // status use 0.
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtil.showTypedToast(ReferCodeActivity.this, "网络错误!", 0);
                    } else {
                        switch (status) {
                            case 50012:
                                ToastUtil.showTypedToast(ReferCodeActivity.this, msg, 5);
                                break;
                            case 50005:
                                ToastUtil.showTypedToast(ReferCodeActivity.this, msg, 0);
                                break;
                            case 50003:
                                ToastUtil.showTypedToast(ReferCodeActivity.this, msg, 1);
                                break;
                            default:
                                ToastUtil.showTypedToast(ReferCodeActivity.this, msg, 0);
                                break;
                        }
                    }
                }
            }).setTag(this).exe(input);
        }
    }

    /**
     * Only null or zero-length input is rejected with a toast; a string of spaces passes.
     */
    public boolean validateInput(Context context, String input) {
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showTypedToast(context, "输入数据不能为空", 0);
            return false;
        }

        return true;
    }

    /**
     * Builds the request without sending it; the caller adds a tag and calls exe with the code.
     */
    public CompatRequest<InputInviteScoreResponse> updateRefCode(EmptyLoadCallback<InputInviteScoreResponse> callback) {
        return new PostFormRequest<InputInviteScoreResponse>(callback) {
            @Override
            public void onSetupParams(Object... params) {
                put("ref_code", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_ref_code";
            }
        };
    }

    public void showDialog() {
        // The dialog is created once and reused for later attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        // Assumes showDialog ran first, since loadingDialog starts null.
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_refer_code);
        unbinder = ButterKnife.bind(this);
        readIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancels requests tagged with this activity in clickOk.
        RequestManager.getInstance().cancel(this);
    }
}
