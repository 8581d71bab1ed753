/*
 * Account management screen: loads the account's phone and WeChat, Weibo and QQ bind state from
 * the server, shows it, and lets the user change the phone, bind an unbound platform or unbind a
 * bound one. Every bind or unbind outcome, and the phone-bind broadcast, ends in
 * loadAccountManagement, which replaces accountManagement and repaints the labels through
 * updateBindStatus. Unbinding runs as a chain: fetchAccountDetail gets a token,
 * AccountDetailCallback fetches details, AccountDetailListener checks that another login remains,
 * then showUnbindConfirm and unbindThirdParty get a fresh token and call the passport SDK.
 * Platforms are coded 1 for WeChat, 2 for QQ and 3 for Weibo.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AccessTokenRequest;
import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.ui.dialog.ZBBindDialog;
import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R2;
import cn.torvavel.news.user.api.bean.AccountManagementBean;
import cn.torvavel.news.user.api.bean.AccountManangerDataBean;
import cn.torvavel.news.user.callback.UploadListener;
import cn.torvavel.news.user.thirdparty.ThirdPartyBinder;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.List;

/**
 * 修改绑定手机号等信息
 */
public class AccountInfoActivity extends DailyActivity {

    /**
     * Request code for the phone-change page; onActivityResult matches it to read the new number
     * back.
     */
    private static final int REQUEST_MOBILE = 220;

    /**
     * 微信
     */
    @BindView(R2.id.modify_weixin_container)
    LinearLayout mModifyWeixinContainer;
    /**
     * 微博
     */
    @BindView(R2.id.modify_weibo_container)
    LinearLayout mModifyWeiboContainer;
    /**
     * qq
     */
    @BindView(R2.id.modify_qq_container)
    LinearLayout mModifyQqContainer;

    @BindView(R2.id.tv_weixin_bind)
    TextView mTvWeixinBind;

    @BindView(R2.id.tv_weibo_bind)
    TextView mTvWeiboBind;

    /**
     * qq
     */
    @BindView(R2.id.tv_qq_bind)
    TextView mTvQqBind;

    /**
     * 绑定手机号
     */
    @BindView(R2.id.modify_phone_num)
    TextView mPhoneNum;

    /**
     * Starts as an empty bean rather than null so the click handlers have something to read before
     * the first load returns; a successful load replaces it, and can set it to null if the
     * response has no account_management, after which the click handlers return early and the
     * labels stay as they were.
     */
    private AccountManagementBean accountManagement = new AccountManagementBean();
    /**
     * Filled by AccountDetailListener with the linked platforms returned by the passport SDK.
     */
    List<AccountInfo.ThirdPartiesBean> thirdParties;
    private Unbinder unbinder;
    /**
     * Kept so onActivityResult can forward results of the platform's authorization screen to the
     * binder that started it; each bind tap replaces it.
     */
    private ThirdPartyBinder thirdPartyLogin;

    /**
     * Reloads the account data when a bind_mobile_successful action arrives through the local
     * broadcast manager, so a newly bound phone shows up here.
     */
    private BroadcastReceiver bindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "bind_mobile_successful":
                    loadAccountManagement();
                    break;
            }
        }
    };

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, getResources().getString(cn.torvavel.news.user.R.string.title_activity_user_account_manager)).getView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("bind_mobile_successful");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bindReceiver, filter);

        initView();
        // Runs after the receiver is registered, so a phone-bind broadcast arriving during the
        // first load still triggers a refresh.
        loadAccountManagement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, clearing the view fields and click listeners set up
        // in initView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bindReceiver);
    }

    private void initView() {
        setContentView(cn.torvavel.news.user.R.layout.module_user_activity_account_info);
        // Must follow setContentView: ButterKnife looks up the views in the layout just set, and a
        // required view that is not found makes the lookup throw.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R2.id.modify_phone_num_container)
    public void modifyPhoneNum(View v) {
        new Analytics.AnalyticsBuilder(v.getContext(), "700064", "AppTabClick", false)
                .setEventName("点击账号管理下手机账号入口")
                .setPageType("账号管理页")
                .putStringB("手机账号")
                .build()
                .send();
        // Two independent checks: with a phone number the user confirms and is sent to the change
        // page; with none they go straight to the bind-mobile page. A null bean matches neither,
        // so the tap only sends analytics.
        if (accountManagement != null && !TextUtils.isEmpty(accountManagement.phone_number)) {
            final ZBDialog dialog = new ZBDialog(this);
            dialog.bindData(new ZBDialog.Builder().setTitle("是否要更改手机号?").setMessage("更改成功后，用新手机号登录，帐号数据不会发生改变")
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == cn.torvavel.news.user.R.id.btn_left) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            if (v.getId() == cn.torvavel.news.user.R.id.btn_right) {
                                Uri.Builder builder = new Uri.Builder();
                                builder.authority(AccountInfoActivity.this.getString(cn.torvavel.news.user.R.string.data_host))
                                        .scheme(AccountInfoActivity.this.getString(cn.torvavel.news.user.R.string.data_scheme))
                                        .appendQueryParameter("MOBILE", accountManagement.phone_number)
                                        .path("/user/center/modify/bind/num");
                                Uri uri = builder.build();
                                // Started for result so onActivityResult can pick up the new
                                // number under REQUEST_MOBILE.
                                Nav.fromContext(AccountInfoActivity.this).toForResult(uri.toString(), REQUEST_MOBILE);
                            }
                        }
                    }));
            dialog.show();
        }
        if (accountManagement != null && TextUtils.isEmpty(accountManagement.phone_number)) {
            // Started without a request code, so nothing comes back through onActivityResult for
            // this page.
            Nav.fromContext(getActivity()).toPath("/login/ZBBindMobileActivity");
        }
    }

    @OnClick(R2.id.modify_weixin_container)
    public void modifyWeiXin(View v) {
        // Returns before any analytics when ClickGuard reports the tap as too fast.
        if (ClickGuard.isFastClick()) return;
        new Analytics.AnalyticsBuilder(v.getContext(), "700064", "AppTabClick", false)
                .setEventName("点击账号管理下微信入口")
                .setPageType("账号管理页")
                .putStringB("微信")
                .build()
                .send();
        if (accountManagement == null) {
            return;
        }
        // A bound platform starts the unbind chain with code 1; an unbound one starts
        // authorization through ThirdPartyBinder, whose outcome arrives in bindCallback.
        if (accountManagement.wei_xin) {
            fetchAccountDetail(1);
            return;
        }
        thirdPartyLogin = new ThirdPartyBinder(this, SHARE_MEDIA.WEIXIN, bindCallback);
    }

    @OnClick(R2.id.modify_weibo_container)
    public void modifyWeiBo(View v) {
        if (ClickGuard.isFastClick()) return;
        new Analytics.AnalyticsBuilder(v.getContext(), "700067", "AppTabClick", false)
                .setEventName("点击账号管理下微博入口")
                .setPageType("账号管理页")
                .putStringB("微博")
                .build()
                .send();
        if (accountManagement == null) {
            return;
        }
        // Weibo uses unbind code 3, which showUnbindConfirm maps to its display name.
        if (accountManagement.wei_bo) {
            fetchAccountDetail(3);
            return;
        }
        thirdPartyLogin = new ThirdPartyBinder(this, SHARE_MEDIA.SINA, bindCallback);
    }

    @OnClick(R2.id.modify_qq_container)
    public void modifyQQ(View v) {
        if (ClickGuard.isFastClick()) return;
        new Analytics.AnalyticsBuilder(v.getContext(), "700070", "AppTabClick", false)
                .setEventName("点击账号管理下QQ入口")
                .setPageType("账号管理页")
                .putStringB("QQ")
                .build()
                .send();
        if (accountManagement == null) {
            return;
        }
        // QQ uses unbind code 2; showUnbindConfirm has no explicit case for it and falls through
        // to QQ.
        if (accountManagement.qq) {
            fetchAccountDetail(2);
            return;
        }
        thirdPartyLogin = new ThirdPartyBinder(this, SHARE_MEDIA.QQ, bindCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled change, or a result for another request code, leaves the number untouched;
        // the MOBILE extra is read only on RESULT_OK.
        if (requestCode == REQUEST_MOBILE && resultCode == Activity.RESULT_OK) {
            String mobile = data.getStringExtra("MOBILE");
            mPhoneNum.setText(mobile);
            if (accountManagement != null) {
                accountManagement.phone_number = mobile;
            }
        }
        // Forwarded whatever the request code, including REQUEST_MOBILE, leaving it to
        // ThirdPartyBinder to handle or ignore.
        if (thirdPartyLogin != null) {
            thirdPartyLogin.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadAccountManagement() {
        // Fetches the account bind state with the request tagged by this activity. A success with
        // a null bean keeps the old state but still repaints the labels; an error keeps the old
        // state and toasts the message.
        GetRequest2 request = new GetRequest2<AccountManangerDataBean>(new EmptyLoadCallback<AccountManangerDataBean>() {
            @Override
            public void onSuccess(AccountManangerDataBean bean) {
                if (bean != null) {
                    // Overwrites the whole bean, so a phone number set locally in onActivityResult
                    // is replaced by the server's value.
                    accountManagement = bean.getAccount_management();
                }
                updateBindStatus();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                ToastUtils.showToast(AccountInfoActivity.this, errorMsg);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/account_management";
            }

            @Override
            public void onSetupParams(Object... params) {

            }
        };
        request.setTag(this).exe();
    }

    /**
     * Maps the bean to labels: the phone number or the not-bound text, and bound or not-bound for
     * each of QQ, Weibo and WeChat; a null bean changes nothing.
     */
    private void updateBindStatus() {
        if (accountManagement != null) {
            if (TextUtils.isEmpty(accountManagement.phone_number)) {
                mPhoneNum.setText("未绑定");
            } else {
                mPhoneNum.setText(accountManagement.phone_number);
            }

            if (accountManagement.qq) {
                mTvQqBind.setText("已绑定");
            } else {
                mTvQqBind.setText("未绑定");
            }

            if (accountManagement.wei_bo) {
                mTvWeiboBind.setText("已绑定");
            } else {
                mTvWeiboBind.setText("未绑定");
            }

            if (accountManagement.wei_xin) {
                mTvWeixinBind.setText("已绑定");
            } else {
                mTvWeixinBind.setText("未绑定");
            }
        }
    }

    /**
     * Receives the outcome of ThirdPartyBinder; every branch reloads the account data so the
     * labels match the server.
     */
    UploadListener bindCallback = new UploadListener() {
        @Override
        public void uploadFile(String platform, String platformNickName, String headImage, int code, String errorMsg) {
            // Code 100008 shows a dialog saying this platform account is already bound to another
            // passport account and must be unbound there first; 100012 shows a generic bind-failed
            // toast; any other code toasts the server message.
            if (code == 100008) {
                loadAccountManagement();
                final ZBBindDialog dialog = new ZBBindDialog(AccountInfoActivity.this);
                dialog.bindData(new ZBBindDialog.Builder().setTitle("绑定失败").setMessage("该帐号已与其它通行证帐号绑定，请先登录原有帐号，在个人中心帐号管理页面进行解绑后再操作。")
                        .setOkText("知道了").setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_ok) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }));
                // The dialog handles only its OK button, which dismisses it.
                dialog.show();
            } else if (code == 100012) {
                loadAccountManagement();
                ToastUtil.showTextToast(AccountInfoActivity.this, "绑定失败");
            } else {
                loadAccountManagement();
                ToastUtils.showToast(AccountInfoActivity.this, errorMsg);
            }
        }

        @Override
        public void onUploadFailed(String platform) {
            // Handled here as a successful bind: reloads, logs the platform's bind event and shows
            // a success toast.
            loadAccountManagement();
            trackBindSuccess(platform);
            ToastUtils.showToast(AccountInfoActivity.this, "绑定成功");
        }
    };

    /**
     * Picks the event by platform string, "qq", "wei_xin" or "wei_bo"; any other value sends
     * nothing. The account id comes from the current session.
     */
    private void trackBindSuccess(String platform) {
        if ("qq".equals(platform)) {
            new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700071", "AccountBind", false)
                    .setEventName("QQ账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .putStringO("QQ")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                    .build()
                    .send();
        } else if ("wei_xin".equals(platform)) {
            new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700065", "AccountBind", false)
                    .setEventName("微信账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .putStringO("微信")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                    .build()
                    .send();
        } else if ("wei_bo".equals(platform)) {
            new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700068", "AccountBind", false)
                    .setEventName("微博账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .putStringO("微博")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                    .build()
                    .send();
        }
    }

    //获得详细账户信息
    private void fetchAccountDetail(int bindType) {
        // First link of the unbind chain: a token request for the current session whose callback
        // carries bindType on to AccountDetailListener.
        AccessTokenRequest accessTokenRequest = new AccessTokenRequest(new AccountDetailCallback(this, bindType));
        accessTokenRequest.setTag(this).exe(UserSessionManager.getInstance().getSessionId());
    }

    //弹出确认提示框
    final void showUnbindConfirm(final int bindType) {
        // Called by AccountDetailListener after it confirms another login remains. The left button
        // dismisses the dialog; the right one starts unbindThirdParty with the same code.
        final ZBDialog dialog = new ZBDialog(this);
        // Code 3 names Weibo, 1 WeChat, and any other value QQ, so 2 gives QQ.
        String platformName = bindType == 3 ? "微博" : bindType == 1 ? "微信" : "QQ";
        String msg = String.format("解绑后，将不能通过该%s登录当前帐号", platformName);
        dialog.bindData(new ZBDialog.Builder().setTitle("确认要解绑吗？").setMessage(msg).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == cn.torvavel.news.user.R.id.btn_left) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (v.getId() == cn.torvavel.news.user.R.id.btn_right) {
                    unbindThirdParty(bindType);
                }
            }
        }));
        dialog.show();
    }

    private void unbindThirdParty(final int type){
        // Requests a fresh token instead of reusing the one from the detail fetch, then asks the
        // passport SDK to unbind the platform by its code; a null token ends the flow with no
        // message.
        AccessTokenRequest accessTokenRequest = new AccessTokenRequest(new ToastErrorCallback<AccessTokenBean>() {

            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean != null) {
                    ZbPassport.unBindThirdParty(type, bean.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onFailure(int i, String s) {
                            // Failure reloads too, so the labels reflect whatever the server now
                            // holds.
                            loadAccountManagement();
                        }

                        @Override
                        public void onSuccess() {
                            loadAccountManagement();
                            // Logs the unbind event for codes 1, 2 and 3; any other code logs
                            // nothing.
                            switch (type) {
                                case 1:
                                    new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700066", "AccountUnBind", false)
                                            .setEventName("微信账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .putStringO("微信")
                                            .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                                            .build()
                                            .send();
                                    break;
                                case 2:
                                    new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700072", "AccountUnBind", false)
                                            .setEventName("QQ账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .putStringO("QQ")
                                            .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                                            .build()
                                            .send();
                                    break;
                                case 3:
                                    new Analytics.AnalyticsBuilder(UIUtils.getContext(), "700069", "AccountUnBind", false)
                                            .setEventName("微博账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .putStringO("微博")
                                            .ignoreStringS1(UserSessionManager.getInstance().getAccountId())
                                            .build()
                                            .send();
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
        // Uses the session id current at confirmation time, not the one from when the detail fetch
        // ran.
        accessTokenRequest.setTag(this).exe(UserSessionManager.getInstance().getSessionId());
    }
}
