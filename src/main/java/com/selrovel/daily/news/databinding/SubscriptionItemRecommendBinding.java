/*
 * Wraps the subscription_item_recommend layout: a LinearLayout root holding a ViewPager and two
 * FrameLayout tabs. inflate builds the tree and hands its root to bind. bind requires all three
 * children before it creates the instance. The tabs here use the ids tab_my_sub and tab_red_sub,
 * which are different from the tab_my_sub_bar and tab_red_sub_bar ids used by
 * SubscriptionHeaderMoreRedboatBinding.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.daily.news.R;

public final class SubscriptionItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx ViewPager, so the view under more_container must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ViewPager moreContainer;

  @NonNull
  public final FrameLayout tabMySub;

  @NonNull
  public final FrameLayout tabRedSub;

  private SubscriptionItemRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager moreContainer, @NonNull FrameLayout tabMySub,
      @NonNull FrameLayout tabRedSub) {
    this.rootView = rootView;
    this.moreContainer = moreContainer;
    this.tabMySub = tabMySub;
    this.tabRedSub = tabRedSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater so the view passed to bind is this
    // layout's root; attaching to a null parent throws.
    View root = inflater.inflate(R.layout.subscription_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // more_container is checked first, so if it is missing the error names it even when the tabs
    // are missing too.
    missingId: {
      id = R.id.more_container;
      ViewPager moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.tab_my_sub;
      FrameLayout tabMySub = rootView.findViewById(id);
      if (tabMySub == null) {
        break missingId;
      }

      id = R.id.tab_red_sub;
      FrameLayout tabRedSub = rootView.findViewById(id);
      if (tabRedSub == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups succeed.
      return new SubscriptionItemRecommendBinding((LinearLayout) rootView, moreContainer, tabMySub,
          tabRedSub);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
