/*
 * Binds the module_detail_layout_browser_link layout, whose FitWindowsFrameLayout root holds a
 * RelativeLayout, a LinearLayout, six ImageViews and a TextView. inflate builds the tree, and bind
 * collects these nine children by id in a fixed order, aborting with the name of the first one
 * that is missing. Unlike the atlas top-bar binding, it exposes no separate field for the root;
 * getRoot is the only way to reach it.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutBrowserLinkBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout commentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final ImageView menuComment;

  @NonNull
  public final ImageView menuFavorite;

  @NonNull
  public final ImageView menuPrised;

  @NonNull
  public final ImageView menuSetting;

  @NonNull
  public final TextView tvCommentsNum;

  private ModuleDetailLayoutBrowserLinkBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout commentContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutTitleBar,
      @NonNull ImageView menuComment, @NonNull ImageView menuFavorite,
      @NonNull ImageView menuPrised, @NonNull ImageView menuSetting,
      @NonNull TextView tvCommentsNum) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutTitleBar = layoutTitleBar;
    this.menuComment = menuComment;
    this.menuFavorite = menuFavorite;
    this.menuPrised = menuPrised;
    this.menuSetting = menuSetting;
    this.tvCommentsNum = tvCommentsNum;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutBrowserLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutBrowserLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_browser_link, parent, false);
    // attachToParent with a null parent would throw here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutBrowserLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id must be assigned before each findViewById; if an assignment came after its lookup, a null
    // result would report the previous view's name.
    missingId: {
      id = R.id.comment_container;
      RelativeLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Here layout_title_bar must be a LinearLayout, while the atlas and detail top-bar bindings
      // expect a RelativeLayout under the same id name. Each binding's assignment casts only
      // against its own layout.
      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.menu_comment;
      ImageView menuComment = rootView.findViewById(id);
      if (menuComment == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      ImageView menuFavorite = rootView.findViewById(id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ImageView menuPrised = rootView.findViewById(id);
      if (menuPrised == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView menuSetting = rootView.findViewById(id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException only once all lookups succeed.
      return new ModuleDetailLayoutBrowserLinkBinding((FitWindowsFrameLayout) rootView,
          commentContainer, ivBack, ivClose, layoutTitleBar, menuComment, menuFavorite, menuPrised,
          menuSetting, tvCommentsNum);
    }
    // The NullPointerException carries the resource name of the missing id, in its
    // package:id/entry form, not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
