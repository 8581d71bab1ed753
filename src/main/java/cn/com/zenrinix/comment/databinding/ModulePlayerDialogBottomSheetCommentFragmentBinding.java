/*
 * Binds the bottom-sheet comment fragment layout,
 * R.layout.module_player_dialog_bottom_sheet_comment_fragment, to typed references. inflate builds
 * the tree and hands it to bind, which finds each required child by ID and constructs the binding
 * through the private constructor. The root RelativeLayout serves as both getRoot() and container,
 * while rvContent is the RecyclerView found inside it. A layout lacking any required ID fails
 * once, at bind time, instead of leaving a null field to surface later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModulePlayerDialogBottomSheetCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Same object as the root rather than a separate child view; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWriteComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvHot;

  private ModulePlayerDialogBottomSheetCommentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull RelativeLayout container,
      @NonNull ImageView ivClose, @NonNull LinearLayout llWriteComment,
      @NonNull RelativeLayout rlComment, @NonNull RecyclerView rvContent,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.ivClose = ivClose;
    this.llWriteComment = llWriteComment;
    this.rlComment = rlComment;
    this.rvContent = rvContent;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDialogBottomSheetCommentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDialogBottomSheetCommentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while the false argument
    // keeps the returned view as the root itself rather than the parent.
    View root = inflater.inflate(R.layout.module_player_dialog_bottom_sheet_comment_fragment,
        parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDialogBottomSheetCommentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out here with id still set to the ID just tried; a full success
    // returns inside the block, so the lines after it run only for a missing view.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Placed after the bottom_container lookup, so a layout without that ID reports it as
      // missing even when the root is the wrong type; otherwise a root that is not a
      // RelativeLayout ends in ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = rootView.findViewById(id);
      if (llWriteComment == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The result is assigned to a RecyclerView, so a view with this ID of another class fails
      // with ClassCastException at this line rather than being reported as missing.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      return new ModulePlayerDialogBottomSheetCommentFragmentBinding((RelativeLayout) rootView,
          bottomContainer, container, ivClose, llWriteComment, rlComment, rvContent, tvComment,
          tvCommentNum, tvHot);
    }
    // getResourceName converts the numeric ID into its readable resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
