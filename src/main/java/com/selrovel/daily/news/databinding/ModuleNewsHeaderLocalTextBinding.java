/*
 * Binds the module_news_header_local_text layout to a child LinearLayout found by id, plus its
 * LinearLayout root, which is exposed both through getRoot and as rootLayout. inflate creates the
 * tree and passes it to bind. bind looks up local_text_recommend_all and either throws naming that
 * id or returns the binding.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsHeaderLocalTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout localTextRecommendAll;

  /**
   * This is the same object as rootView, since bind passes the one cast root into both parameters.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ModuleNewsHeaderLocalTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout localTextRecommendAll, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.localTextRecommendAll = localTextRecommendAll;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderLocalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderLocalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and keeps
    // bind working on the layout root. addView attaches it only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.module_news_header_local_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderLocalTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.local_text_recommend_all;
      LinearLayout localTextRecommendAll = rootView.findViewById(id);
      if (localTextRecommendAll == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so an absent child is reported first; a
      // non-LinearLayout root then fails with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ModuleNewsHeaderLocalTextBinding((LinearLayout) rootView, localTextRecommendAll,
          rootLayout);
    }
    // With a single lookup, id here is always local_text_recommend_all, shown by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
