/*
 * Wraps the root of R.layout.content_user_center, a NestedScrollView, with no references to child
 * views. inflate builds the tree and adds it to the parent only when attachToParent is true. bind
 * checks for null and then casts.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ContentUserCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentUserCenterBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested, so the returned view is the root that
    // bind casts. The explicit addView then does the attaching.
    View root = inflater.inflate(R.layout.content_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a NestedScrollView. No children are looked
    // up, so nothing else can fail here.
    return new ContentUserCenterBinding((NestedScrollView) rootView);
  }
}
