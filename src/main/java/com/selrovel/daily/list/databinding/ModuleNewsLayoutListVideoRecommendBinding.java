/*
 * Binds a FrameLayout root containing a LinearLayout container, two AutoScrollRecyclerView lists
 * for articles and columns, and a ControlLengthTextView title. inflate creates the views and hands
 * the root to bind. bind checks container, recycler_article, recycler_column and tv_title in that
 * order and throws on the first absent one, so later ids are never tried. The two lists share a
 * type but are read from separate ids, which keeps them as distinct fields.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public final class ModuleNewsLayoutListVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollRecyclerView recyclerArticle;

  @NonNull
  public final AutoScrollRecyclerView recyclerColumn;

  @NonNull
  public final ControlLengthTextView tvTitle;

  private ModuleNewsLayoutListVideoRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull AutoScrollRecyclerView recyclerArticle,
      @NonNull AutoScrollRecyclerView recyclerColumn, @NonNull ControlLengthTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerArticle = recyclerArticle;
    this.recyclerColumn = recyclerColumn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListVideoRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListVideoRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_layout_list_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListVideoRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit through one shared error path, with id set
    // to the view that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_article;
      AutoScrollRecyclerView recyclerArticle = (AutoScrollRecyclerView) rootView.findViewById(id);
      if (recyclerArticle == null) {
        break missingId;
      }

      id = R.id.recycler_column;
      AutoScrollRecyclerView recyclerColumn = (AutoScrollRecyclerView) rootView.findViewById(id);
      if (recyclerColumn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The title must be a ControlLengthTextView; a plain TextView under tv_title fails the cast
      // with ClassCastException.
      ControlLengthTextView tvTitle = (ControlLengthTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsLayoutListVideoRecommendBinding((FrameLayout) rootView, container,
          recyclerArticle, recyclerColumn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
