/*
 * Holds the picture, tag and title views of the module_news_item_column_general layout, whose root
 * is cast to ShadowLayout. The inflate overloads create the layout and hand its root to bind,
 * which looks up each child and either builds the holder with all three set or throws naming the
 * first absent id.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemColumnGeneralBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  private ModuleNewsItemColumnGeneralBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemColumnGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemColumnGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root, not the parent; the manual
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.module_news_item_column_general, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemColumnGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // failed lookup, e.g. a layout lacking iv_tag reports that name even though iv_picture was
    // found.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new ModuleNewsItemColumnGeneralBinding((ShadowLayout) rootView, picture, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
