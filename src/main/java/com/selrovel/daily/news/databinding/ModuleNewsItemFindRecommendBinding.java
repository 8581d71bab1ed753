/*
 * Binds the module_news_item_find_recommend layout: a RelativeLayout root holding an image under
 * id iv and a text under id tv. Both inflate overloads end in bind. bind resolves the two children
 * in that order and throws an exception naming the first id not found. Callers then use the public
 * fields and getRoot().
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

import com.selrovel.daily.news.R;

public final class ModuleNewsItemFindRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The root itself, held a second time under this name. bind casts it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Resolved from id iv. The field name does not match the id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ModuleNewsItemFindRecommendBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemFindRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ModuleNewsItemFindRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_find_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup. A root that is not a RelativeLayout therefore fails with
   * ClassCastException even when both children exist.
   */
  @NonNull
  public static ModuleNewsItemFindRecommendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ModuleNewsItemFindRecommendBinding((RelativeLayout) rootView, container, icon,
          title);
    }
    // Example: a root that has iv but lacks tv leaves id at R.id.tv, so the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
