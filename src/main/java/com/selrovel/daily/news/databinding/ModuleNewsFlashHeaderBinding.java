/*
 * Binds the flash header layout, a RelativeLayout holding a logo image, a vertical scroll layout
 * and two text views. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id in a fixed order and builds the binding only when all four are present. Otherwise it
 * throws with the name of the first one missing.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.daily.news.R;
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
    // Inflated with attachToRoot false, so the return value is the header root itself; attaching
    // is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_flash_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFlashHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, the throw below reports exactly
      // this view.
      id = R.id.iv_logo;
      MaskImageView ivLogo = (MaskImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view of another class under this id fails the cast with ClassCastException rather than
      // producing the missing-view error.
      VerticalScrollLayout scrollView = (VerticalScrollLayout) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      return new ModuleNewsFlashHeaderBinding((RelativeLayout) rootView, ivLogo, scrollView,
          tvCount, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
