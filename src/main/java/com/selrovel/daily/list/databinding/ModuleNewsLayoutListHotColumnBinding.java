/*
 * Binds a LinearLayout section made of a title text view and an InterceptRecyclerView. Inflation
 * and binding both funnel into bind, which finds the two children by id in order and throws naming
 * the first one absent.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.news.ui.widget.InterceptRecyclerView;

public final class ModuleNewsLayoutListHotColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterceptRecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsLayoutListHotColumnBinding(@NonNull LinearLayout rootView,
      @NonNull InterceptRecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListHotColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListHotColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching waits for the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_layout_list_hot_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListHotColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The cast requires the view under R.id.recycler to be an InterceptRecyclerView; a plain
      // RecyclerView there throws ClassCastException.
      InterceptRecyclerView recycler = (InterceptRecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups succeed, so a
      // wrong root type surfaces after the children are checked.
      return new ModuleNewsLayoutListHotColumnBinding((LinearLayout) rootView, recycler, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
