/*
 * Wraps the redboat top bar layout, which has the same fields as the comment-detail bar except
 * that a more icon takes the place of the share icon. inflate builds the view tree, and bind pulls
 * the seven children out of it by id in the same order as the fields. bind throws on the first
 * child that is missing. A finished binding therefore holds only non-null views, and its root is
 * the FitWindowsFrameLayout returned by getRoot.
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
import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public final class ModuleBizLayoutTopRedboatBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout frlTitle;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopMore;

  @NonNull
  public final ImageView ivTopSubscribeIcon;

  @NonNull
  public final FitWindowsRelativeLayout layoutTitleBar;

  @NonNull
  public final ImageView tvTopBarSubscribeText;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizLayoutTopRedboatBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsRelativeLayout frlTitle, @NonNull ImageView ivTopBarBack,
      @NonNull ImageView ivTopMore, @NonNull ImageView ivTopSubscribeIcon,
      @NonNull FitWindowsRelativeLayout layoutTitleBar, @NonNull ImageView tvTopBarSubscribeText,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.frlTitle = frlTitle;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopMore = ivTopMore;
    this.ivTopSubscribeIcon = ivTopSubscribeIcon;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTopBarSubscribeText = tvTopBarSubscribeText;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; use the three-argument form to get layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopRedboatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root, which is what bind casts;
    // when attaching is requested, addView does it next.
    View root = inflater.inflate(R.layout.module_biz_layout_top_redboat, parent, false);
    // parent is nullable but must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopRedboatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frl_title;
      FitWindowsRelativeLayout frlTitle = rootView.findViewById(id);
      if (frlTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      // Example: if frl_title and iv_top_bar_back resolve but iv_top_more does not, the block is
      // left here and the exception names iv_top_more; later ids are never looked up.
      id = R.id.iv_top_more;
      ImageView ivTopMore = rootView.findViewById(id);
      if (ivTopMore == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      ImageView ivTopSubscribeIcon = rootView.findViewById(id);
      if (ivTopSubscribeIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FitWindowsRelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_subscribe_text;
      ImageView tvTopBarSubscribeText = rootView.findViewById(id);
      if (tvTopBarSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // The root cast can still fail with ClassCastException after all seven lookups succeed, if
      // the layout root is another view type.
      return new ModuleBizLayoutTopRedboatBinding((FitWindowsFrameLayout) rootView, frlTitle,
          ivTopBarBack, ivTopMore, ivTopSubscribeIcon, layoutTitleBar, tvTopBarSubscribeText,
          tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
