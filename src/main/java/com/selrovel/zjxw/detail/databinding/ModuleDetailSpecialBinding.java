/*
 * Gives typed, non-null references to the thirteen views this binding exposes from the
 * module_detail_special layout, whose root is a FrameLayout. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind. bind walks the required ids in a fixed order
 * and stops at the first one findViewById cannot resolve, turning that id into a named
 * NullPointerException. Only bind reaches the private constructor, so every instance has all
 * fields set and holds no other state.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.PatchedRecyclerView;

public final class ModuleDetailSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself rather than searching for a
   * child, so no id lookup can fail for this field.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FitWindowsFrameLayout fyContainer;

  @NonNull
  public final FrameLayout groupCopy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopCollect;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final RelativeLayout lyContainer;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final PatchedRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerCopy;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final FrameLayout vContainer;

  /**
   * Private, so the only way to get an instance is through bind, after every required view has
   * been found.
   */
  private ModuleDetailSpecialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull FitWindowsFrameLayout fyContainer, @NonNull FrameLayout groupCopy,
      @NonNull ImageView ivBack, @NonNull ImageView ivTopCollect, @NonNull ImageView ivTopShare,
      @NonNull RelativeLayout lyContainer, @NonNull ConstraintLayout overlayLayout,
      @NonNull PatchedRecyclerView recycler, @NonNull RecyclerView recyclerCopy,
      @NonNull LinearLayout rightLayout, @NonNull TextView tvFollow,
      @NonNull FrameLayout vContainer) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.fyContainer = fyContainer;
    this.groupCopy = groupCopy;
    this.ivBack = ivBack;
    this.ivTopCollect = ivTopCollect;
    this.ivTopShare = ivTopShare;
    this.lyContainer = lyContainer;
    this.overlayLayout = overlayLayout;
    this.recycler = recycler;
    this.recyclerCopy = recyclerCopy;
    this.rightLayout = rightLayout;
    this.tvFollow = tvFollow;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.module_detail_special is always inflated unattached. When attachToParent is true,
    // addView then places the root in parent, which must be non-null for that call.
    View root = inflater.inflate(R.layout.module_detail_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup. Because id is assigned just before
    // each search, it still holds the failing id after the break. For example, if iv_back and
    // tv_follow are both absent, the message reports iv_back, since the checks run top to bottom.
    missingId: {
      // No lookup is needed for this field. A root that is not a FrameLayout fails here with
      // ClassCastException before any id is checked.
      FrameLayout flMain = (FrameLayout) rootView;
      id = R.id.fy_container;
      // findViewById infers its return type from this variable. A view with this id but a
      // different class therefore raises ClassCastException instead of taking the missing-id path.
      FitWindowsFrameLayout fyContainer = rootView.findViewById(id);
      if (fyContainer == null) {
        break missingId;
      }

      id = R.id.group_copy;
      FrameLayout groupCopy = rootView.findViewById(id);
      if (groupCopy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.ly_container;
      RelativeLayout lyContainer = rootView.findViewById(id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      PatchedRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_copy;
      RecyclerView recyclerCopy = rootView.findViewById(id);
      if (recyclerCopy == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and flMain end up referring to one
      // FrameLayout.
      return new ModuleDetailSpecialBinding((FrameLayout) rootView, flMain, fyContainer, groupCopy,
          ivBack, ivTopCollect, ivTopShare, lyContainer, overlayLayout, recycler, recyclerCopy,
          rightLayout, tvFollow, vContainer);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message. An
    // id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
