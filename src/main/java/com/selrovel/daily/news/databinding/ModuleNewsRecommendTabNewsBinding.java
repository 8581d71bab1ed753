/*
 * Binds a layout whose root is a single TextView with no children, so the instance only wraps that
 * view. inflate loads the layout and bind casts the root. A null root throws NullPointerException
 * with message rootView, and a non-TextView root throws ClassCastException.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsRecommendTabNewsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleNewsRecommendTabNewsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the text view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_news_recommend_tab_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendTabNewsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a TextView.
    return new ModuleNewsRecommendTabNewsBinding((TextView) rootView);
  }
}
