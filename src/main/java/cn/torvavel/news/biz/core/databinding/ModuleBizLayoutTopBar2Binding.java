/*
 * Holds typed references into the module_biz_layout_top_bar2 tree: a back icon, a jump text, a
 * share icon and a title, under a FitWindowsFrameLayout root. Both inflate overloads hand the
 * inflated root to bind. bind checks each required child and throws a NullPointerException naming
 * the first one it cannot find, so an instance exists only after every lookup succeeds.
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

public final class ModuleBizLayoutTopBar2Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  /**
   * Declared as a TextView but bound from R.id.iv_top_jump, so the view at that id must be a
   * TextView or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView jump;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutTopBar2Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView topBarBack, @NonNull TextView jump, @NonNull ImageView shareIcon,
      @NonNull FitWindowsFrameLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.jump = jump;
    this.shareIcon = shareIcon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so bind sees the same root either way. When
    // attachToParent is true, the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBar2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the layout lacks iv_top_share, back and jump resolve and id becomes
    // R.id.iv_top_share. The break then skips the constructor, and the message reports that id's
    // resource name.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_jump;
      TextView jump = rootView.findViewById(id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      // container and the root passed to the constructor are the same object.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleBizLayoutTopBar2Binding((FitWindowsFrameLayout) rootView, topBarBack, jump,
          shareIcon, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
