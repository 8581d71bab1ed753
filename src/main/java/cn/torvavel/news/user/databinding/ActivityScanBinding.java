/*
 * Binds eight child views of R.layout.activity_scan, under a FitWindowsRelativeLayout root: four
 * ImageViews, two RadioButtons, a RadioGroup and a FrameLayout. inflate creates the tree, and bind
 * checks the eight IDs in declaration order. It stops at the first one findViewById cannot find
 * and throws a NullPointerException that names it. On success the binding keeps final references,
 * so callers reach every view without further lookups.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot(), which returns the
   * FitWindowsRelativeLayout type so callers need no cast.
   */
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RadioButton userCenterAr;

  @NonNull
  public final RadioButton userCenterScan;

  @NonNull
  public final RadioGroup userCenterScanBottom;

  @NonNull
  public final FrameLayout userCenterScanContainer;

  private ActivityScanBinding(@NonNull FitWindowsRelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView gallery, @NonNull ImageView light, @NonNull ImageView share,
      @NonNull RadioButton userCenterAr, @NonNull RadioButton userCenterScan,
      @NonNull RadioGroup userCenterScanBottom, @NonNull FrameLayout userCenterScanContainer) {
    this.rootView = rootView;
    this.back = back;
    this.gallery = gallery;
    this.light = light;
    this.share = share;
    this.userCenterAr = userCenterAr;
    this.userCenterScan = userCenterScan;
    this.userCenterScanBottom = userCenterScanBottom;
    this.userCenterScanContainer = userCenterScanContainer;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by inflate, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // id always tracks the ID of the lookup in progress, and the shared throw after the labeled
    // block reads it to report which view was absent.
    int id;
    missingId: {
      // The lookups run in this fixed order, so if both light and share are missing, only light is
      // reported.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = (ImageView) rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = (ImageView) rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.user_center_ar;
      RadioButton userCenterAr = (RadioButton) rootView.findViewById(id);
      if (userCenterAr == null) {
        break missingId;
      }

      id = R.id.user_center_scan;
      RadioButton userCenterScan = (RadioButton) rootView.findViewById(id);
      if (userCenterScan == null) {
        break missingId;
      }

      // The RadioGroup is fetched as its own field, separate from the two RadioButtons, so the
      // group and each button must all be findable by ID somewhere under the root.
      id = R.id.user_center_scan_bottom;
      RadioGroup userCenterScanBottom = (RadioGroup) rootView.findViewById(id);
      if (userCenterScanBottom == null) {
        break missingId;
      }

      id = R.id.user_center_scan_container;
      FrameLayout userCenterScanContainer = (FrameLayout) rootView.findViewById(id);
      if (userCenterScanContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the top-level element of activity_scan is
      // not a FitWindowsRelativeLayout.
      return new ActivityScanBinding((FitWindowsRelativeLayout) rootView, back, gallery, light,
          share, userCenterAr, userCenterScan, userCenterScanBottom, userCenterScanContainer);
    }
    // This is reached only by a break. getResourceName gives the full resource name for the
    // message, and it can itself throw if these Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
