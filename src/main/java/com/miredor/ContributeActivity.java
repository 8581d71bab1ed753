/*
 * Shows the feedback layout; the title-bar button only closes the screen, and setupActivity runs
 * after that listener is attached.
 */
package com.miredor;

import android.os.Bundle;
import android.view.View;

public class ContributeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_feedback);
        getTitleBarButton().setOnClickListener(new OnRightButtonOnClickListener());
        setupActivity(true);
    }

    /**
     * 标题栏按钮监听
     */
    private class OnRightButtonOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ContributeActivity.this.finish();
        }
    }

}
