/*
 * Binds a layout with a RelativeLayout root holding five SmallRedShipCategoryItemHolder children,
 * ll1 to ll5. Inflating loads the layout and passes the root to bind. bind looks up each child by
 * id from ll1 through ll5 and stops at the first one absent. The instance keeps the root and all
 * five holders. All five are required, so a layout lacking ll5 fails with a NullPointerException
 * naming ll5 even when the first four are present.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.holder.news.SmallRedShipCategoryItemHolder;
import com.selrovel.daily.news.R;

public final class ModuleNewsLayoutFourcategoryviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmallRedShipCategoryItemHolder ll1;

  @NonNull
  public final SmallRedShipCategoryItemHolder ll2;

  @NonNull
  public final SmallRedShipCategoryItemHolder ll3;

  @NonNull
  public final SmallRedShipCategoryItemHolder ll4;

  @NonNull
  public final SmallRedShipCategoryItemHolder ll5;

  private ModuleNewsLayoutFourcategoryviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SmallRedShipCategoryItemHolder ll1, @NonNull SmallRedShipCategoryItemHolder ll2,
      @NonNull SmallRedShipCategoryItemHolder ll3, @NonNull SmallRedShipCategoryItemHolder ll4,
      @NonNull SmallRedShipCategoryItemHolder ll5) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutFourcategoryviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutFourcategoryviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. With attachToParent true the addView below
    // runs, so a parent must be passed whenever attaching.
    View root = inflater.inflate(R.layout.module_news_layout_fourcategoryview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutFourcategoryviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that child. This
    // skips the constructor and goes to the throw below.
    missingId: {
      id = R.id.ll1;
      SmallRedShipCategoryItemHolder ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      SmallRedShipCategoryItemHolder ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      SmallRedShipCategoryItemHolder ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      SmallRedShipCategoryItemHolder ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      SmallRedShipCategoryItemHolder ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      return new ModuleNewsLayoutFourcategoryviewBinding((RelativeLayout) rootView, ll1, ll2, ll3,
          ll4, ll5);
    }
    // Reached only through a break, so id names the first holder not found, for example R.id.ll3
    // when ll1 and ll2 exist but ll3 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
