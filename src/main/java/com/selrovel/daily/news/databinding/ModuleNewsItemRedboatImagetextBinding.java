/*
 * Binds module_news_item_redboat_imagetext, whose root is a RatioRelativeLayout holding two images
 * and two texts. Both inflate overloads end in bind. bind checks iv_picture, iv_tag, tv_other and
 * tv_title in that order and builds the instance only when all four exist. Otherwise it throws an
 * exception naming the first one missing.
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

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsItemRedboatImagetextBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout root;

  @NonNull
  public final ImageView picture;

  /**
   * Second ImageView, found under iv_tag, kept apart from the main picture.
   */
  @NonNull
  public final ImageView tag;

  /**
   * Text view under tv_other, distinct from the title.
   */
  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  private ModuleNewsItemRedboatImagetextBinding(@NonNull RatioRelativeLayout root,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull TextView other,
      @NonNull TextView title) {
    this.root = root;
    this.picture = picture;
    this.tag = tag;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRedboatImagetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ModuleNewsItemRedboatImagetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_redboat_imagetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first gap. Example: if iv_picture and iv_tag are found but tv_other is
   * missing, id is R.id.tv_other and tv_title is never looked up.
   */
  @NonNull
  public static ModuleNewsItemRedboatImagetextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a RatioRelativeLayout
      // still throws ClassCastException here.
      return new ModuleNewsItemRedboatImagetextBinding((RatioRelativeLayout) rootView, picture, tag,
          other, title);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
