/*
 * Binds the views of R.layout.subscription_header_more, whose root must be a RelativeLayout. bind
 * looks up four child ids in order and throws a NullPointerException naming the first absent one;
 * otherwise it casts the root and builds the binding. inflate inflates the layout, optionally
 * attaches it to a parent, and delegates to bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noSubscriptionMoreView;

  /**
   * Same object as rootView: bind passes the cast root for both, so getRoot() and this field refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout recommendHeadView;

  @NonNull
  public final ImageView recommendHeaderImage;

  @NonNull
  public final TextView recommendHeaderTitle1;

  @NonNull
  public final TextView recommendHeaderTitle2;

  /**
   * The parameter order differs from the field order, with recommendHeadView last, so arguments
   * must follow this list and not the field declarations.
   */
  private SubscriptionHeaderMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noSubscriptionMoreView,
      @NonNull ImageView recommendHeaderImage,
      @NonNull TextView recommendHeaderTitle1, @NonNull TextView recommendHeaderTitle2,
      @NonNull RelativeLayout recommendHeadView) {
    this.rootView = rootView;
    this.noSubscriptionMoreView = noSubscriptionMoreView;
    this.recommendHeadView = recommendHeadView;
    this.recommendHeaderImage = recommendHeaderImage;
    this.recommendHeaderTitle1 = recommendHeaderTitle1;
    this.recommendHeaderTitle2 = recommendHeaderTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.subscription_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionHeaderMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only the four children are looked up; the head view needs no lookup because it is the root.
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

      // Cast after the lookups, so a root that is not a RelativeLayout throws ClassCastException
      // only once all four ids are found.
      RelativeLayout recommendHeadView = (RelativeLayout) rootView;

      return new SubscriptionHeaderMoreBinding(recommendHeadView, noSubscriptionMoreView,
          recommendHeaderImage, recommendHeaderTitle1, recommendHeaderTitle2, recommendHeadView);
    }
    // id names the lookup that returned null, and is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
