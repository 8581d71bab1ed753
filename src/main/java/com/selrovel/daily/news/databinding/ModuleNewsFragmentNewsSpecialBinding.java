/*
 * Binds module_news_fragment_news_special, rooted at a FitWindowsFrameLayout, to fourteen child
 * views covering a top bar, header images, a ViewFlipper for hot words, a RecyclerView and
 * scrolled-state views. Every public field comes from an id lookup, so the root is reachable only
 * through getRoot. bind checks the ids in the order of their names and returns only when all
 * fourteen resolve, so a binding never holds a null view.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentNewsSpecialBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView headerSearchRightView;

  @NonNull
  public final ImageView headerView;

  /**
   * A ViewFlipper shows one child at a time, so the hot-word entries are its children; the binding
   * holds only the flipper, not the entries.
   */
  @NonNull
  public final ViewFlipper hotWordContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout layoutTopbar;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView scrolledRightIconView;

  /**
   * A separate ImageView from scrolledRightIconView, found by its own id
   * scrolled_right_icon_view_1.
   */
  @NonNull
  public final ImageView scrolledRightIconView1;

  @NonNull
  public final LinearLayout scrolledRightView;

  @NonNull
  public final LinearLayout scrolledView;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the field assignments and the argument list in bind. Reordering one
   * without the others would swap same-typed views, such as the several ImageViews, without any
   * compile error.
   */
  private ModuleNewsFragmentNewsSpecialBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout all, @NonNull RelativeLayout container,
      @NonNull ImageView headerSearchRightView, @NonNull ImageView headerView,
      @NonNull ViewFlipper hotWordContainer, @NonNull ImageView icon,
      @NonNull FrameLayout layoutTopbar, @NonNull ImageView leftView,
      @NonNull RecyclerView recycler, @NonNull ImageView scrolledRightIconView,
      @NonNull ImageView scrolledRightIconView1, @NonNull LinearLayout scrolledRightView,
      @NonNull LinearLayout scrolledView, @NonNull TextView title) {
    this.rootView = rootView;
    this.all = all;
    this.container = container;
    this.headerSearchRightView = headerSearchRightView;
    this.headerView = headerView;
    this.hotWordContainer = hotWordContainer;
    this.icon = icon;
    this.layoutTopbar = layoutTopbar;
    this.leftView = leftView;
    this.recycler = recycler;
    this.scrolledRightIconView = scrolledRightIconView;
    this.scrolledRightIconView1 = scrolledRightIconView1;
    this.scrolledRightView = scrolledRightView;
    this.scrolledView = scrolledView;
    this.title = title;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentNewsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentNewsSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_fragment_news_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentNewsSpecialBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // With fourteen sequential checks, a layout missing several views fails on the earliest in
    // this list. For example, if both icon and title are missing, only icon is reported, since the
    // break at icon skips every later lookup.
    missingId: {
      id = R.id.all;
      RelativeLayout all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_search_right_view;
      ImageView headerSearchRightView = rootView.findViewById(id);
      if (headerSearchRightView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ImageView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hot_word_container;
      ViewFlipper hotWordContainer = rootView.findViewById(id);
      if (hotWordContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_topbar;
      FrameLayout layoutTopbar = rootView.findViewById(id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      // R ids are shared across layouts, so the recycler id used by other layouts resolves here
      // only within this root's subtree.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrolled_right_icon_view;
      ImageView scrolledRightIconView = rootView.findViewById(id);
      if (scrolledRightIconView == null) {
        break missingId;
      }

      id = R.id.scrolled_right_icon_view_1;
      ImageView scrolledRightIconView1 = rootView.findViewById(id);
      if (scrolledRightIconView1 == null) {
        break missingId;
      }

      id = R.id.scrolled_right_view;
      LinearLayout scrolledRightView = rootView.findViewById(id);
      if (scrolledRightView == null) {
        break missingId;
      }

      id = R.id.scrolled_view;
      LinearLayout scrolledView = rootView.findViewById(id);
      if (scrolledView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing view is reported before
      // a wrong root type would raise ClassCastException.
      return new ModuleNewsFragmentNewsSpecialBinding((FitWindowsFrameLayout) rootView, all,
          container, headerSearchRightView, headerView, hotWordContainer, icon, layoutTopbar,
          leftView, recycler, scrolledRightIconView, scrolledRightIconView1, scrolledRightView,
          scrolledView, title);
    }
    // id is the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
