/*
 * Binds the item_home_dialog_banner_indicator_dot layout, which has no children to look up. The
 * binding just holds the inflated root View.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ItemHomeDialogBannerIndicatorDotBinding implements ViewBinding {
  @NonNull
  private final View root;

  private ItemHomeDialogBannerIndicatorDotBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeDialogBannerIndicatorDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDialogBannerIndicatorDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_home_dialog_banner_indicator_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDialogBannerIndicatorDotBinding bind(@NonNull View rootView) {
    // With no findViewById call, a null root would otherwise be stored without error, so it is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeDialogBannerIndicatorDotBinding(rootView);
  }
}
