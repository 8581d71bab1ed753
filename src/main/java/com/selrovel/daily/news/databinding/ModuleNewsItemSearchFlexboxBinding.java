/*
 * Binds module_news_item_search_flexbox: a FrameLayout root wrapping one TextView under
 * tv_content. inflate delegates to bind, which looks up that view and throws an exception naming
 * tv_content if it is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsItemSearchFlexboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The only child reference, looked up under tv_content.
   */
  @NonNull
  public final TextView content;

  private ModuleNewsItemSearchFlexboxBinding(@NonNull FrameLayout root,
      @NonNull TextView content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemSearchFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only together with attachToParent false, because parent.addView is called
   * otherwise.
   */
  @NonNull
  public static ModuleNewsItemSearchFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_search_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, so a break always leaves id at R.id.tv_content.
   */
  @NonNull
  public static ModuleNewsItemSearchFlexboxBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ModuleNewsItemSearchFlexboxBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
