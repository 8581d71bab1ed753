/*
 * Connects the comment subject item layout to typed view references. inflate builds the tree from
 * R.layout.module_comment_subject_item and passes it to bind. bind finds each required child by ID
 * and hands them, with the root, to the private constructor. Callers then read final fields such
 * as tvName or ivAvatar instead of calling findViewById themselves. The root must be a
 * RelativeLayout, and that same object is exposed both through getRoot() and through the container
 * field.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

import com.selrovel.core.ui.widget.CircleImageView;

public final class ModuleCommentSubjectItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot(); bind also stores this same object in the public
   * container field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final ImageView ivHost;

  @NonNull
  public final ImageView ivPrised;

  @NonNull
  public final RelativeLayout lyComment;

  @NonNull
  public final RelativeLayout lyCommentReply;

  @NonNull
  public final RelativeLayout lyName;

  @NonNull
  public final LinearLayout lyPrise;

  @NonNull
  public final RelativeLayout lyReplay;

  /**
   * Not a child lookup: bind fills this with the root view itself, so container and getRoot()
   * always refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout ryTime;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLocation;

  @NonNull
  public final TextView tvCommentSrc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteTip;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParentShowAll;

  @NonNull
  public final TextView tvPriseNum;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so instances come only from bind, which passes a view here only after its lookup
   * returned non-null; the fields are final and never reassigned afterwards.
   */
  private ModuleCommentSubjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGuest, @NonNull ImageView ivHost,
      @NonNull ImageView ivPrised, @NonNull RelativeLayout lyComment,
      @NonNull RelativeLayout lyCommentReply, @NonNull RelativeLayout lyName,
      @NonNull LinearLayout lyPrise, @NonNull RelativeLayout lyReplay,
      @NonNull RelativeLayout container, @NonNull RelativeLayout ryTime,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentLocation,
      @NonNull TextView tvCommentSrc, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteTip, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvParentShowAll, @NonNull TextView tvPriseNum, @NonNull TextView tvReply,
      @NonNull TextView tvShowAll, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGuest = ivGuest;
    this.ivHost = ivHost;
    this.ivPrised = ivPrised;
    this.lyComment = lyComment;
    this.lyCommentReply = lyCommentReply;
    this.lyName = lyName;
    this.lyPrise = lyPrise;
    this.lyReplay = lyReplay;
    this.container = container;
    this.ryTime = ryTime;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLocation = tvCommentLocation;
    this.tvCommentSrc = tvCommentSrc;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDeleteTip = tvDeleteTip;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvParentShowAll = tvParentShowAll;
    this.tvPriseNum = tvPriseNum;
    this.tvReply = tvReply;
    this.tvShowAll = tvShowAll;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are dropped until the view is added somewhere; prefer the three-argument
   * form when a parent is known.
   */
  @NonNull
  public static ModuleCommentSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // always done by the explicit addView below, so the inflated root itself, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.module_comment_subject_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required IDs and whose root is a RelativeLayout;
   * findViewById searches the whole subtree, so the views may sit at any depth. For example, if
   * tv_reply is absent, id holds R.id.tv_reply when the break fires and the exception names that
   * resource.
   */
  @NonNull
  public static ModuleCommentSubjectItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // while success returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_guest;
      ImageView ivGuest = rootView.findViewById(id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.iv_host;
      ImageView ivHost = rootView.findViewById(id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.iv_prised;
      ImageView ivPrised = rootView.findViewById(id);
      if (ivPrised == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      RelativeLayout lyComment = rootView.findViewById(id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_comment_reply;
      RelativeLayout lyCommentReply = rootView.findViewById(id);
      if (lyCommentReply == null) {
        break missingId;
      }

      id = R.id.ly_name;
      RelativeLayout lyName = rootView.findViewById(id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.ly_prise;
      LinearLayout lyPrise = rootView.findViewById(id);
      if (lyPrise == null) {
        break missingId;
      }

      id = R.id.ly_replay;
      RelativeLayout lyReplay = rootView.findViewById(id);
      if (lyReplay == null) {
        break missingId;
      }

      // The root doubles as the container field; this cast throws ClassCastException when the root
      // is not a RelativeLayout, and it runs only after the nine lookups above have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.ry_time;
      RelativeLayout ryTime = rootView.findViewById(id);
      if (ryTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_location;
      TextView tvCommentLocation = rootView.findViewById(id);
      if (tvCommentLocation == null) {
        break missingId;
      }

      id = R.id.tv_comment_src;
      TextView tvCommentSrc = rootView.findViewById(id);
      if (tvCommentSrc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_tip;
      TextView tvDeleteTip = rootView.findViewById(id);
      if (tvDeleteTip == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parent_show_all;
      TextView tvParentShowAll = rootView.findViewById(id);
      if (tvParentShowAll == null) {
        break missingId;
      }

      id = R.id.tv_prise_num;
      TextView tvPriseNum = rootView.findViewById(id);
      if (tvPriseNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ModuleCommentSubjectItemBinding((RelativeLayout) rootView, ivAvatar, ivGuest,
          ivHost, ivPrised, lyComment, lyCommentReply, lyName, lyPrise, lyReplay, rootView_, ryTime,
          tvCommentContent, tvCommentLocation, tvCommentSrc, tvContent, tvDelete, tvDeleteTip,
          tvLocation, tvName, tvParentShowAll, tvPriseNum, tvReply, tvShowAll, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
