/*
 * Wraps the article floor item layout so callers get its root and child views as typed fields
 * rather than looking each one up by id. Both inflate overloads build the layout and pass its root
 * to bind. bind can also be called on a view that is already inflated. It finds the image, ratio
 * frame and title by id and constructs the instance, so any binding it returns holds all of them.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;

public final class FloorItemHolderArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RatioFrameLayout rlImg;

  /**
   * Same object as the root. It is taken by casting rootView, not found by id, so this lookup can
   * never be the one that fails.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  private FloorItemHolderArticleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivImg, @NonNull RatioFrameLayout rlImg, @NonNull ConstraintLayout container,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivImg = ivImg;
    this.rlImg = rlImg;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FloorItemHolderArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorItemHolderArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot stays
    // false, so attaching happens only in the branch below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.floor_item_holder_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorItemHolderArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RatioFrameLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloorItemHolderArticleBinding((ConstraintLayout) rootView, ivImg, rlImg,
          container, tvTitle);
    }
    // For example, if iv_img is found but rl_img is not, id still equals R.id.rl_img, and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
