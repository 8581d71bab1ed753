/*
 * Wraps the service_activity_service layout. It exposes the root FitWindowsLinearLayout together
 * with the back ImageView and the toolbar FitWindowsFrameLayout. inflate builds the view tree and
 * delegates to bind. bind looks up each child by id in a fixed order and then either returns a
 * binding or throws an exception naming the first missing id.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ServiceActivityServiceBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView serviceBack;

  @NonNull
  public final FitWindowsFrameLayout toolbar;

  private ServiceActivityServiceBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView serviceBack, @NonNull FitWindowsFrameLayout toolbar) {
    this.rootView = rootView;
    this.serviceBack = serviceBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // service_back is checked first, so if both views are missing only service_back is reported.
    missingId: {
      id = R.id.service_back;
      ImageView serviceBack = rootView.findViewById(id);
      if (serviceBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FitWindowsFrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException even
      // after both children are found.
      return new ServiceActivityServiceBinding((FitWindowsLinearLayout) rootView, serviceBack,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
