/*
 * Lets the user turn three push categories, hot, local and activity, on or off. onCreate loads
 * each switch from PushManager2. Toggles only log an event, and the three states are written back
 * and saved together in onDestroy.
 */
package com.miredor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miredor.k.LogUtil;
import com.miredor.l.PushManager2;
import com.miredor.views.SwitchView;

/**
 * 推送偏好设置
 */
public class ZBPushPreferenceActivity extends BaseActivity implements View.OnClickListener, SwitchView.OnSwitchStateChangeListener {

    SwitchView hotSwitch;
    SwitchView localSwitch;
    SwitchView activitySwitch;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_push_preference_activity);
        hotSwitch = (SwitchView) findViewById(R.id.switch_hot);
        localSwitch = (SwitchView) findViewById(R.id.switch_local);
        activitySwitch = (SwitchView) findViewById(R.id.switch_activity);
        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText("推送偏好设置");
        findViewById(R.id.btn_left_menu).setOnClickListener(this);
        // The stored states are applied before the listeners are attached, so these setState calls
        // run with no listener set.
        hotSwitch.setState(PushManager2.getInstance().isHotEnabled());
        localSwitch.setState(PushManager2.getInstance().isLocalEnabled());
        activitySwitch.setState(PushManager2.getInstance().isActivityEnabled());

        hotSwitch.setOnSwitchStateChangeListener(this);
        localSwitch.setOnSwitchStateChangeListener(this);
        activitySwitch.setOnSwitchStateChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the only place the states are persisted, so toggles take effect in PushManager2
        // only once the activity is destroyed.
        PushManager2.getInstance().setStates(hotSwitch.getState(), localSwitch.getState(), activitySwitch.getState());
        PushManager2.getInstance().save();
    }

    /**
     * A plain start with no extras and no transition animation; any Context may be passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZBPushPreferenceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_left_menu:
                finish();
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
                break;
        }
    }

    @Override
    public void onStateChanged(boolean isOn) {
        // The callback does not say which switch changed, so the same event is logged for all
        // three.
        LogUtil.logEvent(getContext(), 50003, 314);
    }
}
