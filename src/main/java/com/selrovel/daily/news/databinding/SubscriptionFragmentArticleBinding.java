/*
 * Binds the subscription_fragment_article layout, a FrameLayout root with one RecyclerView, so
 * callers reach the list through a typed field. bind fetches the list by ID and throws a
 * NullPointerException naming article_recyclerView when it is absent.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionFragmentArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView articleList;

  private SubscriptionFragmentArticleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView articleList) {
    this.rootView = rootView;
    this.articleList = articleList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false, and parent only provides layout
    // params. The root is attached by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.subscription_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.article_recyclerView;
      RecyclerView articleList = rootView.findViewById(id);
      if (articleList == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A root of another type passes the lookup and then fails
      // this cast.
      return new SubscriptionFragmentArticleBinding((FrameLayout) rootView, articleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
