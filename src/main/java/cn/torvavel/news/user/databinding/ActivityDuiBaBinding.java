/*
 * Binds the activity_dui_ba layout: the static inflate methods create the view tree and pass its
 * root to bind, which looks up the one required child and wraps both in an instance whose fields
 * never change afterwards.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ActivityDuiBaBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final View userCenterDuiBaTempView;

  private ActivityDuiBaBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull View userCenterDuiBaTempView) {
    this.rootView = rootView;
    this.userCenterDuiBaTempView = userCenterDuiBaTempView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuiBaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuiBaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, which
    // bind needs; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dui_ba, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuiBaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.user_center_dui_ba_temp_view;
      View userCenterDuiBaTempView = rootView.findViewById(id);
      if (userCenterDuiBaTempView == null) {
        break missingId;
      }

      return new ActivityDuiBaBinding((FitWindowsFrameLayout) rootView, userCenterDuiBaTempView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
