/*
 * Wraps the inflated module_biz_layout_scaner_result_top_bar view tree and keeps typed references
 * to its back icon and title, so callers reach them without repeated lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required child, throws if one
 * is absent, and only then calls the private constructor, which nothing else in the class calls.
 * The root must be a FitWindowsFrameLayout, and it is returned both by getRoot and as container.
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

public final class ModuleBizLayoutScanerResultTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView topBarBack;

  /**
   * This is the same object as the root view: bind fills it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutScanerResultTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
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
  public static ModuleBizLayoutScanerResultTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutScanerResultTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout root take its layout params from it, while false leaves
    // attaching to the step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_scaner_result_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutScanerResultTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so a break leaves it naming the first missing view.
    // For example, if only tv_top_bar_title is absent, the message ends with that id's resource
    // name, in the form package:id/tv_top_bar_title.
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

      return new ModuleBizLayoutScanerResultTopBarBinding((FitWindowsFrameLayout) rootView,
          topBarBack, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
