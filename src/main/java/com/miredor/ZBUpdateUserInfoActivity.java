/*
 * Shows the signed-in account's name, referral code and bound phone, and opens editors for them.
 * refreshAccount reloads the account and redraws those rows. It runs once in initViews and again
 * whenever the window regains focus, so changes made in NameEditDialog or on the phone binding
 * screen show on return. Leaving by back or by the left button sets RESULT_OK.
 */
package com.miredor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miredor.d.AccountManager;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBAd;
import com.miredor.views.BindableView;
import com.miredor.views.NameEditDialog;
import com.miredor.views.ToastUtils;

/**
 * 更新用户信息
 */
public class ZBUpdateUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created once in initViews; showForType selects the editor, 1 for the name and 2 for the
     * referral code.
     */
    private NameEditDialog dialog;
    private ZBAccount account;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_2_activity_update_user_info);
        setTitle(R.string.str_update_user_info);
        context = this;
        initHeader(true);
        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refreshAccount();
        }
    }

    @Override
    protected void initViews() {
        getLeftButton().setOnClickListener(this);
        ((BindableView) (viewFinder.find(R.id.update_name_item))).setClickListener(this);
        ((BindableView) (viewFinder.find(R.id.update_ref_code_item))).setClickListener(this);
        ((BindableView) (viewFinder.find(R.id.bind_phone_item))).setClickListener(this);
        // refreshAccount runs before the dialog exists; it only reads the account and updates
        // views.
        refreshAccount();
        dialog = NameEditDialog.create(context, rootView, uiHandler);

    }

    private void showUserName() {
        ((BindableView) (viewFinder.find(R.id.update_user_name))).setText(account.getScreen_name());
    }

    private void showRefCode() {
        // An empty code leaves the row as the layout defines it; a set code is shown, with both
        // label and value recoloured.
        if (!TextUtils.isEmpty(account.getFrom_ref_code())) {
            ((BindableView) (viewFinder.find(R.id.ref_code))).setTextColorRes(R.color.news_title_readed);
            ((BindableView) (viewFinder.find(R.id.update_ref_code))).setTextColorRes(R.color.news_title_readed);
            ((BindableView) (viewFinder.find(R.id.update_ref_code))).setText(account.getFrom_ref_code());
        }
    }

    private void showBindPhone() {
        // With a mobile number, the compound drawables are removed and the number is shown in
        // gray_33.
        if (!TextUtils.isEmpty(account.getMobile())) {
            TextView textView = (TextView) findViewById(R.id.update_bind_phone);
            textView.setCompoundDrawables(null, null, null, null);
            ((BindableView) (viewFinder.find(R.id.update_bind_phone))).setTextColorRes(R.color.gray_33);
            ((BindableView) (viewFinder.find(R.id.update_bind_phone))).setText(account.getMobile());
        }
    }

    private void refreshAccount() {
        account = ZBAccount.getAccount();
        // A null account leaves every row as it was.
        if (null != account) {
            showUserName();
            showBindPhone();
            ZBAd ad = AccountManager.getInstance().getConfig().getAd();
            // The referral row is shown only when the config's ad type is "recommend"; otherwise
            // its top, item and bottom views are hidden.
            if (null != ad && "recommend".equals(ad.getType())) {
                showRefCode();
            } else {
                // The visibility check keeps repeated focus refreshes from hiding the views again.
                if (findViewById(R.id.update_ref_code_top).getVisibility() == View.VISIBLE) {
                    ((BindableView) (viewFinder.find(R.id.update_ref_code_top))).gone();
                    ((BindableView) (viewFinder.find(R.id.update_ref_code_item))).gone();
                    ((BindableView) (viewFinder.find(R.id.update_ref_code_bottom))).gone();
                }
            }
        }
    }

    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK like the left button, whether or not anything was edited.
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not stay up over a finished
        // activity.
        dismissDialog();
        super.onDestroy();
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_name_item:
                dialog.showForType(1);
                break;
            case R.id.update_ref_code_item:
                // A code can be entered only once: an existing code gets a toast instead of the
                // dialog, and with no account the tap does nothing.
                if (null != account) {
                    if (TextUtils.isEmpty(account.getFrom_ref_code())) {
                        dialog.showForType(2);
                    } else {
                        ToastUtils.show(R.string.already_input_refcode);
                    }
                }
                break;
            case R.id.bind_phone_item:
                startActivity(new Intent(this, ZBBindPhoneNumberActivity.class));
                break;
            case R.id.btn_left_menu:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
