/*
 * Lets a signed-in user view and edit their profile: avatar, nickname, phone, real name, mailing
 * address, invite code, sex, birthday, university, education, political status and company.
 * onCreate registers a local broadcast receiver and, if no account is available, first sends the
 * user to login; initView then fills every row from the session account and attaches the click
 * handlers. Free-text fields are edited in an InputDialogFragment driven by an
 * InputDialogPresenter that posts to an API path. Choice fields use SingleWheelDialog or a date
 * picker and an update request. Other fields open child screens whose results come back through
 * onActivityResult. The edited account is always returned to the caller when the screen finishes.
 */
package cn.torvavel.news.user.modify;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.graphics.TypefaceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.pickerview.c.b;
import cn.com.pickerview.e.f_2;
import cn.com.pickerview.e.g_2;
import cn.com.pickerview.view.TimePickerView;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.BaseData;
import cn.torvavel.news.biz.core.model.InputInviteScoreResponse;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.DefaultCallback;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogContract;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogFragment;
import cn.torvavel.news.biz.core.ui.dialog.InputDialogPresenter;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.request.UpdateBirthdayRequest;
import cn.torvavel.news.user.request.UpdatePoliticalOutlookRequest;
import cn.torvavel.news.user.request.UpdateSchoolRecordRequest;
import cn.torvavel.news.user.request.UpdateSexRequest;
import cn.torvavel.news.user.databinding.ModuleUserActivityModifyUserInfoBinding;
import cn.torvavel.news.user.modify.dialog.SingleWheelDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.domain.AccountBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ModifyUserInfoActivity extends DailyActivity implements View.OnClickListener {
    /**
     * Request codes for the child screens. onActivityResult uses them to tell which result
     * arrived, so each value must stay distinct.
     */
    private static final int REQUEST_MODIFY_PHONE = 110;
    private static final int REQUEST_MODIFY_ICON = 111;
    private static final int REQUEST_LOGIN = 112;
    private static final int REQUEST_MODIFY_REAL_NAME = 113;
    private static final int REQUEST_MODIFY_ADDRESS = 114;
    private static final int REQUEST_MODIFY_COMPANY = 115;



    /**
     * Local copy of the session account. It is set in initView and replaced by the receiver, and
     * most click handlers read it, so it must be set before any of them can run.
     */
    private AccountBean account;

    /**
     * Picker built again on every birthday tap; the field keeps only the most recent one.
     */
    private TimePickerView timePicker;

    /**
     * Feature flags passed in under "app_feature". When present, they take precedence over the
     * cached configuration for the invite row.
     */
    private UserCenterResponse.DataBean.AppFeatureBean appFeature;

    /**
     * View binding inflated in onCreate. Every row is reached through it.
     */
    ModuleUserActivityModifyUserInfoBinding binding;

    /**
     * 学历数据
     */
    private ArrayList<String> educationOptions = new ArrayList<>();

    /**
     * 政治面貌数据
     */
    private ArrayList<String> politicalOptions = new ArrayList<>();

    /**
     * The receiver is registered before the login check, so it exists on both paths, and onDestroy
     * can always unregister it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleUserActivityModifyUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        IntentFilter intentFilter = new IntentFilter();
        // 手机号已绑定
        intentFilter.addAction("bind_mobile_successful");
        // 修改公司成功
        intentFilter.addAction("modify_company_successful");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(userInfoReceiver, intentFilter);
        // Without a registered session and an account, the page waits for the login screen's
        // result. initView then runs from the REQUEST_LOGIN branch, or the page finishes.
        if (UserSessionManager.getInstance().isRegistered() && UserSessionManager.getInstance().getAccount() != null) {
            initView();
        } else {
            Nav.fromContext(this).toPathForResult("/login/LoginActivity", REQUEST_LOGIN);
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        View view = ToolsBarHolderFactory.createDailyTopBar(container, this, getResources().getString(R.string.title_activity_modify_user_info)).getView();
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Option lists must be filled before the education and policy rows are resolved from their
        // stored codes further down.
        initOptions();
        account = UserSessionManager.getInstance().getAccount();
        binding.tvNickname.setText(account.getNick_name());
        Intent intent = getIntent();
        if (null != intent) {
            // The "xyqm" flag from the intent decides the invite row. Only when the intent carries
            // no feature object is the cached "initialization_resources" list consulted.
            appFeature = (UserCenterResponse.DataBean.AppFeatureBean) intent.getSerializableExtra("app_feature");
            if (appFeature != null) {
                setInviteCodeVisible(appFeature.xyqm);
            } else {
                ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
                if (resourceBiz != null) {
                    List<ResourceBiz.FeatureListBean> featureList = resourceBiz.feature_list;
                    if (featureList != null && featureList.size() > 0) {
                        for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                            // Every entry named "xyqm" is applied, so with duplicates the last one
                            // wins. With no matching entry, the row keeps its layout-defined
                            // visibility.
                            if (bean.name.equals("xyqm")) {
                                setInviteCodeVisible(bean.enabled);
                            }
                        }
                    }
                }
            }
        }
        binding.phoneNum.setSubTitle(account.getMobile());
        binding.realName.setSubTitle(account.getAccount_name());
        binding.address.setSubTitle(account.getDelivery_address());
        loadAvatar();
        binding.sex.setSubTitle(getSexText(account.getSex()));
        // Empty text fields show the "点击设置" prompt instead of a blank subtitle.
        binding.birthday.setSubTitle(TextUtils.isEmpty(account.getBirthday()) ? "点击设置" : account.getBirthday());
        binding.college.setSubTitle(TextUtils.isEmpty(account.getUniversity()) ? "点击设置" : account.getUniversity());
        binding.education.setSubTitle(getOptionText(account.getSchool_record(), educationOptions));
        binding.policy.setSubTitle(getOptionText(account.getPolitical_outlook(), politicalOptions));
        binding.company.setSubTitle(!TextUtils.isEmpty(account.getCompany()) ? account.getCompany() : "点击设置");

        // Click handlers are attached only here, after account has been loaded, so no handler can
        // run while account is still null.
        binding.rlAvatar.setOnClickListener(ModifyUserInfoActivity.this);
        binding.tvChangeAvatar.setOnClickListener(ModifyUserInfoActivity.this);
        binding.btnEditNickname.setOnClickListener(ModifyUserInfoActivity.this);
        binding.invite.setOnClickListener(ModifyUserInfoActivity.this);
        binding.accountManager.setOnClickListener(ModifyUserInfoActivity.this);
        binding.phoneNum.setOnClickListener(ModifyUserInfoActivity.this);
        binding.realName.setOnClickListener(ModifyUserInfoActivity.this);
        binding.address.setOnClickListener(ModifyUserInfoActivity.this);
        binding.sex.setOnClickListener(ModifyUserInfoActivity.this);
        binding.birthday.setOnClickListener(ModifyUserInfoActivity.this);
        binding.college.setOnClickListener(ModifyUserInfoActivity.this);
        binding.education.setOnClickListener(ModifyUserInfoActivity.this);
        binding.policy.setOnClickListener(ModifyUserInfoActivity.this);
        binding.company.setOnClickListener(ModifyUserInfoActivity.this);
    }

    /**
     * 设置邀请码部分是否可见,若邀请码部分可见,则初始化相应的数据
     **/
    private void setInviteCodeVisible(boolean isVisible) {
        // A code that was already filled in is shown selected and the row is disabled. An invite
        // code can therefore be entered only once from this page.
        if (isVisible) {
            binding.invite.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(account.getRef_user_code())) {
                binding.invite.setSubTitle(account.getRef_user_code());
                binding.invite.setSubTitleSelected(true);
                binding.invite.setEnabled(false);
            }
        } else {
            binding.invite.setVisibility(View.GONE);
        }
    }

    /**
     * 1修改头像
     */
    public void modifyUserIcon(View view) {
        // The image URL is passed as an encoded query parameter.
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .encodedPath("/user/center/modify/icon")
                .appendQueryParameter("icon", account.getImage_url());
        Nav.fromContext(view.getContext()).toPathForResult(builder.build().toString(), REQUEST_MODIFY_ICON);
    }


    /**
     * 2修改昵称
     */
    public void modifyUserName(View view) {
        ((EditText) View.inflate(this, R.layout.user_center_dialog_input, null).findViewById(R.id.editText))
                .setText(account.getNick_name());
        // The dialog is shown before the presenter is attached. The presenter then owns input
        // validation, the network call and the onResponse update.
        InputDialogFragment dialog = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改昵称");
        bundle.putString("defaultValue", account.getNick_name());
        bundle.putString("defaultHintValue", "昵称:4-30个字符,支持中(简繁体)英日文、数字、下划线、中划线");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "modifyNickName");
        // Requester for the nickname. The request posts to /api/account/update_nick_name, and
        // onResponse runs with the submitted text.
        new InputDialogPresenter(dialog, new InputDialogContract.Requester<BaseData>(){

            @Override
            public CompatRequest<BaseData> request(EmptyLoadCallback<BaseData> callback) {
                return new PostFormRequest<BaseData>(callback) {
                    @Override
                    public void onSetupParams(Object... objects) {
                        // The first argument supplied when the request runs is sent as the
                        // nick_name form field.
                        put("nick_name", objects[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/update_nick_name";
                    }
                };
            }

            @Override
            public void onResponse(String text, BaseData response) {
                // The label and the local account are updated only after the server accepts the
                // name. The analytics event is also sent only then.
                binding.tvNickname.setText(text);
                account.setNick_name(text);
                new Analytics.AnalyticsBuilder(getActivity(), "700001", "AppTabClick", false)
                        .setPageType("个人资料页")
                        .setEventName("修改昵称成功")
                        .setObjectName("修改昵称")
                        .build().send();

            }
        }){
            // Validation is added by overriding the presenter, so the rules in checkNickName apply
            // before anything is posted.
            @Override
            public boolean validateInput(Context context, String text) {
                return checkNickName(text);
            }
        };
    }

    /**
     * Each failed rule shows its own toast and returns false. Rules are checked in order: null,
     * then length, then characters.
     */
    private boolean checkNickName(String name) {
        if (name == null) {
            ToastUtil.showTypedToast(this.getApplication(), "输入昵称不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        // Length is counted in UTF-16 chars, between 4 and 30 inclusive. For example, "ab_c" (4)
        // passes and "abc" (3) is rejected.
        if (name.length() < 4 || name.length() > 30) {
            ToastUtil.showTypedToast(this.getApplication(), "昵称长度为4-30位", Toast.LENGTH_SHORT);
            return false;
        }

        // Reached only after the length check, so the character scan sees at most 30 chars.
        boolean isValid = isValidNickChars(name);
        if (!isValid) {
            ToastUtil.showTypedToast(this.getApplication(), "输入不符合规范", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private boolean isValidNickChars(String name) {
        // 遍历字符串中的每个字符
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);

            // 检查是否为英文字母、数字、其他文字字符、下划线、中划线或间隔号
            if (!(isAllowedNickChar(c) || Character.isLetter(c) || c == '-' || c == '·' || c == '_')) {
                return false;
            }
        }
        return true; // 所有字符都符合要求
    }

    /**
     * Accepts only ASCII letters and ASCII digits. Non-ASCII letters pass through the
     * Character.isLetter check in the caller instead.
     */
    private boolean isAllowedNickChar(char c) {
        // 英文字母（a-z A-Z）
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return true;
        }

        // 阿拉伯数字（0-9）
        if (c >= '0' && c <= '9') {
            return true;
        }

        return false;
    }

    /**
     * 3修改手机号
     */
    public void modifyPhoneNum(View view) {
        // The current mobile number goes into the encoded path as a MOBILE parameter. The new
        // number comes back as the MOBILE extra under REQUEST_MODIFY_PHONE.
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .encodedPath("/user/center/modify/phone/num?MOBILE=" + account.getMobile());
        Nav.fromContext(this).toPathForResult(builder.build().toString(), REQUEST_MODIFY_PHONE);
    }


    /**
     * 4修改真实姓名
     */
    public void modifyUserRealName(View view) {
        // The current name is sent under "deliver_name", and the child screen returns the edited
        // value under the same key.
        Bundle bundle = new Bundle();
        bundle.putString("deliver_name", account.getAccount_name());
        Nav.fromContext(this).setExtras(bundle).toPathForResult("/user/center/modify/user_name", REQUEST_MODIFY_REAL_NAME);
    }

    /**
     * 5修改邮寄地址
     */
    public void modifyDeliverAddress(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deliver_address", account.getDelivery_address());
        Nav.fromContext(this).setExtras(bundle).toPathForResult("/user/center/modify/deliver_address", REQUEST_MODIFY_ADDRESS);
    }

    /**
     * 6修改邀请(推荐)码
     */
    public void modifyInvitationCode(View view) {
        // The invite-code dialog has no default value, because a code is entered only while none
        // is stored (see setInviteCodeVisible).
        InputDialogFragment dialog = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "填写邀请码");
        bundle.putString("defaultHintValue", "邀请码");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "input");
        new InputDialogPresenter(dialog, new InputDialogContract.Requester<InputInviteScoreResponse>(){

            @Override
            public CompatRequest<InputInviteScoreResponse> request(EmptyLoadCallback<InputInviteScoreResponse> callback) {
                return new PostFormRequest<InputInviteScoreResponse>(callback) {
                    @Override
                    public void onSetupParams(Object... objects) {
                        put("ref_code", objects[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/update_ref_code";
                    }
                };
            }

            @Override
            public void onResponse(String text, InputInviteScoreResponse response) {
                // After success the row is locked in the same way setInviteCodeVisible locks a
                // stored code.
                binding.invite.setSubTitle(text);
                binding.invite.setSubTitleSelected(true);
                account.setRef_user_code(text);
                binding.invite.setEnabled(false);
                // If the response carries a non-empty invite_activity_url, that page opens right
                // after the code is saved.
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getInvite_activity_url())) {
                        Nav.fromContext(ModifyUserInfoActivity.this).toUrl(response.getInvite_activity_url());
                    }
                }
                new Analytics.AnalyticsBuilder(getActivity(), "700003", "AppTabClick", false)
                        .setPageType("个人资料页")
                        .setEventName("填写邀请码成功")
                        .setObjectName("填写邀请码")
                        .build().send();
            }
        });



    }

    @Override
    public void finish() {
        // Every exit, including the home button and a failed login, reports RESULT_OK with the
        // current account under "cn.torvavel.user_info".
        Intent intent = new Intent();
        intent.putExtra("cn.torvavel.user_info", account);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Phone, real name and address are applied only when the returned string is non-empty, so
        // cancelling or returning blank keeps the old value.
        if (requestCode == REQUEST_MODIFY_PHONE && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("MOBILE");
            if (null != mobile && !"".equals(mobile)) {
                binding.phoneNum.setSubTitle(mobile);
                account.setMobile(mobile);
            }
        } else if (requestCode == REQUEST_MODIFY_ICON && resultCode == RESULT_OK) {
            String portrait = data.getStringExtra("portrait");
            account.setImage_url(portrait);
            loadAvatar();
        } else if (requestCode == REQUEST_MODIFY_REAL_NAME && resultCode == RESULT_OK) {
            String deliverName = data.getStringExtra("deliver_name");
            if (null != deliverName && !"".equals(deliverName)) {
                binding.realName.setSubTitle(deliverName);
                account.setAccount_name(deliverName);
            }
        } else if (requestCode == REQUEST_MODIFY_ADDRESS && resultCode == RESULT_OK) {
            String deliverAddress = data.getStringExtra("deliver_address");
            if (null != deliverAddress && !"".equals(deliverAddress)) {
                binding.address.setSubTitle(deliverAddress);
                account.setDelivery_address(deliverAddress);
            }
        } else if (requestCode == REQUEST_LOGIN) {
            if (UserSessionManager.getInstance().isRegistered() && resultCode == RESULT_OK) {
                initView();
            } else {
                finish();
            }
        }else if (requestCode == REQUEST_MODIFY_COMPANY && resultCode == RESULT_OK) {
            // An empty company clears the stored value and shows the "点击设置" prompt again.
            String company = data.getStringExtra("COMPANY");
            binding.company.setSubTitle(TextUtils.isEmpty(company) ? "点击设置" : company);
            account.setCompany(company);
        }
    }

    /**
     * 绑定手机号修改手机号 修改公司信息
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "bind_mobile_successful":
                case "modify_company_successful":
                    //更新账号信息
                    account = UserSessionManager.getInstance().getAccount();
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userInfoReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through finish(), so the account result is still set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A single listener routes every row by view id. Avatar image and "change avatar" text
        // share one action.
        int id = v.getId();
        if (id == R.id.rl_avatar || id == R.id.tv_change_avatar) {//修改头像
            modifyUserIcon(v);
        } else if (id == R.id.btn_edit_nickname) {//修改用户昵称
            modifyUserName(v);
        } else if (id == R.id.invite) {//修改邀请码
            modifyInvitationCode(v);
        } else if (id == R.id.account_manager) {//修改账号管理
            accountManager(v);
        } else if (id == R.id.phoneNum) {//修改手机号
            modifyPhoneNum(v);
        } else if (id == R.id.realName) {//修改真实姓名
            modifyUserRealName(v);
        } else if (id == R.id.address) {//修改邮寄地址
            modifyDeliverAddress(v);
        } else if (id == R.id.sex) {//性别
            showSexDialog();
        } else if (id == R.id.birthday) {
            showBirthdayPicker();
        } else if (id == R.id.college) {
            showUniversityDialog();
        } else if (id == R.id.education) {
            showEducationDialog();
        } else if (id == R.id.policy) {
            showPoliticalDialog();
        } else if (id == R.id.company) {  //公司
            openCompanyEdit();
        }
    }

    /**
     * 初始化选项数据
     */
    private void initOptions() {
        // 初始化学历选项
        initEducationOptions();
        // 初始化政治面貌选项
        initPoliticalOptions();
    }

    /**
     * 初始化学历选项
     */
    private void initEducationOptions() {
        // The list is cleared before refilling, so repeated calls from initView and each dialog
        // keep exactly five entries.
        if (educationOptions != null) {
            educationOptions.clear();
        } else {
            educationOptions = new ArrayList<>();
        }
        // Order sets the stored code: index + 1, so "高中及以下" is 1 and "博士及以上" is 5. Reordering
        // would change the meaning of saved values.
        educationOptions.add("高中及以下");
        educationOptions.add("专科");
        educationOptions.add("本科");
        educationOptions.add("研究生");
        educationOptions.add("博士及以上");
    }

    /**
     * 初始化政治面貌选项
     */
    private void initPoliticalOptions() {
        if (politicalOptions != null) {
            politicalOptions.clear();
        } else {
            politicalOptions = new ArrayList<>();
        }
        // Codes are index + 1: "群众" 1, "团员" 2, "党员" 3.
        politicalOptions.add("群众");
        politicalOptions.add("团员");
        politicalOptions.add("党员");
    }

    /**
     * 显示性别选择弹窗
     */
    private void showSexDialog() {
        Bundle bundle = new Bundle();
        ArrayList<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");

        bundle.putStringArrayList("WHEEL_DATA_LIST", options);
        // Only sex == 1 preselects "男". Any other value, including 0 for unset, preselects "女".
        bundle.putString("WHEEL_SELECT_DATA", account.getSex() == 1 ? "男" : "女");

        SingleWheelDialog dialog = new SingleWheelDialog();
        dialog.setArguments(bundle);
        dialog.setCallback(new SingleWheelDialog.SelectCallback() {
            @Override
            public void onSubmit(String value, int position) {
                new UpdateSexRequest(new DefaultCallback<Void>() {
                    @Override
                    public void onSuccess(Void model) {
                        binding.sex.setSubTitle(TextUtils.isEmpty(value) ? "点击设置" : value);
                        // Sends 1 for "男" and 2 otherwise, matching getSexText. Other screens hear
                        // of the change through the "update_user_info" broadcast.
                        UserSessionManager.getInstance().getAccount().setSex(TextUtils.equals(value, "男") ? 1 : 2);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                }).exe(TextUtils.equals(value, "男") ? 1 : 2);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 显示出生日期选择器
     */
    private void showBirthdayPicker() {
        // 设置时间选择器
        Calendar startDate = Calendar.getInstance();
        // Month is zero-based, so the selectable range runs from 1900-01-01 up to the current
        // moment in endDate.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The chosen date is sent as yyyy-MM-dd, e.g. 1990-03-07. Only on success is the same
        // string shown and stored on the session account, followed by the "update_user_info"
        // broadcast.
        timePicker = new b(ModifyUserInfoActivity.this, new g_2() {
            @Override
            public void a(Date date, View v) {
                new UpdateBirthdayRequest(new DefaultCallback<Void>() {
                    @Override
                    public void onSuccess(Void model) {
                        binding.birthday.setSubTitle(formatDate(date));
                        UserSessionManager.getInstance().getAccount().setBirthday(formatDate(date));
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                }).exe(formatDate(date));
            }
        }).F(new f_2() {
            @Override
            public void a(Date date) {

            }
        }).K(new boolean[]{true, true, true, false, false, false})
                .L(TypefaceCompat.findFromCache(getResources(), R.font.fzbiaoysk_zbjt, 0))
                .m(parseBirthday(UserSessionManager.getInstance().getAccount().getBirthday()))
                .y(startDate, endDate)
                .f(true)
                .g(false)
                .j(getResources().getColor(R.color.tc_000000))
                .A(getResources().getColor(R.color.tc_c42927))
                .C(getResources().getColor(R.color.tc_c42927))
                .D(getResources().getColor(R.color.tc_808080))
                .r(5)
                .c(true)
                .b();
        // When a dialog is returned here, its content is stretched to full width, and its window
        // is anchored to the bottom with the slide animation and a 0.3 dim.
        Dialog mDialog = timePicker.j();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.k().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        timePicker.x();
    }

    /**
     * Returns the stored yyyy-MM-dd birthday as the picker's initial date. On any parse failure it
     * falls back to 1980-01-01.
     */
    private Calendar parseBirthday(String birthday) {
        // 设置时间选择器的默认时间
        Calendar defaultDate = Calendar.getInstance();
        // Only the date fields are set; the hour and minute keep the current time from
        // getInstance.
        defaultDate.set(1980, 0, 1);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // An empty or malformed string makes parse throw ParseException, and null throws
            // NullPointerException. Both are caught, leaving the 1980-01-01 default.
            Date defaultDate1 = dateFormat.parse(birthday);
            defaultDate.setTime(defaultDate1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultDate;
    }


    /**
     * 格式化日期
     *
     * @param date 日期
     * @return 格式化后的日期字符串
     */
    private String formatDate(Date date) {
        // A new formatter is made per call, because SimpleDateFormat is not thread-safe. The
        // pattern matches the one parseBirthday reads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 格式化日期为中文
     *
     * @param date 日期
     * @return 格式化后的日期字符串
     */
    private String formatChineseDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        return sdf.format(date);
    }

    /**
     * 显示大学名称输入弹窗
     */
    private void showUniversityDialog() {
        InputDialogFragment dialog = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "学校名称");
        bundle.putString("defaultValue", account.getUniversity());
        bundle.putString("defaultHintValue", "请输入完整的学校名称");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "college");
        new InputDialogPresenter(dialog, new InputDialogContract.Requester<BaseData>(){

            @Override
            public CompatRequest<BaseData> request(EmptyLoadCallback<BaseData> callback) {
                return new PostFormRequest<BaseData>(callback) {
                    @Override
                    public void onSetupParams(Object... objects) {
                        // The university name is posted as the generic "field_value" parameter,
                        // and the API path names the field.
                        put("field_value", objects[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/update_info/university";
                    }
                };
            }

            @Override
            public void onResponse(String text, BaseData response) {
                // Only the session account is updated here, and no "update_user_info" broadcast is
                // sent, unlike the wheel-based fields.
                binding.college.setSubTitle(TextUtils.isEmpty(text) ? "点击设置" : text);
                UserSessionManager.getInstance().getAccount().setUniversity(text);
            }
        });
    }

    /**
     * 显示选择学历弹窗
     */
    private void showEducationDialog() {
        Bundle bundle = new Bundle();
        // The list is refilled before each use so the wheel always shows the five fixed options.
        initEducationOptions();
        // A stored code outside 1..5 preselects the "点击设置" text, which is not one of the wheel
        // options.
        String selected = getOptionText(account.getSchool_record(), educationOptions);
        bundle.putStringArrayList("WHEEL_DATA_LIST", educationOptions);
        bundle.putString("WHEEL_SELECT_DATA", selected);

        SingleWheelDialog dialog = new SingleWheelDialog();
        dialog.setArguments(bundle);
        dialog.setCallback(new SingleWheelDialog.SelectCallback() {
            @Override
            public void onSubmit(String value, int position) {
                new UpdateSchoolRecordRequest(new DefaultCallback<Void>() {
                    @Override
                    public void onSuccess(Void model) {
                        binding.education.setSubTitle(TextUtils.isEmpty(value) ? "点击设置" : value);
                        // The zero-based wheel position becomes the 1-based stored code. For
                        // example, position 2 ("本科") is sent and stored as 3.
                        UserSessionManager.getInstance().getAccount().setSchool_record(position + 1);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                }).exe(position + 1);

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 显示选择政治面貌弹窗
     */
    private void showPoliticalDialog() {
        Bundle bundle = new Bundle();
        initPoliticalOptions();
        // The stored political code maps back to its label. For example, 2 gives "团员", and 0 or 4
        // gives "点击设置".
        String selected = getOptionText(account.getPolitical_outlook(), politicalOptions);
        bundle.putStringArrayList("WHEEL_DATA_LIST", politicalOptions);
        bundle.putString("WHEEL_SELECT_DATA", selected);

        SingleWheelDialog dialog = new SingleWheelDialog();
        dialog.setArguments(bundle);
        dialog.setCallback(new SingleWheelDialog.SelectCallback() {
            @Override
            public void onSubmit(String value, int position) {
                new UpdatePoliticalOutlookRequest(new DefaultCallback<Void>() {
                    @Override
                    public void onSuccess(Void model) {
                        binding.policy.setSubTitle(TextUtils.isEmpty(value) ? "点击设置" : value);
                        // position + 1 matches the 1-based codes used by getOptionText.
                        UserSessionManager.getInstance().getAccount().setPolitical_outlook(position + 1);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                    }

                    @Override
                    public void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                }).exe(position + 1);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 根据索引获取选项文本
     *
     * @param index   索引
     * @param options 选项列表
     * @return 选项文本
     */
    private String getOptionText(int index, ArrayList<String> options) {
        // The 1-based index is shifted to a list index. For example, index 3 with the education
        // list returns "本科". Index 0, or any index past the list size, returns the prompt.
        String defaultText = "点击设置";
        if (index - 1 < 0 || index - 1 >= options.size()) {
            return defaultText;
        }
        return options.get(index - 1);
    }


    /**
     * 打开公司信息编辑页
     */
    private void openCompanyEdit() {
        Bundle bundle = new Bundle();
        // The current company is passed under "COMPANY", and the REQUEST_MODIFY_COMPANY result
        // reads the same key.
        bundle.putString("COMPANY", account.getCompany());
        Nav.fromContext(this).setExtras(bundle)
                .toPathForResult("/user/center/company", REQUEST_MODIFY_COMPANY);
    }


    /**
     * 展示头像信息
     */
    private void loadAvatar() {
        // The placeholder shows while loading and when the URL is null. The avatar is rendered as
        // a circle.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_user_icon);
        options.centerCrop();
        options.circleCrop();
        Glide.with(this)
                .load(account.getImage_url())
                .apply(options)
                .into(binding.ivAvatar);
    }

    /**
     * 1 and 2 are the same codes showSexDialog sends. Any other value shows the "点击设置" prompt.
     */
    private String getSexText(int sex) {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "点击设置";
        }
    }

    public void accountManager(View view) {
        // Without a phone number, the user goes to phone binding instead of the account page. The
        // analytics event is sent either way.
        if (TextUtils.isEmpty(account.getPhone_number())){
            Nav.fromContext(getActivity()).toPath("/login/ZBBindMobileActivity");
        }else{
            Nav.fromContext(this).toPath("/user/center/modify/accountinfo");
        }
        new Analytics.AnalyticsBuilder(view.getContext(), "700063", "AppTabClick", false)
                .setEventName("点击账号管理")
                .setPageType("个人资料页")
                .setObjectName("账号管理")
                .build().send();
    }
}
