/*
 * Binds module_find_layout_banner_more, a FrameLayout root with a TextView and a plain View, to a
 * typed holder. The inflate overloads delegate to bind, which looks up both children and throws
 * NullPointerException naming the first absent id. If both are found, bind casts the root and
 * returns the holder.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleFindLayoutBannerMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to id tv_more rather than to a name matching the field, so search the layout for that
   * id.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final View viewEmpty;

  private ModuleFindLayoutBannerMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView more,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.more = more;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindLayoutBannerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindLayoutBannerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_find_layout_banner_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindLayoutBannerMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_more is checked before view_empty, so if both are missing, only tv_more is named in the
      // exception.
      id = R.id.tv_more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ModuleFindLayoutBannerMoreBinding((FrameLayout) rootView, more, viewEmpty);
    }
    // Runs only after a break, with id holding the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
