/*
 * Wraps the content view in a vertical LinearLayout below a top bar whenever onCreateTopBar
 * returns one. It also moves runtime-permission requests and results between the platform and
 * PermissionManager. The layout-id form of setContentView inflates the layout and then goes
 * through the View form, so subclasses choose the bar by overriding onCreateTopBar or
 * isShowTopBar.
 */
package com.selrovel.core.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;

/**
 * Base screen: the content goes below the top bar that onCreateTopBar makes (none by default), and
 * permission results go to PermissionManager.
 */
public class BaseActivity extends LifecycleActivity implements PermissionHost {

    /** The top bar view for the given container, or null for none. */
    protected View onCreateTopBar(ViewGroup parent) {
        return null;
    }

    public boolean isShowTopBar() {
        return true;
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the XML root's layout params are not kept; with a bar, the
        // view is then given match_parent inside the wrapper.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // When this returns false, onCreateTopBar is never called and no wrapper is built.
        if (!isShowTopBar()) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = onCreateTopBar(root);
        // With no bar, the view is set directly and the unused root is discarded.
        if (topBar == null) {
            super.setContentView(view);
            return;
        }
        // Only a bar without a parent is added, because addView throws for a view that already has
        // one; a bar that onCreateTopBar already attached to root stays where it is.
        if (topBar.getParent() == null) {
            root.addView(topBar);
        }
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
    }

    @Override
    public void exeRequestPermissions(String[] permissions, int requestCode) {
        // Hook for PermissionManager: it passes the request straight to the activity's own
        // requestPermissions.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean exeShouldShowRequestPermissionRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded after the base handling, with this activity passed as the
        // host.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
