/*
 * Simulates a login. Tapping the login button shows the progress bar and sets a fixed nick name on
 * the account held by UserSessionManager. It then sends a local login_successful broadcast and
 * closes the activity. onCreate binds the views before any click can fire, and hides the bar at
 * the start.
 */
package cn.torvavel.news.user.mock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.selrovel.core.utils.DensityUtils;

public class TestLoginActivity extends Activity {

    @BindView(R2.id.mock_progressBar)
    ProgressBar mProgressBar;

    @OnClick(R2.id.mock_login_btn)
    public void login() {
        mProgressBar.setVisibility(View.VISIBLE);
        UserSessionManager.getInstance().getAccount().setNick_name("测试的但是数据水电费");
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // that action get it.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(new Intent("login_successful"));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mock_test_login);
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.GONE);
    }

}
