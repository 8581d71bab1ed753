/*
 * Binds the seven child views of the module_news_item_column_card layout, whose root must be a
 * ConstraintLayout, into one holder object so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which is the single place that checks
 * every required view exists, and bind can also be called directly on a view inflated elsewhere. A
 * missing view stops construction with an exception naming that view's resource, so a holder is
 * only ever built with all fields non-null.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemColumnCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private ModuleNewsItemColumnCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView cover, @NonNull ImageView header,
      @NonNull ImageView image, @NonNull LinearLayout headerLayout, @NonNull TextView columnName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.header = header;
    this.image = image;
    this.headerLayout = headerLayout;
    this.columnName = columnName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemColumnCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemColumnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // done by hand below so that inflate returns the layout's own root, which is what bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.module_news_item_column_card, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemColumnCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource last looked up, so a break out of this block leaves it naming exactly
    // the absent view; lookups run in a fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = (ImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView header = (ImageView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnName = (TextView) rootView.findViewById(id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModuleNewsItemColumnCardBinding((ConstraintLayout) rootView, background, cover,
          header, image, headerLayout, columnName, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
