/*
 * Binds module_news_item_notice_board, whose root is a RatioFrameLayout holding a picture and a
 * title. Both inflate overloads end in bind. bind resolves iv_picture and then tv_title, and only
 * once both are found does it cast the root and build the instance.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsItemNoticeBoardBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private ModuleNewsItemNoticeBoardBinding(@NonNull RatioFrameLayout root,
      @NonNull ImageView picture, @NonNull TextView title) {
    this.root = root;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, then attaches by hand if
    // asked. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.module_news_item_notice_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNoticeBoardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means id names the view that was not found.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type would be.
      return new ModuleNewsItemNoticeBoardBinding((RatioFrameLayout) rootView, picture, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
