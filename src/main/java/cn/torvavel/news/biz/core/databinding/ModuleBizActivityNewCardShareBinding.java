/*
 * Gives typed, non-null references to the views of the module_biz_activity_new_card_share layout:
 * two buttons, a card container, a shadow wrapper, an image and a button row. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and either returns a complete binding or throws. The constructor is private, so bind is the only
 * path that creates an instance, and it sets every field once.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.core.ui.widget.ShadowLayout;

public final class ModuleBizActivityNewCardShareBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FitWindowsLinearLayout only after all six lookups
   * succeed; a root of another class fails with a ClassCastException at that point.
   */
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ShadowLayout cvShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlButton;

  private ModuleBizActivityNewCardShareBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull FrameLayout cardContainer,
      @NonNull ShadowLayout cvShare, @NonNull ImageView ivShare, @NonNull RelativeLayout rlButton) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardContainer = cardContainer;
    this.cvShare = cvShare;
    this.ivShare = ivShare;
    this.rlButton = rlButton;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizActivityNewCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizActivityNewCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent, which is
    // what bind expects; attaching is left to addView, and a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.module_biz_activity_new_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizActivityNewCardShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view: if
    // btn_save and btn_share are found but card_container is not, later ids are never searched and
    // the error names card_container.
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

      id = R.id.card_container;
      FrameLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cv_share;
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

      return new ModuleBizActivityNewCardShareBinding((FitWindowsLinearLayout) rootView, btnSave,
          btnShare, cardContainer, cvShare, ivShare, rlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
