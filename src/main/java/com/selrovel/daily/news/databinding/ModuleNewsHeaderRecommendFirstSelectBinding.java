/*
 * Binds the first-select recommend header, a RelativeLayout with two panels, home and not-home,
 * each holding a cancel view and a confirm view. inflate builds the view tree, and bind looks up
 * the six children in turn, creating the binding only when all are found. The two cancel fields
 * are typed ImageView while the two confirm fields are TextView, matching the casts in bind.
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

public final class ModuleNewsHeaderRecommendFirstSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRecommendHome;

  @NonNull
  public final RelativeLayout rlRecommendNotHome;

  /**
   * bind casts the view found under tv_home_cancel to ImageView, so the layout must declare an
   * ImageView or a subclass there.
   */
  @NonNull
  public final ImageView tvHomeCancel;

  @NonNull
  public final TextView tvHomeConfirm;

  @NonNull
  public final ImageView tvNotHomeCancel;

  @NonNull
  public final TextView tvNotHomeConfirm;

  private ModuleNewsHeaderRecommendFirstSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRecommendHome, @NonNull RelativeLayout rlRecommendNotHome,
      @NonNull ImageView tvHomeCancel, @NonNull TextView tvHomeConfirm,
      @NonNull ImageView tvNotHomeCancel, @NonNull TextView tvNotHomeConfirm) {
    this.rootView = rootView;
    this.rlRecommendHome = rlRecommendHome;
    this.rlRecommendNotHome = rlRecommendNotHome;
    this.tvHomeCancel = tvHomeCancel;
    this.tvHomeConfirm = tvHomeConfirm;
    this.tvNotHomeCancel = tvNotHomeCancel;
    this.tvNotHomeConfirm = tvNotHomeConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderRecommendFirstSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderRecommendFirstSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is required only when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.module_news_header_recommend_first_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderRecommendFirstSelectBinding bind(@NonNull View rootView) {
    int id;
    // Both panels are checked first, then the home cancel and confirm, then the not-home pair; the
    // first null lookup ends the block with id naming that view.
    missingId: {
      id = R.id.rl_recommend_home;
      RelativeLayout rlRecommendHome = (RelativeLayout) rootView.findViewById(id);
      if (rlRecommendHome == null) {
        break missingId;
      }

      id = R.id.rl_recommend_not_home;
      RelativeLayout rlRecommendNotHome = (RelativeLayout) rootView.findViewById(id);
      if (rlRecommendNotHome == null) {
        break missingId;
      }

      id = R.id.tv_home_cancel;
      ImageView tvHomeCancel = (ImageView) rootView.findViewById(id);
      if (tvHomeCancel == null) {
        break missingId;
      }

      id = R.id.tv_home_confirm;
      TextView tvHomeConfirm = (TextView) rootView.findViewById(id);
      if (tvHomeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_home_cancel;
      ImageView tvNotHomeCancel = (ImageView) rootView.findViewById(id);
      if (tvNotHomeCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_home_confirm;
      TextView tvNotHomeConfirm = (TextView) rootView.findViewById(id);
      if (tvNotHomeConfirm == null) {
        break missingId;
      }

      return new ModuleNewsHeaderRecommendFirstSelectBinding((RelativeLayout) rootView,
          rlRecommendHome, rlRecommendNotHome, tvHomeCancel, tvHomeConfirm, tvNotHomeCancel,
          tvNotHomeConfirm);
    }
    // Example: a layout lacking tv_not_home_confirm passes the five earlier lookups and breaks
    // with id equal to R.id.tv_not_home_confirm. The exception message then ends with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
