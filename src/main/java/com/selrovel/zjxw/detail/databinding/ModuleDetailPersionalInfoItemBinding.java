/*
 * Binds layout module_detail_persional_info_item, a LinearLayout holding three TextViews found by
 * the ids tv_month, tv_year and tv_persional_info. The inflate overloads create the tree and
 * delegate to bind, which finds each TextView by id and throws naming the first one it cannot
 * find, so callers never get a binding with a missing view.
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

public final class ModuleDetailPersionalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView persionalInfo;

  @NonNull
  public final TextView year;

  private ModuleDetailPersionalInfoItemBinding(@NonNull LinearLayout root, @NonNull TextView month,
      @NonNull TextView persionalInfo, @NonNull TextView year) {
    this.root = root;
    this.month = month;
    this.persionalInfo = persionalInfo;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailPersionalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPersionalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the row itself; addView attaches it when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.module_detail_persional_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPersionalInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order tv_month, tv_persional_info, tv_year, and a break leaves id at the
    // failing one; with tv_persional_info absent, tv_year is never searched.
    missingId: {
      id = R.id.tv_month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_persional_info;
      TextView persionalInfo = rootView.findViewById(id);
      if (persionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ModuleDetailPersionalInfoItemBinding((LinearLayout) rootView, month,
          persionalInfo, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
