/*
 * A transparent screen that routes to the red-packet home path only for a logged-in user. A
 * logged-in user goes straight there and the activity finishes. Otherwise it starts login for a
 * result and decides in onActivityResult.
 */
package cn.torvavel.news.user.redpacket;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;

public class RedPacketDispatchActivity extends AppCompatActivity {

    /**
     * Marks the login result so onActivityResult can tell it apart.
     */
    private static final int REQUEST_LOGIN = 1235;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_transparent);
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            Nav.fromContext(this).toPathForResult("/login/LoginActivity", REQUEST_LOGIN);
        } else {
            openRedPacketHome();
            finish();
        }

    }

    private void openRedPacketHome(){
        Nav.fromContext(this).toPath("/native/redpacket/home");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Home opens only when login returns RESULT_OK and the session is now logged in. finish
        // runs in every case so this screen never stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOGIN && UserSessionManager.getInstance().isLoggedIn()) {
                openRedPacketHome();
            }
        }
        finish();
    }
}
