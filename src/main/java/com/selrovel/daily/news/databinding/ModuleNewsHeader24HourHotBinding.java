/*
 * Binds the module_news_header_24_hour_hot layout, a RatioFrameLayout root holding one ImageView,
 * to typed references. inflate builds the tree and passes it to bind. bind casts the root, looks
 * up img_header, and either returns the binding or throws naming the missing id.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsHeader24HourHotBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * This is the same object as rootView, because both come from the single root passed to bind.
   */
  @NonNull
  public final RatioFrameLayout rootLayout;

  @NonNull
  public final ImageView imgHeader;

  private ModuleNewsHeader24HourHotBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout rootLayout, @NonNull ImageView imgHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgHeader = imgHeader;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeader24HourHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeader24HourHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so that bind always gets the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_news_header_24_hour_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeader24HourHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // rather than the missing-id exception.
      RatioFrameLayout rootLayout = (RatioFrameLayout) rootView;

      id = R.id.img_header;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      return new ModuleNewsHeader24HourHotBinding((RatioFrameLayout) rootView, rootLayout,
          imgHeader);
    }
    // id can only be img_header here, since it is the sole lookup; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
