/*
 * Binds the activity_filter_result layout, whose single required child is a FrameLayout; inflate
 * creates the tree and bind checks for that child before building the instance.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ActivityFilterResultBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  /**
   * Found under R.id.content from this module's R class, not android.R.id.content, and exposed
   * under the different name contentLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  private ActivityFilterResultBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a FitWindowsLinearLayout makes this cast throw ClassCastException.
      return new ActivityFilterResultBinding((FitWindowsLinearLayout) rootView, contentLayout);
    }
    // Reached only through the break above, with id still naming the content view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
