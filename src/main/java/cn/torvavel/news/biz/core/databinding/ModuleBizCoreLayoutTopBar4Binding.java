/*
 * Binds the module_biz_core_layout_top_bar4 layout, a FitWindowsFrameLayout root with a back
 * image, three menu images (comment, prised, setting), a comment-count text and a title text.
 * inflate builds the tree and hands its root to bind. bind resolves six children by id in a fixed
 * order and returns the binding only if every one is found. container is the root view itself,
 * held in a second field.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizCoreLayoutTopBar4Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final ImageView menuComment;

  @NonNull
  public final ImageView menuPrised;

  @NonNull
  public final ImageView menuSetting;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizCoreLayoutTopBar4Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull FitWindowsFrameLayout container,
      @NonNull ImageView menuComment, @NonNull ImageView menuPrised,
      @NonNull ImageView menuSetting, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.container = container;
    this.menuComment = menuComment;
    this.menuPrised = menuPrised;
    this.menuSetting = menuSetting;
    this.tvCommentsNum = tvCommentsNum;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent, if any, only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.module_biz_core_layout_top_bar4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar4Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the first absent view decides the message: if
    // tv_comments_num is missing, the block exits there and tv_top_bar_title is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Obtained by casting the root, between the back image and the menu lookups; it cannot break
      // the block, but a root of another type throws ClassCastException before any menu view is
      // checked.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.menu_comment;
      ImageView menuComment = rootView.findViewById(id);
      if (menuComment == null) {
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

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ModuleBizCoreLayoutTopBar4Binding((FitWindowsFrameLayout) rootView, ivBack,
          container, menuComment, menuPrised, menuSetting, tvCommentsNum, tvTopBarTitle);
    }
    // Only a break reaches here, so id is never left at a value whose view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
