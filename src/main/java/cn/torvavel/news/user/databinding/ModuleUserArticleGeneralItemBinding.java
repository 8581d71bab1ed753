/*
 * Binds the module_user_article_general_item layout: a RelativeLayout root with one ImageView and
 * four TextViews, tvFlag, tvPrise, tvRead and tvTitle. Callers can use the three-argument inflate
 * with a parent and attach false to get layout params from that parent without adding the view.
 * bind resolves the five IDs in declaration order and builds the immutable holder only when all
 * are present; otherwise it throws naming the first missing ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserArticleGeneralItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every child is declared non-null and assigned once in the constructor, so a caller can bind
   * new content into an existing instance without re-running bind.
   */
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvPrise;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private ModuleUserArticleGeneralItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull TextView tvFlag, @NonNull TextView tvPrise,
      @NonNull TextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvFlag = tvFlag;
    this.tvPrise = tvPrise;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserArticleGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserArticleGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is added to it just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_user_article_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserArticleGeneralItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is picture, flag, prise, read, title; the first null lookup ends the block with id set
    // to that ID.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_prise;
      TextView tvPrise = rootView.findViewById(id);
      if (tvPrise == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException here.
      return new ModuleUserArticleGeneralItemBinding((RelativeLayout) rootView, ivPicture, tvFlag,
          tvPrise, tvRead, tvTitle);
    }
    // Example: a layout missing tv_read passes the first three checks and breaks with id equal to
    // R.id.tv_read. The message then ends with its package:id/tv_read name. Any later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
