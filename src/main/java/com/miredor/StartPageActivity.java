/*
 * Holds a start screen for one second, then opens either the guide page or the cover page and
 * finishes itself in both cases. If the splash ad manager is already active on creation, it
 * finishes at once without scheduling anything.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.miredor.c.SplashAdManager;
import com.miredor.k.ActivityUtils;
import com.miredor.k.PreferenceUtils;

public class StartPageActivity extends BaseActivity {

    private final int delayMillis = 1000;

    private Handler handler = new Handler();
    private Runnable navigateRunnable = new StartPageDelayTask(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtils.setupActivity(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        if(SplashAdManager.getInstance().isActive()) {
            finish();
        } else {
            handler.postDelayed(navigateRunnable, delayMillis);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    final void navigateNext() {
        // The flag defaults to true, so the guide page is shown when the flag has never been
        // stored.
        if(PreferenceUtils.getBoolean("FIRST_USE_APP_3_3_0", true)) {
            Intent intent = new Intent(this, GuidePageActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(getActivityContext(), CoverPageActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending navigation so it cannot start another activity after this one is
        // destroyed.
        handler.removeCallbacks(navigateRunnable);
    }
}
