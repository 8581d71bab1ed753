/*
 * Holds direct references to every view of the subscription column detail screen, so callers can
 * reach them without repeated lookups. Callers go through inflate, which inflates
 * R.layout.subscription_fragment_detail_column and hands the root to bind. bind can also be called
 * directly on a root that was inflated elsewhere. bind looks up each required id in a fixed order
 * and wraps the two included sub-layouts in their own binding objects. Only when every lookup
 * succeeds does it call the private constructor, which stores the references in final fields. A
 * root missing any id produces a NullPointerException naming the first absent resource, so a
 * partly filled binding is never returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.news.R;

/**
 * Instances are created only through bind, since the constructor is private. Every public field is
 * final and points into the single view tree rooted at rootView.
 */
public final class SubscriptionFragmentDetailColumnBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as the public
   * coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final TextView detailColumnDescription;

  @NonNull
  public final RelativeLayout detailColumnHeader;

  @NonNull
  public final ImageView detailColumnHeaderImageView;

  @NonNull
  public final CircleImageView detailColumnImageView;

  @NonNull
  public final TextView detailColumnMark;

  @NonNull
  public final TextView detailColumnNum;

  @NonNull
  public final TextView detailColumnTitle;

  /**
   * Not a view but the binding of an included layout, built by bind from the view with id
   * detail_empty_error_container. Reach that layout's children through this object.
   */
  @NonNull
  public final SubscriptionDetailEmptyLayoutBinding detailEmptyErrorContainer;

  /**
   * Likewise a nested binding, built from the view with id detail_loading_container.
   */
  @NonNull
  public final SubscriptionDetailLoadingLayoutBinding detailLoadingContainer;

  @NonNull
  public final ImageView detailShare;

  @NonNull
  public final LinearLayout llRightBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView rankAction;

  @NonNull
  public final FrameLayout rankActionContainer;

  @NonNull
  public final TextView rankHitCount;

  @NonNull
  public final TextView rankScore;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final ImageView subscribeContainer;

  @NonNull
  public final ImageView toobarIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarDetailBack;

  @NonNull
  public final ImageView toolbarDetailShare;

  @NonNull
  public final ImageView toolbarDetailSub;

  @NonNull
  public final RelativeLayout toolbarRel;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the references as given and checks nothing. bind is the only caller and passes each one
   * only after its null check, with the root passed twice, as rootView and as coordinatorLayout.
   */
  private SubscriptionFragmentDetailColumnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout backdrop,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull ImageView detailBack,
      @NonNull TextView detailColumnDescription, @NonNull RelativeLayout detailColumnHeader,
      @NonNull ImageView detailColumnHeaderImageView,
      @NonNull CircleImageView detailColumnImageView, @NonNull TextView detailColumnMark,
      @NonNull TextView detailColumnNum, @NonNull TextView detailColumnTitle,
      @NonNull SubscriptionDetailEmptyLayoutBinding detailEmptyErrorContainer,
      @NonNull SubscriptionDetailLoadingLayoutBinding detailLoadingContainer,
      @NonNull ImageView detailShare, @NonNull LinearLayout llRightBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView rankAction, @NonNull FrameLayout rankActionContainer,
      @NonNull TextView rankHitCount, @NonNull TextView rankScore,
      @NonNull ShadowLayout shadowContainer, @NonNull ImageView subscribeContainer,
      @NonNull ImageView toobarIcon, @NonNull Toolbar toolbar, @NonNull ImageView toolbarDetailBack,
      @NonNull ImageView toolbarDetailShare, @NonNull ImageView toolbarDetailSub,
      @NonNull RelativeLayout toolbarRel, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsing = collapsing;
    this.detailBack = detailBack;
    this.detailColumnDescription = detailColumnDescription;
    this.detailColumnHeader = detailColumnHeader;
    this.detailColumnHeaderImageView = detailColumnHeaderImageView;
    this.detailColumnImageView = detailColumnImageView;
    this.detailColumnMark = detailColumnMark;
    this.detailColumnNum = detailColumnNum;
    this.detailColumnTitle = detailColumnTitle;
    this.detailEmptyErrorContainer = detailEmptyErrorContainer;
    this.detailLoadingContainer = detailLoadingContainer;
    this.detailShare = detailShare;
    this.llRightBar = llRightBar;
    this.coordinatorLayout = coordinatorLayout;
    this.rankAction = rankAction;
    this.rankActionContainer = rankActionContainer;
    this.rankHitCount = rankHitCount;
    this.rankScore = rankScore;
    this.shadowContainer = shadowContainer;
    this.subscribeContainer = subscribeContainer;
    this.toobarIcon = toobarIcon;
    this.toolbar = toolbar;
    this.toolbarDetailBack = toolbarDetailBack;
    this.toolbarDetailShare = toolbarDetailShare;
    this.toolbarDetailSub = toolbarDetailSub;
    this.toolbarRel = toolbarRel;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static SubscriptionFragmentDetailColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from it even when
   * attachToParent is false. With attachToParent true the parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static SubscriptionFragmentDetailColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.subscription_fragment_detail_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any root that contains the required ids, whether it came from inflate or was inflated
   * elsewhere. The root itself must be a CoordinatorLayout because of the cast further down.
   */
  @NonNull
  public static SubscriptionFragmentDetailColumnBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, and falls through to the throw below. The lookup order therefore decides which
    // missing id is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth. The declared type must match the view in the layout, or the assignment throws
      // ClassCastException.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      RelativeLayout backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.detail_back;
      ImageView detailBack = rootView.findViewById(id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.detail_column_description;
      TextView detailColumnDescription = rootView.findViewById(id);
      if (detailColumnDescription == null) {
        break missingId;
      }

      id = R.id.detail_column_header;
      RelativeLayout detailColumnHeader = rootView.findViewById(id);
      if (detailColumnHeader == null) {
        break missingId;
      }

      id = R.id.detail_column_header_imageView;
      ImageView detailColumnHeaderImageView = rootView.findViewById(id);
      if (detailColumnHeaderImageView == null) {
        break missingId;
      }

      id = R.id.detail_column_imageView;
      CircleImageView detailColumnImageView = rootView.findViewById(id);
      if (detailColumnImageView == null) {
        break missingId;
      }

      id = R.id.detail_column_mark;
      TextView detailColumnMark = rootView.findViewById(id);
      if (detailColumnMark == null) {
        break missingId;
      }

      id = R.id.detail_column_num;
      TextView detailColumnNum = rootView.findViewById(id);
      if (detailColumnNum == null) {
        break missingId;
      }

      id = R.id.detail_column_title;
      TextView detailColumnTitle = rootView.findViewById(id);
      if (detailColumnTitle == null) {
        break missingId;
      }

      id = R.id.detail_empty_error_container;
      // The included layout's root is looked up as a plain View because only its binding, not the
      // view type, is stored.
      View detailEmptyErrorContainer = rootView.findViewById(id);
      if (detailEmptyErrorContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed a null root.
      SubscriptionDetailEmptyLayoutBinding binddetailEmptyErrorContainer = SubscriptionDetailEmptyLayoutBinding.bind(detailEmptyErrorContainer);

      id = R.id.detail_loading_container;
      View detailLoadingContainer = rootView.findViewById(id);
      if (detailLoadingContainer == null) {
        break missingId;
      }
      // As with the empty layout, the container is wrapped only once it is known to exist.
      SubscriptionDetailLoadingLayoutBinding binddetailLoadingContainer = SubscriptionDetailLoadingLayoutBinding.bind(detailLoadingContainer);

      id = R.id.detail_share;
      ImageView detailShare = rootView.findViewById(id);
      if (detailShare == null) {
        break missingId;
      }

      id = R.id.ll_rightBar;
      LinearLayout llRightBar = rootView.findViewById(id);
      if (llRightBar == null) {
        break missingId;
      }

      // No lookup for this one: the root itself is taken as the coordinator. A root of another
      // type throws ClassCastException here, after the earlier ids have all been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rank_action;
      TextView rankAction = rootView.findViewById(id);
      if (rankAction == null) {
        break missingId;
      }

      id = R.id.rank_action_container;
      FrameLayout rankActionContainer = rootView.findViewById(id);
      if (rankActionContainer == null) {
        break missingId;
      }

      id = R.id.rank_hit_count;
      TextView rankHitCount = rootView.findViewById(id);
      if (rankHitCount == null) {
        break missingId;
      }

      id = R.id.rank_score;
      TextView rankScore = rootView.findViewById(id);
      if (rankScore == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      ShadowLayout shadowContainer = rootView.findViewById(id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      ImageView subscribeContainer = rootView.findViewById(id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.toobar_icon;
      ImageView toobarIcon = rootView.findViewById(id);
      if (toobarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_back;
      ImageView toolbarDetailBack = rootView.findViewById(id);
      if (toolbarDetailBack == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_share;
      ImageView toolbarDetailShare = rootView.findViewById(id);
      if (toolbarDetailShare == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_sub;
      ImageView toolbarDetailSub = rootView.findViewById(id);
      if (toolbarDetailSub == null) {
        break missingId;
      }

      id = R.id.toolbar_rel;
      RelativeLayout toolbarRel = rootView.findViewById(id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter list, and coordinatorLayout fills both the rootView and
      // coordinatorLayout slots.
      return new SubscriptionFragmentDetailColumnBinding(coordinatorLayout, appbar,
          backdrop, collapsing, detailBack, detailColumnDescription, detailColumnHeader,
          detailColumnHeaderImageView, detailColumnImageView, detailColumnMark, detailColumnNum,
          detailColumnTitle, binddetailEmptyErrorContainer, binddetailLoadingContainer, detailShare,
          llRightBar, coordinatorLayout, rankAction, rankActionContainer, rankHitCount, rankScore,
          shadowContainer, subscribeContainer, toobarIcon, toolbar, toolbarDetailBack,
          toolbarDetailShare, toolbarDetailSub, toolbarRel, toolbarTitle);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing view. For example, it would be the name for R.id.rank_score if only that view
    // were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
