/*
 * Hosts the AR scanning screen. It reads the AR id, hint and DataARInfo from saved state or the
 * launching intent, pushes the back button below the status bar, and adds a gesture or cloud
 * fragment to frame_layout on first creation. The on-screen back button and the system back key
 * share one check: while the fragment reports a download in progress, a confirmation dialog is
 * shown instead of leaving. onSaveInstanceState writes the same three keys, so a recreated
 * activity restores its arguments from the bundle.
 */
package cn.torvavel.ar;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.ar.bean.DataARInfo;
import cn.torvavel.news.biz.core.AudioFloatHost;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.ui.dialog.ZBDialog;

import com.selrovel.core.utils.DensityUtils;

public class ArActivity extends DailyActivity implements AudioFloatHost {
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private String arId;
    private String hint;
    private DataARInfo arInfo;
    private CloudFragment fragment;

    private Unbinder unbinder;
    /**
     * 处理传参
     *
     * @param savedInstanceState
     */
    private void readIntentExtras(Bundle savedInstanceState) {
        // Saved state takes priority over the intent because onSaveInstanceState stores the values
        // under the same keys.
        if (savedInstanceState != null) {
            arId = savedInstanceState.getString(ArDispatchActivity.KEY_AR_ID);
            hint = savedInstanceState.getString(ArDispatchActivity.KEY_AR_HINT);
            arInfo = (DataARInfo) savedInstanceState.getSerializable(ArDispatchActivity.KEY_AR_DATA);
        } else {
            arId = getIntent().getStringExtra(ArDispatchActivity.KEY_AR_ID);
            hint = getIntent().getStringExtra(ArDispatchActivity.KEY_AR_HINT);
            arInfo = (DataARInfo) getIntent().getSerializableExtra(ArDispatchActivity.KEY_AR_DATA);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar_main);

        readIntentExtras(savedInstanceState);

        ButterKnife.bind(this);

        // The returned Unbinder is released in onDestroy, which removes the back button's click
        // listener.
        unbinder = ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This 24dp value is used only when the system status_bar_height dimension cannot be
            // found, since getIdentifier returns 0 in that case.
            int statusBarHeightDefaultValue = DensityUtils.dp2px(24.0F);
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

            int statusBarHeight = resourceId > 0 ? (int) getResources().getDimensionPixelSize(resourceId) : statusBarHeightDefaultValue;
            ImageView iv_back = findViewById(R.id.back);
            // The top padding is the status bar height plus 15dp. For example, a 63px status bar
            // gives 63 plus the pixel value of 15dp, so the back icon sits below the bar.
            iv_back.setPadding(DensityUtils.dp2px(15.0F), statusBarHeight + DensityUtils.dp2px(15.0F), 0, 0);

        }

        // With an empty id the activity closes, and no fragment is added.
        if (TextUtils.isEmpty(arId)) {
            finish();
        } else if (savedInstanceState != null) {
            // A recreated activity gets its fragment back from the fragment manager.
            fragment = (CloudFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        } else {
            // An identify_method of 2 selects gesture recognition, and any other value selects the
            // cloud fragment. Either one is kept in the CloudFragment field.
            boolean isGestureIdentify = arInfo.getIdentify_method() == 2 ? true : false;
            if (isGestureIdentify) {
                fragment = GestureFragment.newInstance(arId, hint, arInfo);
            } else {
                fragment = CloudFragment.newInstance(arId, hint, arInfo);
            }

            // Without an AR id the fragment stays null, so both back handlers check it for null.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ArDispatchActivity.KEY_AR_ID, arId);
        outState.putString(ArDispatchActivity.KEY_AR_HINT, hint);
        outState.putSerializable(ArDispatchActivity.KEY_AR_DATA, (java.io.Serializable) arInfo);
    }



    @OnClick(R.id.back)
    public void onBack() {
        if (fragment != null && fragment.isDownloadShowing()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.isDownloadShowing()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitConfirmDialog() {
        // The listener compares the clicked view's text with the right button label "离开". Only
        // that button leaves the page, and any other button does nothing in this code.
        ZBDialog.Builder builder = new ZBDialog.Builder();
        builder.setMessage("离开页面将取消下载\n您确定要离开吗?").setLeftText("取消").setRightText("离开").setListener(v -> {
            CharSequence text = ((TextView) v).getText();
            if (text.equals("离开")) {
                // super.onBackPressed skips this class's override, so the download check and the
                // dialog are not triggered again.
                super.onBackPressed();
            }
        });
        ZBDialog dialog = new ZBDialog(getActivity());
        dialog.bindData(builder);
        dialog.show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        findViewById(android.R.id.content).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

}
