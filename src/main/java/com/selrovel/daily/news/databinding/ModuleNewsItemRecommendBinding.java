/*
 * Binds module_news_item_recommend: a FrameLayout root holding one AutoSizeTextView under tv_text.
 * inflate always delegates to bind, which looks up that single child and throws an exception
 * naming tv_text if it is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.AutoSizeTextView;

import com.selrovel.daily.news.R;

public final class ModuleNewsItemRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Looked up under tv_text. The declared type must match the view in the layout, or the inferred
   * cast in bind fails.
   */
  @NonNull
  public final AutoSizeTextView text;

  private ModuleNewsItemRecommendBinding(@NonNull FrameLayout root,
      @NonNull AutoSizeTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called
   * otherwise.
   */
  @NonNull
  public static ModuleNewsItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any break leaves id at R.id.tv_text, so the exception message always
   * names that view.
   */
  @NonNull
  public static ModuleNewsItemRecommendBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      AutoSizeTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ModuleNewsItemRecommendBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
