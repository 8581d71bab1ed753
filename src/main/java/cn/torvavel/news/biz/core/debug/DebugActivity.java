/*
 * A debug screen that lets a tester pick the server environment and toggle HTTPS, then restarts
 * the app under that choice. onCreate loads the stored host and passport values and checks the
 * matching radio button. If none matches, it falls back to the custom option with the host shown
 * in the text field. Radio changes update the pending host and passport fields, and the HTTPS
 * switch writes its setting at once. restart saves host and passport, clears login state and
 * caches, initialises ZbPassport again and relaunches the launcher task.
 */
package cn.torvavel.news.biz.core.debug;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.R2;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.utils.HomeRequestPreLoad;

import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

/**
 * Implements both listener interfaces, so the two onCheckedChanged overloads handle the
 * environment radio group and the HTTPS switch respectively.
 */
public class DebugActivity extends DailyActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R2.id.debug_open_https)
    Switch mOpenHttps;
    @BindView(R2.id.debug_switch_env)
    RadioGroup mEvnGroup;
    @BindView(R2.id.custom_host_view)
    EditText mCustomHost;

    private Unbinder unbinder;

    //默认环境
    String host;
    /**
     * Loaded from the stored value in onCreate, then set by the radio callback. Choosing the custom
     * option leaves it at its previous value.
     */
    String passport;

    /**
     * 初始化ZbPassport
     */
    private void initPassport(boolean isDev) {
        // Expects the stored passport value to be host#clientId. For example, "h#12" gives
        // passport host "h" and, in dev mode, client id 12. Outside dev mode the client id is 9
        // and the env type is 3 instead of 4.
        String passportStr = SettingManager.getInstance().getPassport();
        String[] split = passportStr.split("#");
        String host = split[0];
        String clientId = split[1];
        ZbPassport.init(this, new ZbConfig.Builder()
                .setEnvType(isDev ? 4 : 3)
                .setDebug(isDev)
                .setHost(host)
                .setAppVersion("1.0")
                .setClientId(isDev ? Integer.parseInt(clientId) : 9)
                .setAppUuid("uuid"));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hides the custom field first, so only the custom option makes it visible again.
        mCustomHost.setVisibility(View.INVISIBLE);
        if (checkedId == R.id.dev_env) {
            host = getString(R.string.env_dev);
            passport = getString(R.string.passport_dev);

        } else if (checkedId == R.id.test_env) {
            host = getString(R.string.env_test);
            passport = getString(R.string.passport_test);
        } else if (checkedId == R.id.beta_env) {
            host = getString(R.string.env_beta);
            passport = getString(R.string.passport_beta);
        } else if (checkedId == R.id.online_env) {
            host = getString(R.string.env_online);
            passport = getString(R.string.passport_online);
        } else if (checkedId == R.id.custom_env) {
            mCustomHost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        unbinder = ButterKnife.bind(this);

        // The switch state is restored before its listener is attached, so restoring does not
        // write the value back to settings.
        mOpenHttps.setChecked(SettingManager.getInstance().isOpenHttps());
        // This listener is attached before the stored environment is checked below. That
        // setChecked call therefore fires onCheckedChanged, which replaces the host and passport
        // just loaded with the resource values of the matching preset.
        mEvnGroup.setOnCheckedChangeListener(this);

        mOpenHttps.setOnCheckedChangeListener(this);

        host = SettingManager.getInstance().getHost();//获取当前环境变量
        passport = SettingManager.getInstance().getPassport();

        if (TextUtils.equals(host, getString(R.string.env_dev))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.dev_env)).setChecked(true);

        } else if (TextUtils.equals(host, getString(R.string.env_test))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.test_env)).setChecked(true);
        } else if (TextUtils.equals(host, getString(R.string.env_beta))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.beta_env)).setChecked(true);
        } else if (TextUtils.equals(host, getString(R.string.env_online))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.online_env)).setChecked(true);
        } else {
            ((RadioButton) mEvnGroup.findViewById(R.id.custom_env)).setChecked(true);
            // For an unmatched host, the stored host is shown for editing, and host and passport
            // keep their stored values.
            mCustomHost.setText(host);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R2.id.debug_restart)
    public void restart() {

        // Reads the custom radio directly, because host still holds the previous preset or stored
        // value until the text field is read here.
        boolean customEnv = ((RadioButton) findViewById(R.id.custom_env)).isChecked();
        if (customEnv) {
            host = mCustomHost.getText().toString();

            // An empty custom host aborts with a toast before any session or setting is cleared.
            if (TextUtils.isEmpty(host)) {
                Toast.makeText(getApplication(), "请输入自定义的Host", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Session, client id and passport cookie are cleared before the new host is saved, so the
        // relaunched app starts logged out against the new environment.
        UserSessionManager.getInstance().logout();
        UserSessionManager.getInstance().clearClientId();
        ZbPassport.getZbConfig().setCookie("");
        SettingManager.getInstance().setHost(host);
        SettingManager.getInstance().setPassport(passport);

        // Drops cached home requests so content from the old host is not shown after restart.
        HomeRequestPreLoad.getInstance().clearAllCache();
        // Called with true, so ZbPassport gets env type 4, debug on, and the client id parsed from
        // the passport value just saved.
        initPassport(true);
        // The launch intent for this package, combined with finish and FLAG_ACTIVITY_CLEAR_TASK,
        // restarts the app at its launcher activity.
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        finish();
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Takes effect in settings immediately, without waiting for restart.
        SettingManager.getInstance().setOpenHttps(isChecked);
    }
}
