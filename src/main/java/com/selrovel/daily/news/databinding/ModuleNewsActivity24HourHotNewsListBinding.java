/*
 * Binds the module_news_activity_24_hour_hot_news_list screen, a ConstraintLayout root with these
 * children: back and share images, a title LinearLayout, a title text, a title background view,
 * and a RecyclerView for the content. Both inflate overloads end in bind, which looks up the six
 * children in field order. If one is missing, bind throws NullPointerException with that child's
 * resource name. The holder keeps final references, so each field points to the same view for as
 * long as the holder is used.
 */
package com.selrovel.daily.news.databinding;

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

import com.selrovel.daily.news.R;

public final class ModuleNewsActivity24HourHotNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * rlvContent is exposed only as a reference; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTitleBg;

  private ModuleNewsActivity24HourHotNewsListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgBack, @NonNull ImageView imgShare, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rlvContent, @NonNull TextView tvTitle, @NonNull View viewTitleBg) {
    this.root = root;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.llTitle = llTitle;
    this.rlvContent = rlvContent;
    this.tvTitle = tvTitle;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivity24HourHotNewsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivity24HourHotNewsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done separately so the same bind
    // path runs either way.
    View root = inflater.inflate(R.layout.module_news_activity_24_hour_hot_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivity24HourHotNewsListBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the six lookups, so the failure message names whichever one
    // broke out of the block.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // A view with ID rlv_content that is not a RecyclerView raises ClassCastException at this
      // assignment, not the missing-view NullPointerException.
      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_titleBg;
      View viewTitleBg = rootView.findViewById(id);
      if (viewTitleBg == null) {
        break missingId;
      }

      return new ModuleNewsActivity24HourHotNewsListBinding((ConstraintLayout) rootView, imgBack,
          imgShare, llTitle, rlvContent, tvTitle, viewTitleBg);
    }
    // Reached only through a break; for example, a layout without view_titleBg yields a message
    // ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
