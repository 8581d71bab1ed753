/*
 * Binds the module_comment_comment_window layout, a LinearLayout root holding an
 * EmojiAppCompatEditText, close and send images, an emoji container with a keyboard image, a
 * ViewPager and a CircleIndicator, and two TextViews. inflate creates the view tree and bind
 * resolves all nine children by id in a fixed order, failing on the first one absent. Several
 * fields carry names that differ from their ids, such as emojiContainer for
 * module_biz_comment_emoji_container, so trace a field back to the layout by the id used in bind.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.zenrinix.comment.R;
import cn.torvavel.news.biz.core.ui.widget.indicator.CircleIndicator;

public final class ModuleCommentCommentWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatEditText etInputComment;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final LinearLayout emojiContainer;

  @NonNull
  public final ImageView emojiKeyboard;

  @NonNull
  public final ViewPager emojiViewPager;

  /**
   * The indicator type comes from the cn.torvavel core widget package, not from this module.
   */
  @NonNull
  public final CircleIndicator emojiIndicator;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvReplay;

  private ModuleCommentCommentWindowBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatEditText etInputComment, @NonNull ImageView ivCloseWindow,
      @NonNull ImageView ivSendComment, @NonNull LinearLayout emojiContainer,
      @NonNull ImageView emojiKeyboard, @NonNull ViewPager emojiViewPager,
      @NonNull CircleIndicator emojiIndicator, @NonNull TextView tvCommentNum,
      @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.etInputComment = etInputComment;
    this.ivCloseWindow = ivCloseWindow;
    this.ivSendComment = ivSendComment;
    this.emojiContainer = emojiContainer;
    this.emojiKeyboard = emojiKeyboard;
    this.emojiViewPager = emojiViewPager;
    this.emojiIndicator = emojiIndicator;
    this.tvCommentNum = tvCommentNum;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching it, so the parent only provides layout params; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_comment_comment_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentCommentWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before findViewById, so a break leaves id naming the view that
      // failed; with nine lookups, a missing tv_replay is found only after the other eight
      // succeed.
      id = R.id.et_input_comment;
      EmojiAppCompatEditText etInputComment = rootView.findViewById(id);
      if (etInputComment == null) {
        break missingId;
      }

      id = R.id.iv_close_window;
      ImageView ivCloseWindow = rootView.findViewById(id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.iv_send_comment;
      ImageView ivSendComment = rootView.findViewById(id);
      if (ivSendComment == null) {
        break missingId;
      }

      // The emoji views use ids with a module_biz prefix, and the indicator id lacks the comment
      // segment, so field names and id names do not line up one to one.
      id = R.id.module_biz_comment_emoji_container;
      LinearLayout emojiContainer = rootView.findViewById(id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.module_biz_comment_emoji_keyboard;
      ImageView emojiKeyboard = rootView.findViewById(id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.module_biz_comment_emoji_view_pager;
      ViewPager emojiViewPager = rootView.findViewById(id);
      if (emojiViewPager == null) {
        break missingId;
      }

      id = R.id.module_biz_emoji_indicator;
      CircleIndicator emojiIndicator = rootView.findViewById(id);
      if (emojiIndicator == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast to LinearLayout can
      // still throw ClassCastException for a root of another type.
      return new ModuleCommentCommentWindowBinding((LinearLayout) rootView, etInputComment,
          ivCloseWindow, ivSendComment, emojiContainer, emojiKeyboard, emojiViewPager,
          emojiIndicator, tvCommentNum, tvReplay);
    }
    // getResourceName renders the failing id in package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
