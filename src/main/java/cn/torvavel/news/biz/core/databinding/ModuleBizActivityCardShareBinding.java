/*
 * Holds the card share screen layout: a FitWindowsRelativeLayout root containing a ShadowLayout,
 * an ImageView, a RelativeLayout and save and share Buttons. inflate builds the tree from
 * module_biz_activity_card_share and hands it to bind. bind resolves five ids in the order
 * btn_save, btn_share, cv_share, iv_share, rl_button and constructs the holder only when each is
 * found, so callers can use every field without null checks.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.core.ui.widget.ShadowLayout;

public final class ModuleBizActivityCardShareBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ShadowLayout cvShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlButton;

  private ModuleBizActivityCardShareBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull ShadowLayout cvShare,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlButton) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cvShare = cvShare;
    this.ivShare = ivShare;
    this.rlButton = rlButton;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    // Returns the root with its concrete FitWindowsRelativeLayout type, narrowing the ViewBinding
    // return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_biz_activity_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityCardShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cv_share;
      // The generic lookup checks the view's class on assignment. A view of a different class
      // under cv_share therefore throws ClassCastException here rather than at its first use.
      ShadowLayout cvShare = rootView.findViewById(id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      return new ModuleBizActivityCardShareBinding((FitWindowsRelativeLayout) rootView, btnSave,
          btnShare, cvShare, ivShare, rlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
