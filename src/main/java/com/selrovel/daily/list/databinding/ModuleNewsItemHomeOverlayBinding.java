/*
 * Holds the close image and text view of the module_news_item_home_overlay layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind; bind looks up
 * both children and either builds the holder or throws with the resource name of the first one it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemHomeOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView text;

  private ModuleNewsItemHomeOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemHomeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemHomeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done below only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.module_news_item_home_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemHomeOverlayBinding bind(@NonNull View rootView) {
    int id;
    // A break from here carries id to the throw, naming iv_close if it is absent, otherwise
    // tv_text.
    missingId: {
      id = R.id.iv_close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ModuleNewsItemHomeOverlayBinding((LinearLayout) rootView, close, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
