/*
 * Binds the module_news_item_hot_video_article_list layout: a LinearLayout root with a
 * RecyclerView and a title text view. The inflate overloads hand the layout root to bind, which
 * checks both children and throws naming the first missing id. The RecyclerView is only looked up
 * here; this class sets no adapter or layout manager on it.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemHotVideoArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final TextView title;

  private ModuleNewsItemHotVideoArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotList, @NonNull TextView title) {
    this.rootView = rootView;
    this.hotList = hotList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemHotVideoArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemHotVideoArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root; the parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.module_news_item_hot_video_article_list, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemHotVideoArticleListBinding bind(@NonNull View rootView) {
    int id;
    // rcv_hotList is looked up before tv_title, so it is the one named if both are missing.
    missingId: {
      id = R.id.rcv_hotList;
      RecyclerView hotList = (RecyclerView) rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ModuleNewsItemHotVideoArticleListBinding((LinearLayout) rootView, hotList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
