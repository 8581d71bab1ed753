/*
 * Runs a fullscreen camera screen that can show either a code scanner fragment or an AR fragment
 * in one container, and routes its buttons, touches and keys to whichever is active. onCreate
 * starts with the scanner, and switchFunction swaps fragments, setting the other fragment field to
 * null. The back, share, touch, key and focus handlers use those null checks to choose their
 * target. The gallery button asks PermissionManager for storage and camera access: a grant opens
 * the media picker, and a denial opens an authority page whose RESULT_OK return checks the
 * permissions again.
 */
package cn.torvavel.news.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.ar.CloudFragment;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.nav.Nav;

import com.minevan.scaner.scaner.CameraManager;
import com.minevan.scaner.scaner.listener.ScanerCallback;
import com.minevan.scaner.scaner.ui.ScanerFragment;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.click.ClickGuard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：集成AR和二维码识别功能
 * <p>
 */


public class ScanActivity extends DailyActivity implements CloudFragment.ArStateListener, ScanerCallback, PermissionCallback {
    /**
     * Request code for the media picker started from the scanner fragment; onActivityResult here
     * does not check for it.
     */
    private static final int REQUEST_MEDIA_SELECT = 10;
    /**
     * Request code for the authority page; onActivityResult checks permissions again only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_AUTHORITY = 100;
    /**
     * Bottom bar holding the scan and AR switches; hidden when AR is off and whenever
     * CloudFragment reports a visible download.
     */
    @BindView(R2.id.user_center_scan_bottom)
    View mScanBottomView;

    /**
     * Share button, visible only while onArStateChanged reports visible AR content; clicks go to
     * CloudFragment.
     */
    @BindView(R2.id.share)
    ImageView mShareView;

    /**
     * Flashlight toggle whose selected state records whether this screen turned the light on;
     * onLight and turnOffFlashlight read it instead of asking the camera.
     */
    @BindView(R2.id.light)
    ImageView mLightView;

    @BindView(R2.id.gallery)
    ImageView mGalleryView;

    /**
     * Returned by ButterKnife and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * AR fragment, null whenever the scanner is the active mode.
     */
    private CloudFragment cloudFragment;
    /**
     * Scanner fragment, null after switching to AR.
     */
    private ScanerFragment scanFragment;
    /**
     * Read only in onCreate, where it decides whether the bottom bar is shown.
     */
    private boolean arEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and the fullscreen flag are set before super.onCreate and
        // setContentView, because Android rejects feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // The scanner is the initial mode and is added to the empty container.
        scanFragment = new ScanerFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.user_center_scan_container, this.scanFragment)
                .commit();
        setNeverSwipeBack();
        // AR 入口目前总是关闭
        arEnabled = getIntent().getBooleanExtra("ar_is_open", false);
        arEnabled = false;
        String arTitle = getIntent().getStringExtra("ar_title");
        if (arEnabled) {
            mScanBottomView.setVisibility(View.VISIBLE);
            // A non-empty title checks the AR switch, which fires switchFunction through the
            // checked-change binding and loads CloudFragment.
            if (!TextUtils.isEmpty(arTitle)) {
                ((CompoundButton) this.findViewById(R.id.user_center_ar)).setChecked(true);
            }
        } else {
            mScanBottomView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listeners and view references installed by the binding.
        unbinder.unbind();
    }

    @OnClick(R2.id.back)
    public void onBack() {
        // A true result from closeDownload means the AR fragment used the press itself; otherwise
        // the activity finishes.
        if (cloudFragment == null || !cloudFragment.closeDownload()) {
            finish();
        }
    }

    @OnCheckedChanged({R2.id.user_center_scan, R2.id.user_center_ar})
    public void switchFunction(final CompoundButton compoundButton, boolean checked) {
        // Rapid toggles are dropped; a call with checked false matches neither branch and does
        // nothing.
        if (ClickGuard.isFastClick()) return;
        if (compoundButton.getId() == R.id.user_center_scan && checked) {
            // A new ScanerFragment is installed only after a 500 ms timer, delivered on the main
            // thread so the transaction and view changes run on the UI thread.
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    scanFragment = new ScanerFragment();
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.user_center_scan_container, scanFragment)
                            .commit();
                    // Light and gallery controls, hidden in AR mode, come back for scanning.
                    mLightView.setVisibility(View.VISIBLE);
                    mGalleryView.setVisibility(View.VISIBLE);
                    // Clearing this stops share, touch, back and key events from being forwarded
                    // to the AR fragment.
                    cloudFragment = null;
                    new Analytics.AnalyticsBuilder(ScanActivity.this, "700032", "AppTabClick", false)
                            .setEventName("点击\"扫码\"按钮").setPageType("扫码识别页").ignoreStringB("扫码").build().send();
                }
            });
        } else if (compoundButton.getId() == R.id.user_center_ar && checked) {
            cloudFragment = new CloudFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.user_center_scan_container, cloudFragment)
                    .commit();
            // The light control is hidden in AR mode, and its selected flag is cleared so the next
            // onLight starts from the off state.
            mLightView.setVisibility(View.GONE);
            if (mLightView.isSelected()) {
                mLightView.setSelected(false);
            }
            mGalleryView.setVisibility(View.GONE);
            // With this null, onWindowFocusChanged no longer calls onCancel on a removed scanner.
            scanFragment = null;
            new Analytics.AnalyticsBuilder(ScanActivity.this, "700033", "AppTabClick", false)
                    .setEventName("点击\"AR\"按钮").setPageType("扫码识别页").ignoreStringB("AR").build().send();
        }
    }

    @Override
    public void onDownloadVisibilityChanged(boolean visible) {
        // The bar's visibility follows the download view directly, whatever arEnabled was at
        // creation.
        if (visible) {
            mScanBottomView.setVisibility(View.GONE);
        } else {
            mScanBottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onArStateChanged(boolean visible) {
        if (visible) {
            mShareView.setVisibility(View.VISIBLE);
        } else {
            mShareView.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.share)
    public void onShare() {
        // Share acts only in AR mode.
        if (cloudFragment != null) {
            cloudFragment.onShare();
        }
    }

    @OnClick(R2.id.light)
    public void onLight(View view) {
        // The selected flag decides the direction: a first tap on an unselected view selects it
        // and turns the light on, and a second tap reverses both.
        if (view.isSelected()) {
            view.setSelected(false);
            CameraManager.get().turnOffLight();
        } else {
            view.setSelected(true);
            CameraManager.get().turnOnLight();
        }
    }

    @OnClick(R2.id.gallery)
    public void onGallery() {
        // Results arrive in onGranted, onDenied or onElse below.
        PermissionManager.get().request(ScanActivity.this, ScanActivity.this, Permission.STORAGE_READE, Permission.STORAGE_WRITE, Permission.CAMERA);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the AR fragment first; the return value is still the superclass result.
        if (cloudFragment != null) {
            cloudFragment.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, for example after the picker or authority page
        // closes, the scanner's onCancel is called.
        if (hasFocus && scanFragment != null) {
            scanFragment.onCancel();
        }
    }

    @Override
    public void openMediaSelect(boolean camer) {
        Bundle bundle = new Bundle();
        // The picker is started from the scanner fragment, so that fragment is the caller that
        // receives its result.
        bundle.putBoolean("show_selected_num", false);
        Nav.fromFragment(scanFragment).setExtras(bundle).toPathForResult("/core/MediaSelectActivity", REQUEST_MEDIA_SELECT);
    }

    @Override
    public void turnOffFlashlight() {
        // The camera is touched only when the toggle shows on, which keeps the view and the light
        // in step.
        if (mLightView.isSelected()) {
            mLightView.setSelected(false);
            CameraManager.get().turnOffLight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the screen unchanged.
        if (requestCode == REQUEST_AUTHORITY && resultCode == Activity.RESULT_OK) {
            // 从授权页面返回后重新检查所需权限
            List<String> deniedPermission = new ArrayList<>();
            // Each permission requested in onGallery is checked again: if only the camera is still
            // denied, the list is [CAMERA] and the authority page reopens with it; if the list is
            // empty, the picker opens.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (deniedPermission.size() == 0) {
                openMediaSelect(true);
            } else {
                showAuthorityPage(deniedPermission);
            }
        }
    }

    @Override
    public void onGranted(boolean isAlreadyGranted) {
        // Opens the picker whether access was just granted or already held.
        openMediaSelect(true);
    }

    @Override
    public void onDenied(List<String> denyPermissions, List<String> neverAskPermissions) {
        // Only the denied list is forwarded to the authority page.
        showAuthorityPage(denyPermissions);
    }

    @Override
    public void onElse(List<String> denyPermissions, List<String> neverAskPermissions) {
        // Handled the same way as onDenied.
        showAuthorityPage(denyPermissions);
    }

    @Override
    public void showAuthorityPage(List<String> deniedPermission) {
        Bundle bundle = new Bundle();
        // With a null or empty list, no extra is added and the page gets an empty bundle. The cast
        // holds for the ArrayList built in onActivityResult; a list of another type would throw
        // ClassCastException.
        if (deniedPermission != null && deniedPermission.size() > 0) {
            bundle.putStringArrayList("denied_permission", (ArrayList<String>) deniedPermission);
        }
        Nav.fromContext(this).setExtras(bundle).toPathForResult("/authority", REQUEST_AUTHORITY);
        // Replaces the default transition with a fade, right after the page is started.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The AR fragment gets key events first, and a true result means it used the event.
        if (cloudFragment != null && cloudFragment.onBackKeyPressed(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
