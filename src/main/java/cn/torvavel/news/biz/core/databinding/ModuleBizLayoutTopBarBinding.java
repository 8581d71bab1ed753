/*
 * Wraps the module_biz_layout_top_bar tree with typed references to its back icon and title, and
 * exposes the FitWindowsFrameLayout root both through getRoot and as container. Either inflate
 * overload inflates without attaching, optionally adds the root to the given parent, then calls
 * bind. bind requires both children to exist before it constructs the instance.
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

public final class ModuleBizLayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView topBarBack, @NonNull FitWindowsFrameLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.topBarBack = topBarBack;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to compute the root's layout params. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.module_biz_layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reporting relies on id being reassigned before each lookup: a missing back icon yields the
    // name of R.id.iv_top_bar_back, and a missing title yields the name of R.id.tv_top_bar_title.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView topBarBack = rootView.findViewById(id);
      if (topBarBack == null) {
        break missingId;
      }

      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleBizLayoutTopBarBinding((FitWindowsFrameLayout) rootView, topBarBack,
          container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
