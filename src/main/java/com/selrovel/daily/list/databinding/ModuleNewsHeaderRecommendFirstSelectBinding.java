/*
 * Binds the module_news_header_recommend_first_select layout, a RelativeLayout root holding two
 * RelativeLayout groups, each with a cancel image and a confirm text. inflate delegates to bind,
 * which resolves six children by id in a fixed order and fails on the first one absent. The fields
 * keep the types used in the lookups: tvHomeCancel and tvNotHomeCancel are ImageViews, and the two
 * confirm fields are TextViews.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsHeaderRecommendFirstSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRecommendHome;

  @NonNull
  public final RelativeLayout rlRecommendNotHome;

  /**
   * This field is declared as an ImageView. If the view with id tv_home_cancel has another type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvHomeCancel;

  @NonNull
  public final TextView tvHomeConfirm;

  @NonNull
  public final ImageView tvNotHomeCancel;

  @NonNull
  public final TextView tvNotHomeConfirm;

  /**
   * The constructor is private and only reached from bind, after every child reference was checked
   * non-null.
   */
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
    // Inflates with attachToParent false so the parent only supplies layout params; addView then
    // attaches when the flag is set.
    View root = inflater.inflate(R.layout.module_news_header_recommend_first_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderRecommendFirstSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Lookups run through the home group, the not-home group, the home cancel and confirm, then
    // the not-home cancel and confirm. With both rl_recommend_not_home and tv_not_home_confirm
    // absent, id still holds the rl_recommend_not_home value at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.rl_recommend_home;
      RelativeLayout rlRecommendHome = rootView.findViewById(id);
      if (rlRecommendHome == null) {
        break missingId;
      }

      id = R.id.rl_recommend_not_home;
      RelativeLayout rlRecommendNotHome = rootView.findViewById(id);
      if (rlRecommendNotHome == null) {
        break missingId;
      }

      id = R.id.tv_home_cancel;
      ImageView tvHomeCancel = rootView.findViewById(id);
      if (tvHomeCancel == null) {
        break missingId;
      }

      id = R.id.tv_home_confirm;
      TextView tvHomeConfirm = rootView.findViewById(id);
      if (tvHomeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_home_cancel;
      ImageView tvNotHomeCancel = rootView.findViewById(id);
      if (tvNotHomeCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_home_confirm;
      TextView tvNotHomeConfirm = rootView.findViewById(id);
      if (tvNotHomeConfirm == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // RelativeLayout therefore shows up as ClassCastException, never as the missing-view error.
      return new ModuleNewsHeaderRecommendFirstSelectBinding((RelativeLayout) rootView,
          rlRecommendHome, rlRecommendNotHome, tvHomeCancel, tvHomeConfirm, tvNotHomeCancel,
          tvNotHomeConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
