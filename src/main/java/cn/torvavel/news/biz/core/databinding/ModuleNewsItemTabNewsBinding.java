/*
 * Wraps the tab item layout, whose root view is itself a TabText. No child lookup is needed, so
 * rootView and tabText hold the same object and getRoot returns it.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.widget.TabText;

public final class ModuleNewsItemTabNewsBinding implements ViewBinding {
  @NonNull
  private final TabText rootView;

  @NonNull
  public final TabText tabText;

  private ModuleNewsItemTabNewsBinding(@NonNull TabText rootView, @NonNull TabText tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TabText getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemTabNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the TabText even when it is not attached. bind still
    // receives the TabText itself.
    View root = inflater.inflate(R.layout.module_news_item_tab_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemTabNewsBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, this one checks the root directly, because there is no child
    // to search for. A null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the whole lookup. A root that is not a TabText throws
    // ClassCastException.
    TabText tabText = (TabText) rootView;

    return new ModuleNewsItemTabNewsBinding((TabText) rootView, tabText);
  }
}
