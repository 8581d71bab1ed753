/*
 * Connects ScanActivity's view fields and handler methods to views found in its layout, and keeps
 * each view that gets a listener so unbind can detach it. The constructor looks up every id, casts
 * the three image buttons, and installs debounced click listeners plus checked-change listeners
 * that send both switches to switchFunction. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package cn.torvavel.news.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect that bindings have already been cleared.
   */
  private ScanActivity target;

  /**
   * These view fields are kept only so unbind can remove their listeners.
   */
  private View viewShare;

  private View viewLight;

  private View viewGallery;

  private View viewScanSwitch;

  private View viewArSwitch;

  private View viewBack;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The window's decor view is the search root, so every bound id must be inside this activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    target.mScanBottomView = Utils.findRequiredView(source, R.id.user_center_scan_bottom, "field 'mScanBottomView'");
    view = Utils.findRequiredView(source, R.id.share, "field 'mShareView' and method 'onShare'");
    target.mShareView = Utils.castView(view, R.id.share, "field 'mShareView'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.light, "field 'mLightView' and method 'onLight'");
    target.mLightView = Utils.castView(view, R.id.light, "field 'mLightView'", ImageView.class);
    viewLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onLight receives the clicked view, which is the light button itself.
        target.onLight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "field 'mGalleryView' and method 'onGallery'");
    target.mGalleryView = Utils.castView(view, R.id.gallery, "field 'mGalleryView'", ImageView.class);
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGallery();
      }
    });
    // Both switches call the same switchFunction, which tells them apart by button id.
    view = Utils.findRequiredView(source, R.id.user_center_scan, "method 'switchFunction'");
    viewScanSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.switchFunction(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_ar, "method 'switchFunction'");
    viewArSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.switchFunction(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanBottomView = null;
    target.mShareView = null;
    target.mLightView = null;
    target.mGalleryView = null;

    // Removing listeners stops the views from holding references back to the activity after
    // unbinding.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLight.setOnClickListener(null);
    viewLight = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    ((CompoundButton) viewScanSwitch).setOnCheckedChangeListener(null);
    viewScanSwitch = null;
    ((CompoundButton) viewArSwitch).setOnCheckedChangeListener(null);
    viewArSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
