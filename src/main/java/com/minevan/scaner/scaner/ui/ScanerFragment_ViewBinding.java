/*
 * Looks up each view of the scan screen's layout inside the given root view and stores it in the
 * matching fragment field, then sets those fields back to null on unbind. The constructor needs a
 * root view that already holds the layout. Unbind may run once only, after which the binding keeps
 * no reference to the fragment.
 */
package com.minevan.scaner.scaner.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.minevan.scaner.scaner.R;

public class ScanerFragment_ViewBinding implements Unbinder {
    private ScanerFragment target;

    @UiThread
    public ScanerFragment_ViewBinding(ScanerFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the source view or the view has a different
        // type; the quoted text names the field in that error.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
        target.mQrLineView = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
        target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIcon'", ImageView.class);
        target.mTextToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTextToast'", TextView.class);
        target.mContainerOver = Utils.findRequiredViewAsType(source, R.id.ry_over, "field 'mContainerOver'", RelativeLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", FitWindowsFrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ScanerFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment with no references to these views once unbinding
        // is done.
        target.surfaceView = null;
        target.mQrLineView = null;
        target.mCropLayout = null;
        target.mIcon = null;
        target.mTextToast = null;
        target.mContainerOver = null;
        target.mContainer = null;

    }
}
