/*
 * Binds a header layout whose LinearLayout root holds eleven child views: layouts, images, a
 * RecyclerView for tabs, three texts and a SpecialWebViewContainer. Both inflate overloads route
 * through bind, which finds each child by id one after another and stops at the first that
 * findViewById cannot find, throwing with that id's resource name. A returned binding therefore
 * has all eleven fields non-null, and since they are final each keeps pointing at the same view
 * for the binding's life.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.SpecialWebViewContainer;

public final class ModuleDetailSpecialHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView focusImage;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final MaskImageView subjectImage;

  @NonNull
  public final RatioFrameLayout focusLayout;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SpecialWebViewContainer webContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ModuleDetailSpecialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView focusImage, @NonNull ImageView indicatorImage,
      @NonNull MaskImageView subjectImage, @NonNull RatioFrameLayout focusLayout,
      @NonNull RecyclerView tabRecycler, @NonNull TextView focusText,
      @NonNull TextView summaryText, @NonNull TextView titleText,
      @NonNull SpecialWebViewContainer webContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.titleLayout = titleLayout;
    this.focusImage = focusImage;
    this.indicatorImage = indicatorImage;
    this.subjectImage = subjectImage;
    this.focusLayout = focusLayout;
    this.tabRecycler = tabRecycler;
    this.focusText = focusText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so the new root is added separately and
    // passed to bind.
    View root = inflater.inflate(R.layout.module_detail_special_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first null wins; if both cl_title and tv_title
      // were absent, the message would name cl_title.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView focusImage = rootView.findViewById(id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      MaskImageView subjectImage = rootView.findViewById(id);
      if (subjectImage == null) {
        break missingId;
      }

      id = R.id.layout_focus;
      RatioFrameLayout focusLayout = rootView.findViewById(id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView tabRecycler = rootView.findViewById(id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView focusText = rootView.findViewById(id);
      if (focusText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_container;
      // Last lookup; passing it means all eleven views exist.
      SpecialWebViewContainer webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of the wrong type surfaces only once
      // every id has been found.
      return new ModuleDetailSpecialHeaderBinding((LinearLayout) rootView, bottomContainer,
          titleLayout, focusImage, indicatorImage, subjectImage, focusLayout, tabRecycler,
          focusText, summaryText, titleText, webContainer);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
