/*
 * Binds moduel_detail_item_load_more, a LinearLayout root holding a loading TextView. Inflation
 * leads to bind, which casts the root and looks up tv_loading. If that view is absent, bind throws
 * with its resource name.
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

public final class ModuelDetailItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the root view itself under a second name, because bind puts the same cast rootView
   * into both fields.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView loadingText;

  private ModuelDetailItemLoadMoreBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView loadingText) {
    this.root = root;
    this.layout = layout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moduel_detail_item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of the wrong type fails with
    // ClassCastException before any ID is checked.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_loading;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      return new ModuelDetailItemLoadMoreBinding((LinearLayout) rootView, layout, loadingText);
    }
    // tv_loading is the only ID ever assigned to id, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
