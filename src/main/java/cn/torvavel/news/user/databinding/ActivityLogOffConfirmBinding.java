/*
 * Binds the activity_log_off_confirm layout to an image and a text view; the inflate methods build
 * and optionally attach the tree, then bind finds both required children or throws.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ActivityLogOffConfirmBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  /**
   * Filled from R.id.imageView3 even though the field is named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView confirmText;

  private ActivityLogOffConfirmBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.icon = icon;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_off_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffConfirmBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Checked only after imageView3 is found, so when both are missing the error names
      // imageView3.
      id = R.id.log_off_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The root must be a FitWindowsLinearLayout or this cast throws.
      return new ActivityLogOffConfirmBinding((FitWindowsLinearLayout) rootView, icon, confirmText);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
