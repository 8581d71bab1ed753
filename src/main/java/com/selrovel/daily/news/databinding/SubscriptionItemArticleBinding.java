/*
 * Holds typed references to the image, the info text and the title of the
 * subscription_item_article layout, one instance per inflated tree. inflate creates the tree and
 * passes its root to bind. bind checks article_imageView, article_info and article_title in that
 * order, and only then constructs the binding around the RelativeLayout root.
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

public final class SubscriptionItemArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.article_imageView, whose name differs from this field.
   */
  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleInfo;

  @NonNull
  public final TextView articleTitle;

  private SubscriptionItemArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleImage, @NonNull TextView articleInfo,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleInfo = articleInfo;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind receives this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.subscription_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Each findViewById result is cast to the declared type on assignment. A view with the right
      // id but another class throws a ClassCastException instead of taking the break.
      id = R.id.article_imageView;
      ImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_info;
      TextView articleInfo = rootView.findViewById(id);
      if (articleInfo == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      return new SubscriptionItemArticleBinding((RelativeLayout) rootView, articleImage, articleInfo,
          articleTitle);
    }
    // Reached only through a break. If the image exists but the info text does not, for example,
    // id holds article_info and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
