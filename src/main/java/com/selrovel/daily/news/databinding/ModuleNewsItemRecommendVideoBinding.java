/*
 * Binds module_news_item_recommend_video: a RelativeLayout root with an image under iv, a
 * RatioRelativeLayout under rl_pic and a title under tv_title. Both inflate overloads end in bind.
 * bind resolves the three children in that order, then casts the root. A missing child raises an
 * exception carrying the resource name of the first id not found.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsItemRecommendVideoBinding implements ViewBinding {
  /**
   * Typed as a plain RelativeLayout, unlike picLayout, so the root needs no ratio type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatioRelativeLayout picLayout;

  @NonNull
  public final TextView title;

  private ModuleNewsItemRecommendVideoBinding(@NonNull RelativeLayout root,
      @NonNull ImageView icon, @NonNull RatioRelativeLayout picLayout, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.picLayout = picLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_item_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemRecommendVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Example: if iv exists but rl_pic does not, the break leaves id at R.id.rl_pic, so that
      // name is reported and tv_title is never checked.
      id = R.id.rl_pic;
      // The generic return of findViewById is inferred as RatioRelativeLayout. A view of another
      // type under rl_pic throws ClassCastException here.
      RatioRelativeLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleNewsItemRecommendVideoBinding((RelativeLayout) rootView, icon, picLayout,
          title);
    }
    // Only reached through a break, so id always holds one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
