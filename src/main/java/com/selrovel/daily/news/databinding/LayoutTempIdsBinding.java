/*
 * Binds the layout_temp_ids layout, a FrameLayout root holding one plain View, to a typed holder.
 * inflate builds the tree and calls bind. bind looks the child up by id and throws
 * NullPointerException naming the id if it is absent; otherwise it casts the root and returns the
 * holder.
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

public final class LayoutTempIdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomNewsWidget;

  private LayoutTempIdsBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomNewsWidget) {
    this.rootView = rootView;
    this.bottomNewsWidget = bottomNewsWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_temp_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTempIdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_news_widget;
      View bottomNewsWidget = rootView.findViewById(id);
      if (bottomNewsWidget == null) {
        break missingId;
      }

      return new LayoutTempIdsBinding((FrameLayout) rootView, bottomNewsWidget);
    }
    // Reached only through the break above, while id still holds bottom_news_widget.
    // getResourceName turns the number into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
