/*
 * Binds the search header layout, a FrameLayout root with a LinearLayout search bar and a
 * TextView. inflate builds the tree, and bind resolves both children by id, throwing with the
 * missing one's resource name if either is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView textView;

  private ModuleNewsHeaderSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull TextView textView) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root, not the parent, because attaching is done separately and only on
    // request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // ll_search is checked before textView, so a layout missing both reports ll_search.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only as the last step, after both children are found.
      return new ModuleNewsHeaderSearchBinding((FrameLayout) rootView, llSearch, textView);
    }
    // getResourceName turns the numeric id into its package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
