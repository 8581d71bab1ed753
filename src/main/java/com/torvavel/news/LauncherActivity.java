/*
 * Base activity that adds swipe-back through SwipeBackActivityHelper unless setNeverSwipeBack was
 * called before onCreate. It also draws into the display cutout on Android P and above, keeps
 * content from fitting system windows, and forwards permission results to PermissionManager.
 * Swipe-back calls go through getSwipeBackLayout, which needs the helper, so they only work while
 * swipe-back is allowed.
 */
package com.torvavel.news;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torvavel.news.launcher.R;
import com.selrovel.core.permission.PermissionCallback;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.permission.PermissionRequester;
import com.selrovel.core.swipeback.SwipeBackLayout;
import com.selrovel.core.swipeback.SwipeBackUtils;
import com.selrovel.core.swipeback.app.SwipeBackActivityBase;
import com.selrovel.core.swipeback.app.SwipeBackActivityHelper;

import java.util.List;

public class LauncherActivity extends FragmentActivity implements SwipeBackActivityBase, PermissionRequester, PermissionCallback {
	/**
	 * Null when swipe-back was disabled before onCreate; otherwise created there and used by the
	 * swipe methods.
	 */
	private SwipeBackActivityHelper swipeBackHelper;
	private boolean neverSwipeBack = false;

	private void applyCutoutMode() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// Short-edges mode lets the window extend into the cutout area on the screen's short
			// edges.
			getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
	}

	@Override
	@TargetApi(23)
	public void exeRequestPermissions(@NonNull String[] permissions, int requestCode) {
		// Called through the PermissionRequester interface; the platform requestPermissions call
		// needs API 23.
		requestPermissions(permissions, requestCode);
	}

	@Override
	@TargetApi(23)
	public boolean exeShouldShowRequestPermissionRationale(@NonNull String permission) {
		return shouldShowRequestPermissionRationale(permission);
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		if (v == null) {
			// Falls back to the helper's views when the activity's own tree lacks the id; returns
			// null when there is no helper.
			return swipeBackHelper != null ? swipeBackHelper.findViewById(id) : null;
		} else {
			return v;
		}
	}

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackHelper.getSwipeBackLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is checked only here and in onPostCreate, so setNeverSwipeBack must come before
		// super.onCreate runs in a subclass to stop the helper being created.
		if (!neverSwipeBack) {
			swipeBackHelper = new SwipeBackActivityHelper(this);
			swipeBackHelper.onActivityCreate();
		}
		applyCutoutMode();
	}

	@CallSuper
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// 设置decorview不预留状态栏
		View contentView = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
		// Turning off fitsSystemWindows on the decor's first child stops it reserving space for
		// the status bar, so content draws beneath it.
		contentView.setFitsSystemWindows(false);
		View actionBarRoot = findViewById(R.id.action_bar_root);
		if (actionBarRoot != null) {
			actionBarRoot.setFitsSystemWindows(false);
		}
		super.onPostCreate(savedInstanceState);
		// If swipe-back was disabled after onCreate, the helper exists but onPostCreate skips it.
		if (neverSwipeBack)
			return;
		swipeBackHelper.onPostCreate();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results go to PermissionManager with this activity as the callback, so onGranted,
		// onDenied and onElse receive them; all three are empty here.
		PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void scrollToFinishActivity() {
		// Makes the window translucent first, then scrolls the swipe layout away to finish the
		// activity.
		SwipeBackUtils.convertActivityToTranslucent(this);
		getSwipeBackLayout().scrollToFinishActivity();
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		getSwipeBackLayout().setEdgeTrackingEnabled(edgeFlags);
	}

	public void setNeverSwipeBack() {
		// Only takes effect before onCreate; setSwipeBackEnable checks it later, but
		// getSwipeBackLayout does not.
		neverSwipeBack = true;
	}

	@Override
	public void setSupportScaleAnimation(boolean enable) {

	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		// Ignored when swipe-back is disabled, so the helper is never touched here.
		if (!neverSwipeBack)
			getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	public void onGranted(boolean hasPermission) {

	}

	@Override
	public void onDenied(List<String> deniedList, List<String> neverAskList) {

	}

	@Override
	public void onElse(List<String> deniedList) {

	}
}
