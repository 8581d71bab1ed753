/*
 * Binds the first add-shortcut dialog layout, a LinearLayout root holding three TextViews:
 * tv_right, tv_subTitle and tv_title. inflate produces the view tree and hands its root to bind;
 * bind resolves the three ids in that order and throws a NullPointerException naming the first one
 * not found, so a returned binding never carries a null view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsDialogFirstAddshortcutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsDialogFirstAddshortcutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRight, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogFirstAddshortcutLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogFirstAddshortcutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not attach; parent only supplies layout params,
    // and the manual addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_dialog_first_addshortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogFirstAddshortcutLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so a view with this id elsewhere
      // on screen does not satisfy the check.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root must be a LinearLayout or the cast throws ClassCastException.
      return new ModuleNewsDialogFirstAddshortcutLayoutBinding((LinearLayout) rootView, tvRight,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
