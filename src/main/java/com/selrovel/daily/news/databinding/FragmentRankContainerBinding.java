/*
 * Binds the fragment_rank_container layout, whose single FrameLayout root is also exposed as the
 * container field. inflate builds the layout and calls bind, which does no child lookups at all.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class FragmentRankContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  private FragmentRankContainerBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankContainerBinding bind(@NonNull View rootView) {
    // No findViewById call follows that would fail on a null root, so a null is rejected here,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and container refer to the same object. A root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentRankContainerBinding((FrameLayout) rootView, container);
  }
}
