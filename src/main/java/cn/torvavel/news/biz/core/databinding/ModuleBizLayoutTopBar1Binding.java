/*
 * Binds the module_biz_layout_top_bar1 tree, a top bar with back, collect and share icons plus a
 * title, to typed fields. Callers can inflate through either inflate overload or pass an existing
 * tree to bind, and both paths end in bind. bind looks up the four child views in a fixed order
 * and calls the private constructor only when all are present. The root must be a
 * FitWindowsFrameLayout: getRoot returns it, and container refers to the same object.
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

public final class ModuleBizLayoutTopBar1Binding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * This is not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutTopBar1Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView topBarBack, @NonNull ImageView collectIcon, @NonNull ImageView shareIcon,
      @NonNull FitWindowsFrameLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.collectIcon = collectIcon;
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
  public static ModuleBizLayoutTopBar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to resolve the root's layout params. Attaching happens
    // afterwards and only when asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBar1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back, collect, share, title. The first null breaks out with id still set to that
    // view's id, and the code after the block turns it into a resource name for the exception.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast comes after the back, collect and share checks. A missing one of those is
      // therefore reported before a root of the wrong type can raise ClassCastException.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleBizLayoutTopBar1Binding((FitWindowsFrameLayout) rootView, topBarBack,
          collectIcon, shareIcon, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
