/*
 * Binds the module_biz_layout_top_bar_login tree, which needs only a back icon below its
 * FitWindowsFrameLayout root. The root is returned by getRoot and also held as container.
 * Inflation through either overload ends in bind, which throws a NullPointerException naming the
 * back icon's id when that child is absent.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleBizLayoutTopBarLoginBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final FitWindowsFrameLayout container;

  private ModuleBizLayoutTopBarLoginBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView topBarBack, @NonNull FitWindowsFrameLayout container) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.container = container;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params for the root. Attaching is left to the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBarLoginBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.iv_top_bar_back;
    ImageView topBarBack = rootView.findViewById(id);
    if (topBarBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the back icon is found, so a missing icon is reported before a
    // wrong root type can raise ClassCastException.
    FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

    return new ModuleBizLayoutTopBarLoginBinding((FitWindowsFrameLayout) rootView, topBarBack,
        container);
  }
}
