/*
 * Binds the footer empty-state layout, whose root is an AutoFitEmptyView, to fields for its icon,
 * centre container and content text. The inflate overloads load the layout and pass the root to
 * bind. bind resolves the three children by id in that order. If any child is absent, it throws a
 * NullPointerException carrying that child's resource name. A root of another type fails the cast
 * when the instance is built.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.AutoFitEmptyView;

public final class ModuleNewsLayoutFooterAutofitEmptyBinding implements ViewBinding {
  @NonNull
  private final AutoFitEmptyView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvContent;

  private ModuleNewsLayoutFooterAutofitEmptyBinding(@NonNull AutoFitEmptyView rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlCenter, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlCenter = rlCenter;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AutoFitEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutFooterAutofitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for standalone use: no parent, so no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutFooterAutofitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the inflater uses the parent only for layout params. Attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_layout_footer_autofit_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutFooterAutofitEmptyBinding bind(@NonNull View rootView) {
    // Last id tried, read after a break to build the error text. For example, a missing tv_content
    // leaves id at R.id.tv_content.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast throws ClassCastException if the
      // root is not an AutoFitEmptyView.
      return new ModuleNewsLayoutFooterAutofitEmptyBinding((AutoFitEmptyView) rootView, ivIcon,
          rlCenter, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
