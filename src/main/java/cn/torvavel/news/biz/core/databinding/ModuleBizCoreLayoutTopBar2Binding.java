/*
 * Binds the module_biz_core_layout_top_bar2 layout, a FitWindowsFrameLayout root holding a back
 * image, a jump text, a share image and a title text. Each inflate overload creates the tree and
 * passes its root to bind. bind resolves the children by id and returns a binding only when all
 * are present. container shares its object with the private root.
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

public final class ModuleBizCoreLayoutTopBar2Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final TextView tvTopJump;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizCoreLayoutTopBar2Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull TextView tvTopJump,
      @NonNull ImageView ivTopShare, @NonNull FitWindowsFrameLayout container,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.tvTopJump = tvTopJump;
    this.ivTopShare = ivTopShare;
    this.container = container;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent; addView then
    // attaches it when requested, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.module_biz_core_layout_top_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreLayoutTopBar2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // tvTopJump is looked up under the id iv_top_jump and assigned to a TextView, so the view
      // with that id must be a TextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.iv_top_jump;
      TextView tvTopJump = rootView.findViewById(id);
      if (tvTopJump == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView ivTopShare = rootView.findViewById(id);
      if (ivTopShare == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so it cannot trigger the missing-view path.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ModuleBizCoreLayoutTopBar2Binding((FitWindowsFrameLayout) rootView, ivTopBarBack,
          tvTopJump, ivTopShare, container, tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
