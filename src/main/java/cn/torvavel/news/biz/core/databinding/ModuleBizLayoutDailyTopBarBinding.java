/*
 * Binds the daily top bar layout to typed fields: a back ImageView, a title TextView, and the
 * FitWindowsFrameLayout root, which is also exposed as fitLayout. inflate builds the tree and
 * passes the root to bind. bind checks the back icon first and the title second, and throws naming
 * the first id it cannot find.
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

public final class ModuleBizLayoutDailyTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FitWindowsFrameLayout fitLayout;

  @NonNull
  public final TextView title;

  private ModuleBizLayoutDailyTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView backIcon, @NonNull FitWindowsFrameLayout fitLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.fitLayout = fitLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutDailyTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutDailyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does that and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.module_biz_layout_daily_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutDailyTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The back icon is checked first, so if both it and the title are absent, the exception
      // names iv_top_bar_back.
      id = R.id.iv_top_bar_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // fitLayout is the root cast directly, with no id lookup. A root of another type throws
      // ClassCastException here, before the title is ever checked.
      FitWindowsFrameLayout fitLayout = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and fitLayout refer to the same object, so either can be used to change the bar's
      // window fitting.
      return new ModuleBizLayoutDailyTopBarBinding((FitWindowsFrameLayout) rootView, backIcon,
          fitLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
