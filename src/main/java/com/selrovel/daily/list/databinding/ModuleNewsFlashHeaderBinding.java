/*
 * Binds the flash header layout: a RelativeLayout root with a logo MaskImageView, a
 * VerticalScrollLayout, and two TextViews for the count and current values. Views come from
 * inflate, which passes the inflated root to bind. bind resolves the four children by id in field
 * order and fails with the resource name of the first one that is missing. The fields are final,
 * so a binding stays tied to the view tree it was built from.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

public final class ModuleNewsFlashHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView ivLogo;

  @NonNull
  public final VerticalScrollLayout scrollView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrent;

  private ModuleNewsFlashHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivLogo, @NonNull VerticalScrollLayout scrollView,
      @NonNull TextView tvCount, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFlashHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFlashHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_flash_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFlashHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      MaskImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it, so the layout entry must keep
      // exactly that name for the lookup to succeed.
      id = R.id.scrollView;
      // findViewById is generic, so the result is cast to VerticalScrollLayout. A view of another
      // type under this id throws ClassCastException rather than the missing-id error.
      VerticalScrollLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException after all four lookups pass.
      return new ModuleNewsFlashHeaderBinding((RelativeLayout) rootView, ivLogo, scrollView,
          tvCount, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
