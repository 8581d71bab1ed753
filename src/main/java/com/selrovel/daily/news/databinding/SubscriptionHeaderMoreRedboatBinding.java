/*
 * Gives typed, non-null access to the children of the subscription_header_more_redboat layout,
 * whose root must be a RelativeLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id before it calls the private constructor, so a
 * returned instance never holds a null field. The root is stored twice, as the value of getRoot()
 * and as rootLayout. If any listed id is absent, the failure happens at bind time as a
 * NullPointerException that names the id.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionHeaderMoreRedboatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noSubscriptionMoreView;

  @NonNull
  public final ImageView recommendHeaderImage;

  @NonNull
  public final TextView recommendHeaderTitle1;

  @NonNull
  public final TextView recommendHeaderTitle2;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so this field is never
   * found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout tabMySubBar;

  @NonNull
  public final FrameLayout tabRedSubBar;

  @NonNull
  public final TextView tabRedSubBarTxt;

  private SubscriptionHeaderMoreRedboatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noSubscriptionMoreView, @NonNull ImageView recommendHeaderImage,
      @NonNull TextView recommendHeaderTitle1, @NonNull TextView recommendHeaderTitle2,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout tabMySubBar,
      @NonNull FrameLayout tabRedSubBar, @NonNull TextView tabRedSubBarTxt) {
    this.rootView = rootView;
    this.noSubscriptionMoreView = noSubscriptionMoreView;
    this.recommendHeaderImage = recommendHeaderImage;
    this.recommendHeaderTitle1 = recommendHeaderTitle1;
    this.recommendHeaderTitle2 = recommendHeaderTitle2;
    this.rootLayout = rootLayout;
    this.tabMySubBar = tabMySubBar;
    this.tabRedSubBar = tabRedSubBar;
    this.tabRedSubBarTxt = tabRedSubBarTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionHeaderMoreRedboatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionHeaderMoreRedboatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params for the
    // parent's type. It also keeps the returned view as this layout's root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.subscription_header_more_redboat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionHeaderMoreRedboatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // id keeps the last id tried, so a break leaves it on the missing view. Only the first missing
    // id in this order is reported, even if several are absent.
    missingId: {
      id = R.id.no_subscription_more_view;
      LinearLayout noSubscriptionMoreView = rootView.findViewById(id);
      if (noSubscriptionMoreView == null) {
        break missingId;
      }

      id = R.id.recommend_header_image;
      ImageView recommendHeaderImage = rootView.findViewById(id);
      if (recommendHeaderImage == null) {
        break missingId;
      }

      id = R.id.recommend_header_title1;
      TextView recommendHeaderTitle1 = rootView.findViewById(id);
      if (recommendHeaderTitle1 == null) {
        break missingId;
      }

      id = R.id.recommend_header_title2;
      TextView recommendHeaderTitle2 = rootView.findViewById(id);
      if (recommendHeaderTitle2 == null) {
        break missingId;
      }

      // The cast runs only after four lookups succeed, so a root that is not a RelativeLayout
      // shows up as a ClassCastException here rather than as a missing id.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tab_my_sub_bar;
      FrameLayout tabMySubBar = rootView.findViewById(id);
      if (tabMySubBar == null) {
        break missingId;
      }

      id = R.id.tab_red_sub_bar;
      FrameLayout tabRedSubBar = rootView.findViewById(id);
      if (tabRedSubBar == null) {
        break missingId;
      }

      id = R.id.tab_red_sub_bar_txt;
      TextView tabRedSubBarTxt = rootView.findViewById(id);
      if (tabRedSubBarTxt == null) {
        break missingId;
      }

      return new SubscriptionHeaderMoreRedboatBinding(root, noSubscriptionMoreView,
          recommendHeaderImage, recommendHeaderTitle1, recommendHeaderTitle2, root,
          tabMySubBar, tabRedSubBar, tabRedSubBarTxt);
    }
    // getResourceName turns the int id into its full resource name. If recommend_header_title2 is
    // missing, for example, the message ends in id/recommend_header_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
