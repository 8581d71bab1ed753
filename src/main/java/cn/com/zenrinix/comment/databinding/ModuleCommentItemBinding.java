/*
 * Binds the views of the comment item layout to typed fields so that callers can reach each view
 * without looking it up by id. Both inflate overloads build the view tree and pass it to bind. The
 * bind method looks up each required child in a fixed order and returns an instance only when
 * every lookup finds a view. The first lookup that returns null stops the sequence, and bind
 * throws an exception naming the id that was not found. An instance is built only after every
 * lookup has passed, so none of its fields is ever null.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

import com.selrovel.core.ui.widget.CircleImageView;

/**
 * Callers read the public fields directly. The fields are final, so a binding always points at the
 * views it was built with, even if the tree changes later.
 */
public final class ModuleCommentItemBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the root view for
   * both. getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout commentOperatorContainer;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView guest;

  @NonNull
  public final ImageView host;

  @NonNull
  public final ImageView prised;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout commentReplyLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LinearLayout priseLayout;

  @NonNull
  public final RelativeLayout replayLayout;

  /**
   * This is the root cast to RelativeLayout, the same instance that getRoot returns. It is not a
   * separate child looked up by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final EmojiAppCompatTextView commentContent;

  @NonNull
  public final TextView commentLocation;

  @NonNull
  public final TextView commentSrc;

  @NonNull
  public final EmojiAppCompatTextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView deleteTip;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView parentShowAll;

  @NonNull
  public final TextView priseNum;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private, so bind is the only way to create an instance. Bind calls it only
   * after every argument is known to be non-null.
   */
  private ModuleCommentItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout commentOperatorContainer, @NonNull CircleImageView avatar,
      @NonNull ImageView guest, @NonNull ImageView host, @NonNull ImageView prised,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout commentReplyLayout,
      @NonNull RelativeLayout nameLayout, @NonNull LinearLayout priseLayout,
      @NonNull RelativeLayout replayLayout, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timeLayout, @NonNull EmojiAppCompatTextView commentContent,
      @NonNull TextView commentLocation, @NonNull TextView commentSrc,
      @NonNull EmojiAppCompatTextView content, @NonNull TextView delete,
      @NonNull TextView deleteTip, @NonNull TextView location, @NonNull TextView name,
      @NonNull TextView parentShowAll, @NonNull TextView priseNum, @NonNull TextView reply,
      @NonNull TextView showAll, @NonNull TextView time) {
    this.rootLayout = rootLayout;
    this.commentOperatorContainer = commentOperatorContainer;
    this.avatar = avatar;
    this.guest = guest;
    this.host = host;
    this.prised = prised;
    this.commentLayout = commentLayout;
    this.commentReplyLayout = commentReplyLayout;
    this.nameLayout = nameLayout;
    this.priseLayout = priseLayout;
    this.replayLayout = replayLayout;
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.commentContent = commentContent;
    this.commentLocation = commentLocation;
    this.commentSrc = commentSrc;
    this.content = content;
    this.delete = delete;
    this.deleteTip = deleteTip;
    this.location = location;
    this.name = name;
    this.parentShowAll = parentShowAll;
    this.priseNum = priseNum;
    this.reply = reply;
    this.showAll = showAll;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here. Without a parent the inflater cannot build layout params for the
    // root, so the root's own layout size attributes have no effect until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach. That way it can build layout params
    // that suit the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.module_comment_item, parent, false);
    // When attachToParent is true, the parent must be non-null. Otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup currently in progress. When a break leaves the labelled
    // block, it still names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block. Only the return at its end skips the
    // exception below, so reaching the constructor means all lookups succeeded.
    missingId: {
      id = R.id.comment_operator_container;
      FrameLayout commentOperatorContainer = rootView.findViewById(id);
      if (commentOperatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_guest;
      ImageView guest = rootView.findViewById(id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.iv_host;
      ImageView host = rootView.findViewById(id);
      if (host == null) {
        break missingId;
      }

      id = R.id.iv_prised;
      ImageView prised = rootView.findViewById(id);
      if (prised == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ly_comment_reply;
      RelativeLayout commentReplyLayout = rootView.findViewById(id);
      if (commentReplyLayout == null) {
        break missingId;
      }

      id = R.id.ly_name;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ly_prise;
      LinearLayout priseLayout = rootView.findViewById(id);
      if (priseLayout == null) {
        break missingId;
      }

      id = R.id.ly_replay;
      RelativeLayout replayLayout = rootView.findViewById(id);
      if (replayLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It comes after
      // the first ten lookups, so a missing view among those is reported before a wrong root type
      // is.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.ry_time;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      EmojiAppCompatTextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_location;
      TextView commentLocation = rootView.findViewById(id);
      if (commentLocation == null) {
        break missingId;
      }

      id = R.id.tv_comment_src;
      TextView commentSrc = rootView.findViewById(id);
      if (commentSrc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiAppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_delete_tip;
      TextView deleteTip = rootView.findViewById(id);
      if (deleteTip == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_parent_show_all;
      TextView parentShowAll = rootView.findViewById(id);
      if (parentShowAll == null) {
        break missingId;
      }

      id = R.id.tv_prise_num;
      TextView priseNum = rootView.findViewById(id);
      if (priseNum == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private root and once as rootView_. Both fields
      // therefore refer to the same view.
      return new ModuleCommentItemBinding((RelativeLayout) rootView, commentOperatorContainer,
          avatar, guest, host, prised, commentLayout, commentReplyLayout, nameLayout, priseLayout,
          replayLayout, rootView_, timeLayout, commentContent, commentLocation, commentSrc, content,
          delete, deleteTip, location, name, parentShowAll, priseNum, reply, showAll, time);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if only the view with id tv_time is absent, every earlier lookup passes and id
    // still holds R.id.tv_time when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
