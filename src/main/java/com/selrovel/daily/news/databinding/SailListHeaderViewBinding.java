/*
 * Wraps the sail_list_header_view layout as a binding that holds only its LinearLayout root, with
 * no child references. The inflate overloads inflate, may attach, and delegate to bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SailListHeaderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A separate addView attaches the view, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.sail_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListHeaderViewBinding bind(@NonNull View rootView) {
    // Bind performs no findViewById that would fail on null, so null is rejected by hand with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SailListHeaderViewBinding((LinearLayout) rootView);
  }
}
