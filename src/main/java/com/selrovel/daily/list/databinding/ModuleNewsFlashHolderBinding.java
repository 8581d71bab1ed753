/*
 * Binds the flash holder layout: a RelativeLayout root with a logo image, a RecyclerView, a
 * right-hand RelativeLayout and three TextViews. inflate builds the tree and passes its root to
 * bind. bind looks up the six children by id in field order, stops at the first that is absent and
 * throws with its resource name. findViewById searches only the given root's subtree, so ids this
 * layout shares with the header binding resolve to views under the root passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsFlashHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView textMeasureHeight;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrent;

  private ModuleNewsFlashHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recycler, @NonNull RelativeLayout rlRight,
      @NonNull TextView textMeasureHeight, @NonNull TextView tvCount, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.recycler = recycler;
    this.rlRight = rlRight;
    this.textMeasureHeight = textMeasureHeight;
    this.tvCount = tvCount;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFlashHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFlashHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.module_news_flash_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFlashHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error. If rl_right and tv_current are both missing, the first two
    // lookups pass, the rl_right check breaks out, and the message names rl_right.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      // This view must exist like the others; bind does not treat any of the six ids as optional.
      id = R.id.text_measure_height;
      TextView textMeasureHeight = rootView.findViewById(id);
      if (textMeasureHeight == null) {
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException even
      // when every child was found.
      return new ModuleNewsFlashHolderBinding((RelativeLayout) rootView, ivLogo, recycler, rlRight,
          textMeasureHeight, tvCount, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
