/*
 * Binds the topic screen layout to typed fields so callers reach its views without their own
 * lookups. inflate creates the view tree from module_detail_topic_activity and always hands the
 * root to bind, so inflating and binding an existing tree fill the fields the same way. bind finds
 * each required child by ID and builds a holder whose fields are final and non-null once
 * construction succeeds. The bottom comment area is stored as a nested
 * ModuleDetailBottomCommentBinding rather than as a raw view. getRoot and rootLayout return the
 * same frame layout object.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.ColorImageView;

public final class ModuleDetailTopicActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it typed as the layout's root class.
   */
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout frlTitle;

  @NonNull
  public final ColorImageView ivTopBack;

  @NonNull
  public final ColorImageView ivTopShare;

  @NonNull
  public final ImageView ivTopSubscribeIcon;

  /**
   * A nested binding built from the included view, so its children are reached through this object
   * and not through a raw view.
   */
  @NonNull
  public final ModuleDetailBottomCommentBinding lyBottomComment;

  @NonNull
  public final FitWindowsRecyclerView recycler;

  @NonNull
  public final FitWindowsFrameLayout rootLayout;

  @NonNull
  public final FitWindowsFrameLayout topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTopBarSubscribeText;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final FrameLayout vContainer;

  /**
   * Private, so an instance is built only by bind, after every view has been found.
   */
  private ModuleDetailTopicActivityBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsRelativeLayout frlTitle, @NonNull ColorImageView ivTopBack,
      @NonNull ColorImageView ivTopShare, @NonNull ImageView ivTopSubscribeIcon,
      @NonNull ModuleDetailBottomCommentBinding lyBottomComment,
      @NonNull FitWindowsRecyclerView recycler, @NonNull FitWindowsFrameLayout rootLayout,
      @NonNull FitWindowsFrameLayout topBar, @NonNull View topLine,
      @NonNull TextView tvTopBarSubscribeText, @NonNull TextView tvTopBarTitle,
      @NonNull FrameLayout vContainer) {
    this.rootView = rootView;
    this.frlTitle = frlTitle;
    this.ivTopBack = ivTopBack;
    this.ivTopShare = ivTopShare;
    this.ivTopSubscribeIcon = ivTopSubscribeIcon;
    this.lyBottomComment = lyBottomComment;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.topLine = topLine;
    this.tvTopBarSubscribeText = tvTopBarSubscribeText;
    this.tvTopBarTitle = tvTopBarTitle;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards; a given
    // parent still supplies the root's layout params. Passing attachToParent as true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.module_detail_topic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailTopicActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. For example, if top_bar is
    // absent, control leaves the block holding R.id.top_bar, and the message names that view.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.frl_title;
      FitWindowsRelativeLayout frlTitle = rootView.findViewById(id);
      if (frlTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ColorImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ColorImageView ivTopShare = rootView.findViewById(id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      ImageView ivTopSubscribeIcon = rootView.findViewById(id);
      if (ivTopSubscribeIcon == null) {
        break missingId;
      }

      id = R.id.ly_bottom_comment;
      View lyBottomComment = rootView.findViewById(id);
      if (lyBottomComment == null) {
        break missingId;
      }
      // Runs only after the included view is found; any exception from the nested bind propagates
      // unchanged.
      ModuleDetailBottomCommentBinding binding_lyBottomComment = ModuleDetailBottomCommentBinding.bind(lyBottomComment);

      id = R.id.recycler;
      FitWindowsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root itself serves as the root layout. A root of another class fails here with
      // ClassCastException, not with the missing-view exception, and only after the earlier
      // lookups have succeeded.
      FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) rootView;

      id = R.id.top_bar;
      FitWindowsFrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_subscribe_text;
      TextView tvTopBarSubscribeText = rootView.findViewById(id);
      if (tvTopBarSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      return new ModuleDetailTopicActivityBinding(rootLayout, frlTitle, ivTopBack, ivTopShare,
          ivTopSubscribeIcon, binding_lyBottomComment, recycler, rootLayout, topBar, topLine,
          tvTopBarSubscribeText, tvTopBarTitle, vContainer);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
