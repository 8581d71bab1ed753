/*
 * Wraps the location item layout, whose root is itself a TextView with no child lookups. inflate
 * inflates the layout and calls bind, which only checks for null and casts the root.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

public final class ServiceItemLocationBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private ServiceItemLocationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemLocationBinding bind(@NonNull View rootView) {
    // bind performs no id lookups, so the only failure paths are a null root, reported here, and a
    // root that is not a TextView, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ServiceItemLocationBinding((TextView) rootView);
  }
}
