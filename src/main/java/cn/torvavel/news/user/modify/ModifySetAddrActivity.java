/*
 * Lets the user edit a delivery address, posts it to the server as a form and hands the outcome
 * back to the calling screen as an activity result. onCreate binds the views, creates the loading
 * dialog and reads the incoming extras (current address, user-info bean and callback string). It
 * then installs a watcher that enables the submit button and caps the text at 40 characters.
 * clickSubmit validates the text and calls updateAddress, whose success callback updates the bean,
 * sets RESULT_OK with the new address and finishes. The back button, the back key and a successful
 * save each put the bean and the callback string into the result.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.ui.widget.DiyEditText;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.common.bridge.bean.ZBJTModifyUserInfoRspBean;
import com.selrovel.core.load.LoadingIndicatorDialog;

public class ModifySetAddrActivity extends DailyActivity {

    private Unbinder unbinder;
    /**
     * Read from the "callback" extra and returned unchanged in every result intent this activity
     * builds.
     */
    private String callbackUrl;

    /**
     * Bean passed in by the caller, or null if that extra was absent; a successful save overwrites
     * its data value with the new address before it is returned.
     */
    private ZBJTModifyUserInfoRspBean userInfo;
    @BindView(R2.id.set_addr_input_addr)
    DiyEditText mInput;
    @BindView(R2.id.set_addr_submit)
    TextView mSubmit;
    /**
     * Created in onCreate, so showLoading and dismissLoading must not be called before that.
     */
    LoadingIndicatorDialog loadingDialog;
    /**
     * Assigned only after the server accepts the update; its value becomes the "deliver_address"
     * result extra.
     */
    private String deliverAddress;

    /**
     * Rejects null or empty text and shows a short toast in that case; whitespace-only text
     * passes.
     */
    private boolean isInputValid(String input) {
        if (input == null || input.length() == 0) {
            ToastUtil.showTypedToast(this, "请输入收货地址", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Shows the loading dialog, then sends the address. The callback dismisses the dialog on both
     * success and error before doing anything else.
     */
    public void updateAddress(String address) {
        showLoading();
        // onSuccess copies the captured address argument rather than reading the input field
        // again, so edits made while the request runs are not what gets returned.
        new PostFormRequest<String>(new EmptyLoadCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissLoading();
                deliverAddress = address;
                Intent intent = new Intent();
                // The bean is only updated when one was passed in; the result still carries the
                // bean extra, null or not.
                if (userInfo != null) {
                    userInfo.getData().setValue(deliverAddress);
                }
                intent.putExtra("ZBJTModifyUserInfoRspBean", userInfo);
                intent.putExtra("callback", callbackUrl);
                intent.putExtra("deliver_address", deliverAddress);
                // RESULT_OK plus three extras: the possibly updated bean, the callback string and
                // the new address.
                setResult(Activity.RESULT_OK, intent);
                // Sends a success analytics event just before finishing; every identifier and
                // label in it is a fixed string.
                new Analytics.AnalyticsBuilder(getActivity(), "700052", "AppTabClick", false).setEventName("填写收货地址成功").setPageType("个人资料页").ignoreStringB("收货地址").build().send();
                finish();
            }

            @Override
            public void onError(String s, int code) {
                // The dialog is closed, the base error handling runs, and then the server's
                // message appears as a long toast. The screen stays open so the user can try
                // again.
                dismissLoading();
                super.onError(s, code);
                ToastUtil.showTypedToast(getActivity(), s, Toast.LENGTH_LONG);
            }

        }) {
            // exe(address) passes its arguments here; objects[0] is the address and is sent as the
            // delivery_address form field.
            @Override
            public void onSetupParams(Object... objects) {
                put("delivery_address", objects[0]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_delivery_address";
            }
        }.exe(address);
    }

    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Returns RESULT_OK with the bean and callback but without a "deliver_address" extra, so the
     * caller gets the bean as it arrived.
     */
    @OnClick(R2.id.iv_top_bar_back)
    public void clickBack() {
        Intent intent = new Intent();
        intent.putExtra("ZBJTModifyUserInfoRspBean", userInfo);
        intent.putExtra("callback", callbackUrl);
        setResult(Activity.RESULT_OK, intent);
        ModifySetAddrActivity.this.finish();
    }

    /**
     * Reads the current text, which the watcher has already capped at 40 characters, and sends it
     * only when isInputValid accepts it.
     */
    @OnClick(R2.id.set_addr_submit)
    public void clickSubmit() {
        String input = mInput.getText().toString();
        if (isInputValid(input)) {
            updateAddress(input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up mInput and mSubmit in it.
        setContentView(R.layout.module_modify_activity_set_address);
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingIndicatorDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("deliver_address");
            userInfo = (ZBJTModifyUserInfoRspBean) intent.getSerializableExtra("ZBJTModifyUserInfoRspBean");
            callbackUrl = intent.getStringExtra("callback");
            // A prefilled address switches the field to 13sp text. The watcher is added only after
            // this setText, so prefilling does not run it, and the submit button keeps the enabled
            // state set by the layout.
            if (data != null && !data.isEmpty()) {
                mInput.setTextSize(13);
                mInput.setText(data);
            }
        }
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables submit. Any other text enables it and forces the 13sp size.
                if (s == null || s.length() <= 0) {
                    mSubmit.setEnabled(false);
                } else {
                    mSubmit.setEnabled(true);
                    mInput.setTextSize(13);
                    // Over 40 characters, a toast is shown and the whole content is replaced by
                    // its first 40 characters. For example, pasting 45 characters runs replace(0,
                    // 45, s, 0, 40) and leaves 40. That change calls this method again, and since
                    // 40 is not above the limit, it stops there.
                    if (s.length() > 40) {
                        ToastUtil.showTypedToast(ModifySetAddrActivity.this, "请控制在40个字以内", Toast.LENGTH_SHORT);
                        int selectionStart = 0;
                        int selectionEnd = s.length();
                        s.replace(selectionStart, selectionEnd, s, selectionStart, 40);
                    }
                }
            }
        });
    }

    /**
     * Builds the shared top bar with this screen's title string.
     */
    @Override
    protected View onCreateTopBar(ViewGroup parentView) {
        return ToolsBarHolderFactory.createDailyTopBar(parentView, this, getResources().getString(R.string.title_activity_modify_set_address)).getView();
    }

    /**
     * Unbinding clears mInput, mSubmit and their click listeners; the null check skips it when
     * bind never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The back key sets the same result as clickBack and leaves the closing of the screen to the
     * base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("ZBJTModifyUserInfoRspBean", userInfo);
            intent.putExtra("callback", callbackUrl);
            setResult(Activity.RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The Home item finishes without setting a result here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle activity for visiting parent activity clicking Home button on action bar.
        if (item.getItemId() == android.R.id.home) {
            // Any result already set, such as by a successful save, is what the caller receives.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
