/*
 * Binds the module_biz_core_layout_scaner_result_top_bar layout, a FitWindowsFrameLayout root with
 * a back image and a title text. inflate creates the tree and passes its root to bind. bind checks
 * each required view and builds the binding, or throws a NullPointerException naming the first
 * missing id. The container field and the root are the same view.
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

public final class ModuleBizCoreLayoutScanerResultTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizCoreLayoutScanerResultTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout container,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.container = container;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreLayoutScanerResultTopBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutScanerResultTopBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.module_biz_core_layout_scaner_result_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutScanerResultTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, cast, so this step cannot break
      // the block and leaves id at iv_top_bar_back; a root of another class throws
      // ClassCastException here, before the title is searched.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ModuleBizCoreLayoutScanerResultTopBarBinding((FitWindowsFrameLayout) rootView,
          ivTopBarBack, container, tvTopBarTitle);
    }
    // Reached only by a break, so id names the view that was not found, for example
    // tv_top_bar_title when the back image exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
