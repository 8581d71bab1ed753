/*
 * Wraps the comment-detail top bar layout, exposing two FitWindowsRelativeLayout containers, the
 * back, share and subscribe images and the title text as typed final fields. Either inflate
 * overload creates the view tree and hands it to bind. bind resolves seven ids in a fixed order
 * and throws on the first one absent, so a returned binding holds no null fields. The root must be
 * a FitWindowsFrameLayout; bind casts it, and getRoot returns it with that narrower type.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;

/**
 * Instances are made only through bind, since the constructor is private, so each field is set
 * once from a checked lookup.
 */
public final class ModuleBizLayoutTopCommentDetailBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout frlTitle;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final ImageView ivTopSubscribeIcon;

  @NonNull
  public final FitWindowsRelativeLayout layoutTitleBar;

  @NonNull
  public final ImageView tvTopBarSubscribeText;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleBizLayoutTopCommentDetailBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsRelativeLayout frlTitle, @NonNull ImageView ivTopBarBack,
      @NonNull ImageView ivTopShare, @NonNull ImageView ivTopSubscribeIcon,
      @NonNull FitWindowsRelativeLayout layoutTitleBar, @NonNull ImageView tvTopBarSubscribeText,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.frlTitle = frlTitle;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopShare = ivTopShare;
    this.ivTopSubscribeIcon = ivTopSubscribeIcon;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTopBarSubscribeText = tvTopBarSubscribeText;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLayoutTopCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLayoutTopCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root instead of parent, so bind receives the
    // layout's own root; a given parent still provides layout params.
    View root = inflater.inflate(R.layout.module_biz_layout_top_comment_detail, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLayoutTopCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // frl_title is checked first. If it and every later id are present, the block returns before
      // reaching the throw. Otherwise id names the first gap, for instance R.id.layout_title_bar
      // when only that container is absent.
      id = R.id.frl_title;
      FitWindowsRelativeLayout frlTitle = rootView.findViewById(id);
      if (frlTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView ivTopShare = rootView.findViewById(id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      ImageView ivTopSubscribeIcon = rootView.findViewById(id);
      if (ivTopSubscribeIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FitWindowsRelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_subscribe_text;
      ImageView tvTopBarSubscribeText = rootView.findViewById(id);
      if (tvTopBarSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ModuleBizLayoutTopCommentDetailBinding((FitWindowsFrameLayout) rootView, frlTitle,
          ivTopBarBack, ivTopShare, ivTopSubscribeIcon, layoutTitleBar, tvTopBarSubscribeText,
          tvTopBarTitle);
    }
    // getResourceName turns the int id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
