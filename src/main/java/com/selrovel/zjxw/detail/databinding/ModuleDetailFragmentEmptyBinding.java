/*
 * Binds the views of the empty-state fragment layout to typed fields. The root is a
 * FitWindowsLinearLayout holding a title bar with back icon and title text, a RecyclerView and an
 * empty-state text. inflate builds the tree and passes its root to bind. bind looks up five views
 * by ID, takes the root itself as the content layout, and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FitWindowsFrameLayout titleBar;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * The same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final FitWindowsLinearLayout contentLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView titleText;

  private ModuleDetailFragmentEmptyBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull FitWindowsFrameLayout titleBar,
      @NonNull RecyclerView noticeList, @NonNull FitWindowsLinearLayout contentLayout,
      @NonNull TextView emptyStateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.noticeList = noticeList;
    this.contentLayout = contentLayout;
    this.emptyStateText = emptyStateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent only provides layout params; it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order written; the first one that returns null breaks out to the
    // throw, with id left at that view's ID.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // The cast requires the view with this ID to be a FitWindowsFrameLayout; any other type
      // throws ClassCastException rather than reaching the missing-ID path.
      FitWindowsFrameLayout titleBar = (FitWindowsFrameLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.lv_notice;
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // The content layout needs no lookup because it is the root itself, so it can never be the
      // cause of a missing-ID failure and needs no id update.
      FitWindowsLinearLayout contentLayout = (FitWindowsLinearLayout) rootView;

      id = R.id.tv_empty_states;
      TextView emptyStateText = (TextView) rootView.findViewById(id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleDetailFragmentEmptyBinding((FitWindowsLinearLayout) rootView, backIcon,
          titleBar, noticeList, contentLayout, emptyStateText, titleText);
    }
    // getResourceName turns the stored int ID into its full resource name, so the message reads as
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
