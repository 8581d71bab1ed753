/*
 * An activity-agreement screen that loads the rule text into a web view and lets the user accept
 * it before a reward claim. It reads the incoming red-packet id, fetches the rule HTML and enables
 * the apply button only while the checkbox is ticked. Accepting stores the agreement flag in
 * SettingManager and returns the same id with RESULT_OK, which RedPacketActivity.onActivityResult
 * turns into a claim.
 */
package cn.torvavel.news.user.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.torvavel.android.statusbar.StatusBarUtil;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.db.ThemeMode;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.api.bean.RedPacketLicenseBean;
import cn.torvavel.news.user.request.RedPacketRuleRequest;
import cn.torvavel.news.user.widget.DailyTopBar;

import com.common.CommonWebView;
import com.common.web.HtmlBuilder;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.AssetUtils;
import lib.core.api.callback.ResultCallback;

import java.util.Arrays;
import java.util.List;

public class RedPacketLicenseActivity extends DailyActivity implements View.OnClickListener {

    /**
     * RedPacketActivity.onActivityResult matches results against this code.
     */
    public static final int REQUEST_CODE = 211;
    /**
     * The same key carries the id in both directions: into this screen and back in the result.
     */
    public static final String EXTRA_RED_PACKET_ID = "red_packet_id";
    private CommonWebView webView;
    private CheckBox agreeCheckBox;
    private Button applyButton;
    /**
     * Stays empty when the intent has no extras; extras without this key make it null.
     */
    private String redPacketId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_license);
        StatusBarUtil.getInstance().setup(this);
        if (getIntent().getExtras() != null) {
            redPacketId = getIntent().getExtras().getString(EXTRA_RED_PACKET_ID);
        }
        setupViews();
    }

    private void setupViews() {
        webView = findViewById(R.id.web_view);
        // On success, wraps the rule text in the bundled HTML template with day or night CSS. If
        // an initialization_resources config is stored, its js and css lists are used; otherwise
        // the single bundled stylesheet is used. Errors leave the web view blank.
        RedPacketRuleRequest request = new RedPacketRuleRequest(new ResultCallback<RedPacketLicenseBean>() {
            @Override
            public void onSuccess(RedPacketLicenseBean data) {
                String htmlCode = AssetUtils.readAsset("html/html_standard_code.html");
                String uiFileName = ThemeMode.isNightMode() ? "file:///android_asset/css/night.css"
                        : "file:///android_asset/css/day.css";
                String commonJs = "file:///android_asset/js/basic.js";
                List<String> styleList = Arrays.asList("file:///android_asset/css/zjxw.v6.css");
                ResourceBiz bean = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");

                if (bean != null) {
                    List<String> script = bean.js;
                    List<String> style = bean.css;
                    String js = HtmlBuilder.with(webView).buildHtml(htmlCode, data.getRed_packet_rule(), uiFileName, commonJs, style, script, true);
                    // Loads the page with a null base URL as UTF-8 HTML.
                    webView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
                } else {
                    String js = HtmlBuilder.with(webView).buildHtmlWithStyles(htmlCode, data.getRed_packet_rule(), uiFileName, commonJs, styleList, null);
                    webView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
                }

            }

            @Override
            public void onError(String reason, int code) {

            }

            @Override
            public void onCancel() {

            }
        });
        request.exe();
        agreeCheckBox = findViewById(R.id.checkbox);
        applyButton = findViewById(R.id.btn_apply_cancellation);
        applyButton.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking the checkbox enables or disables the apply button.
                applyButton.setEnabled(isChecked);
            }
        });
        // Every visit starts unticked with the button disabled, so agreement needs an explicit
        // tick.
        agreeCheckBox.setChecked(false);
        applyButton.setEnabled(false);

    }


    @Override
    public void onClick(View v) {
        // Only applyButton uses this listener. Saving the flag means later reward taps in
        // RedPacketButton skip this screen.
        SettingManager.getInstance().setRedPacketLicenseAgreed(true);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RED_PACKET_ID, redPacketId);
        // RedPacketActivity claims only when this id is non-empty.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyTopBar topBar = new DailyTopBar(parent, this, "活动协议");
        return topBar.getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
