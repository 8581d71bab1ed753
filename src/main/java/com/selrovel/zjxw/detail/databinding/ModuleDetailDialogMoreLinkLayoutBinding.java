/*
 * Binds the views of the more-link dialog layout to typed fields, so callers reach them without
 * repeated ID lookups. The inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind finds four views by ID and one included bottom bar, then calls the
 * private constructor. If any ID is not found, bind throws a NullPointerException naming the first
 * missing ID, so a binding object only exists once every field is filled.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.databinding.ModuleBizDialogBottomLayoutBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailDialogMoreLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView feedBackIcon;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout feedBackLayout;

  /**
   * Wraps the included share bar subtree, whose own views are reached through this nested binding
   * rather than through fields here.
   */
  @NonNull
  public final ModuleBizDialogBottomLayoutBinding shareBar;

  private ModuleDetailDialogMoreLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIcon, @NonNull ImageView feedBackIcon,
      @NonNull LinearLayout collectLayout, @NonNull LinearLayout feedBackLayout,
      @NonNull ModuleBizDialogBottomLayoutBinding shareBar) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.feedBackIcon = feedBackIcon;
    this.collectLayout = collectLayout;
    this.feedBackLayout = feedBackLayout;
    this.shareBar = shareBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailDialogMoreLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailDialogMoreLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards. The parent is then
    // used only to build layout params, and bind receives the layout's own root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_dialog_more_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailDialogMoreLinkLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A null from any lookup breaks out of this block to the throw below; reaching the return
    // means all five views were found, in the order written.
    missingId: {
      id = R.id.iv_module_core_more_collect;
      ImageView collectIcon = (ImageView) rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_module_core_more_feed_back;
      ImageView feedBackIcon = (ImageView) rootView.findViewById(id);
      if (feedBackIcon == null) {
        break missingId;
      }

      id = R.id.ll_module_core_more_collect;
      LinearLayout collectLayout = (LinearLayout) rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_core_more_feed_back;
      LinearLayout feedBackLayout = (LinearLayout) rootView.findViewById(id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.ly_share;
      View shareBar = rootView.findViewById(id);
      if (shareBar == null) {
        break missingId;
      }
      // The found view is passed to the included layout's own bind, and the resulting binding, not
      // the raw view, is what this class stores.
      ModuleBizDialogBottomLayoutBinding binding_shareBar = ModuleBizDialogBottomLayoutBinding.bind(shareBar);

      // The root cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleDetailDialogMoreLinkLayoutBinding((LinearLayout) rootView, collectIcon,
          feedBackIcon, collectLayout, feedBackLayout, binding_shareBar);
    }
    // For example, if the feedback icon ID is absent, id still holds that value and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
