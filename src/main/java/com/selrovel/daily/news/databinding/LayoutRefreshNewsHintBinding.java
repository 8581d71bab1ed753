/*
 * Binds the layout_refresh_news_hint layout to a typed holder with one TextView; the root also
 * serves as the container field. inflate builds the tree and calls bind. bind casts the root,
 * looks up the text view by id, and throws NullPointerException naming the id when the view is
 * absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class LayoutRefreshNewsHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView refreshHint;

  private LayoutRefreshNewsHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView refreshHint) {
    this.rootView = rootView;
    this.container = container;
    this.refreshHint = refreshHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshNewsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshNewsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refresh_news_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshNewsHintBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of the missing-view check. The cast result is both container and
    // rootView, so the two are the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The field refreshHint is bound to id tv_refresh_news, so search the layout for that id
      // rather than for the field name.
      id = R.id.tv_refresh_news;
      TextView refreshHint = rootView.findViewById(id);
      if (refreshHint == null) {
        break missingId;
      }

      return new LayoutRefreshNewsHintBinding((ConstraintLayout) rootView, container, refreshHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
