/*
 * Edits the company name and industry of the signed-in account. The industry is kept as a 1-based
 * number into a fixed list of 11 labels. The stored value is shown as its label, a wheel dialog
 * picks a new one, and the submit button is enabled only while both a label and a company name are
 * present. Submitting sends both values as JSON through UpdateCompanyRequest. On success the
 * in-memory account is updated, two local broadcasts are sent and the company name is returned as
 * the COMPANY result before the screen closes.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.DefaultCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.UserCompanyBean;
import cn.torvavel.news.user.databinding.ModuleUserActivityCompanyBinding;
import cn.torvavel.news.user.modify.dialog.SingleWheelDialog;
import cn.torvavel.news.user.request.UpdateCompanyRequest;

import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.ArrayList;

public class ModifyCompanyActivity extends DailyActivity implements View.OnClickListener {
    ModuleUserActivityCompanyBinding binding;
    private AccountBean accountBean;

    private int industry; //行业
    private String industryName;
    private ArrayList<String> industryList = new ArrayList<>();

    /**
     * Maps the 1-based industry number to its label. For example, industry 7 reads list index 6,
     * 信息技术. Zero, negative numbers and numbers past the list size give an empty string, which
     * keeps submit disabled.
     */
    private String getIndustryName(int industry, ArrayList<String> list) {
        if ((industry - 1) >= 0 && (industry - 1) < list.size()) {
            return list.get(industry - 1);
        } else {
            return "";
        }
    }

    /**
     * The list is rebuilt from scratch on every call, so it never grows when the dialog is opened
     * repeatedly. The order matters because each label's position is its stored industry number
     * minus one.
     */
    private void initIndustryList() {
        if (industryList != null) {
            industryList.clear();
        } else {
            industryList = new ArrayList<>();
        }
        industryList.add("其他");
        industryList.add("医疗/健康");
        industryList.add("教育/科研");
        industryList.add("文化/艺术");
        industryList.add("影视/娱乐");
        industryList.add("金融/保险");
        industryList.add("信息技术");
        industryList.add("工业制造");
        industryList.add("媒体/公关");
        industryList.add("商业服务");
        industryList.add("公共事业");
    }

    private void showIndustryDialog() {
        Bundle bundle = new Bundle();
        initIndustryList();

        String selectedData = getIndustryName(industry, industryList);
        // The dialog gets the full list and the current label so it can preselect that label. An
        // empty label matches no entry.
        bundle.putStringArrayList("WHEEL_DATA_LIST", industryList);
        bundle.putString("WHEEL_SELECT_DATA", selectedData);

        SingleWheelDialog dialog = new SingleWheelDialog();
        dialog.setArguments(bundle);
        dialog.setCallback(new SingleWheelDialog.SelectCallback() {
            @Override
            public void onSubmit(String selectedData, int index) {
                industryName = selectedData;
                // The dialog index is 0-based, so adding one restores the stored numbering.
                // Picking 其他 at index 0 stores 1.
                industry = index + 1;
                binding.tvIndustry.setText(industryName);
                if (!TextUtils.isEmpty(industryName) && !TextUtils.isEmpty(binding.etCompanyName.getText().toString())) {
                    binding.tvTitleSubmit.setEnabled(true);
                } else {
                    binding.tvTitleSubmit.setEnabled(false);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    private void submitCompany() {
        // Repeats the enable check, so a tap while a field is missing only disables the button and
        // sends nothing.
        if (TextUtils.isEmpty(industryName) || TextUtils.isEmpty(binding.etCompanyName.getText().toString())) {
            binding.tvTitleSubmit.setEnabled(false);
            return;
        } else {
            binding.tvTitleSubmit.setEnabled(true);
        }

        UserCompanyBean companyBean = new UserCompanyBean();
        companyBean.setCompany(binding.etCompanyName.getText().toString());
        companyBean.setIndustry(industry);
        String data = JsonUtils.toJson(companyBean);

        new UpdateCompanyRequest(new DefaultCallback<Void>() {
            @Override
            public void onSuccess(Void bean) {
                // Only the in-memory account is changed here. The two broadcasts let local
                // listeners refresh the user info and react to the company change.
                UserSessionManager.getInstance().getAccount().setIndustry(industry);
                UserSessionManager.getInstance().getAccount().setCompany(binding.etCompanyName.getText().toString());
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_user_info"));
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("modify_company_successful"));
                Intent intent = new Intent();
                intent.putExtra("COMPANY", binding.etCompanyName.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, int errorCode) {
                // The error is shown with an application-level context, and the screen closes
                // right after it.
                ToastUtil.showTextToast(DensityUtils.getContext(), message);
                finish();
            }
        }).exe(data);
    }

    private void initView() {
        accountBean = UserSessionManager.getInstance().getAccount();
        initIndustryList();
        String userCompanyName = getIntent().getStringExtra("COMPANY");
        if (!TextUtils.isEmpty(userCompanyName)) {
            binding.etCompanyName.setText(userCompanyName);
            int edittextlength = userCompanyName.length();
            // Puts the cursor at the end of the prefilled name but never past position 30. A
            // 45-character name leaves it at 30.
            if (edittextlength < 30) {
                binding.etCompanyName.setSelection(edittextlength);
            } else {
                binding.etCompanyName.setSelection(30);
            }

        }
        // The saved industry number sets the first label shown. A value outside 1 to 11 shows a
        // blank label and keeps submit disabled.
        industry = accountBean.getIndustry();
        industryName = getIndustryName(industry, industryList);
        binding.tvIndustry.setText(industryName);
        binding.tvIndustry.setOnClickListener(this);
        boolean isenabled = !TextUtils.isEmpty(industryName) && !TextUtils.isEmpty(binding.etCompanyName.getText().toString());
        binding.tvTitleSubmit.setEnabled(isenabled);

        binding.ivBack.setOnClickListener(this);
        binding.tvTitleSubmit.setOnClickListener(this);

        binding.etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the text can only enable submit if an industry label is also set, which
                // matches the check in the dialog callback.
                if (s != null && s.length() > 0) {
                    binding.tvTitleSubmit.setEnabled(!TextUtils.isEmpty(industryName));
                } else {
                    binding.tvTitleSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too fast are ignored, for all three click targets.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.tv_industry) {
            showIndustryDialog();
        } else if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.tv_title_submit) {
            submitCompany();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before initView runs, because initView reads the views
        // through binding.
        binding = ModuleUserActivityCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
