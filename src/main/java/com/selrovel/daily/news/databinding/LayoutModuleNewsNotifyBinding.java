/*
 * Gives typed access to the five child views of the layout_module_news_notify layout. Both inflate
 * overloads build the view tree and pass it to bind, which finds each child by id. If any child is
 * absent, bind throws; otherwise it returns an instance holding all five. bind also works on a
 * root inflated elsewhere, and because the references are final, an instance stays tied to one
 * tree.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class LayoutModuleNewsNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvStart;

  private LayoutModuleNewsNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivClose, @NonNull LinearLayout llText, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivClose = ivClose;
    this.llText = llText;
    this.rlClose = rlClose;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleNewsNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleNewsNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching happens
    // below, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_module_news_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleNewsNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found in
    // this check order.
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = rootView.findViewById(id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new LayoutModuleNewsNotifyBinding((RelativeLayout) rootView, ivBell, ivClose, llText,
          rlClose, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
