/*
 * Wraps the white-style top bar layout so callers reach its back, collect and share icons, its
 * right-hand container and its title through typed final fields. Both inflate overloads funnel
 * into bind. bind looks up the five children by id in a fixed order and either builds the binding
 * or throws with the first id it could not find. The root must be a FitWindowsFrameLayout, because
 * bind casts it and getRoot returns it.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizLayoutTopBarWhiteStyleBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopCollect;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizLayoutTopBarWhiteStyleBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull ImageView ivTopCollect,
      @NonNull ImageView ivTopShare, @NonNull LinearLayout rightLayout,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopCollect = ivTopCollect;
    this.ivTopShare = ivTopShare;
    this.rightLayout = rightLayout;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBarWhiteStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBarWhiteStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, not the parent, while a
    // non-null parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar_white_style, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBarWhiteStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if the back icon is found but iv_top_collect is not, id still holds
      // R.id.iv_top_collect when the block is left, and that name is the one reported.
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_collect;
      ImageView ivTopCollect = rootView.findViewById(id);
      if (ivTopCollect == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView ivTopShare = rootView.findViewById(id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FitWindowsFrameLayout, even when every
      // child was found.
      return new ModuleBizLayoutTopBarWhiteStyleBinding((FitWindowsFrameLayout) rootView,
          ivTopBarBack, ivTopCollect, ivTopShare, rightLayout, tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
