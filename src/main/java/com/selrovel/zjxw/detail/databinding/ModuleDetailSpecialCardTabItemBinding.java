/*
 * Inflates or binds a tab item layout and holds typed references to its LinearLayout root and its
 * title TextView. Both inflate overloads end in bind, which either returns a binding with every
 * field set or throws, so callers never see a partly filled instance.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialCardTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabTitle;

  private ModuleDetailSpecialCardTabItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabTitle) {
    this.root = root;
    this.tabContainer = tabContainer;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailSpecialCardTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialCardTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand below, so the returned root is the inflated view
    // rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_special_card_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialCardTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as the tab container, so no lookup happens here; a root that is not
      // a LinearLayout fails with ClassCastException instead of the missing-id error.
      LinearLayout tabContainer = (LinearLayout) rootView;

      id = R.id.tv_tab;
      TextView tabTitle = rootView.findViewById(id);
      // Only tv_tab can trigger the break, so the message always names that id in this method.
      if (tabTitle == null) {
        break missingId;
      }

      return new ModuleDetailSpecialCardTabItemBinding((LinearLayout) rootView, tabContainer,
          tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
