/*
 * A screenless activity that opens the URL passed under TARGET_URL_KEY through Nav, putting a
 * login step first when no user session exists. With no URL it finishes at once. When logged out
 * it starts the login screen for a result. onActivityResult then navigates only if the result is
 * OK and the session is now logged in, and it finishes in every case.
 */
package cn.torvavel.news.biz.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

/**
 * @describe 通用的无界面跳转项
 */
public class EmptyJumpActivity extends FragmentActivity {

    public static final String TARGET_URL_KEY = "to_Target_Url_key";

    String targetUrl;

    /**
     * Nav导航
     */
    public void jumpToTarget() {
        Nav.fromContext(this)
                .to(targetUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && UserSessionManager.getInstance().isLoggedIn()) {
            // 登陆后跳转
            jumpToTarget();
        }
        // Runs after every login result, so a cancelled or failed login also closes this activity.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用透明dialog样式的Activity
        setContentView(R.layout.activity_dialog_transparent);

        // A missing or empty extra ends the activity without any navigation.
        targetUrl = getIntent().getStringExtra(TARGET_URL_KEY);
        boolean logIn = UserSessionManager.getInstance().isLoggedIn();
        if (TextUtils.isEmpty(targetUrl)) {
            finish();
        } else if (!logIn) {
            // 登陆后跳转
            Nav.fromContext(EmptyJumpActivity.this).toForResult("/login/LoginActivity", 10);
        } else {
            jumpToTarget();
            finish();
        }
    }
}
