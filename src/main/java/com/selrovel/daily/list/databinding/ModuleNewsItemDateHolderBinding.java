/*
 * Binds the module_news_item_date_holder layout, whose LinearLayout root also serves as the
 * container field, plus one title text view. Inflation goes through bind, which throws naming the
 * title id if it is missing.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemDateHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private ModuleNewsItemDateHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemDateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemDateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_date_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemDateHolderBinding bind(@NonNull View rootView) {
    // The root doubles as container, so container and getRoot() are the same object; this cast
    // throws ClassCastException before any child lookup if the root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // With only one lookup, breaking out always reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleNewsItemDateHolderBinding((LinearLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
