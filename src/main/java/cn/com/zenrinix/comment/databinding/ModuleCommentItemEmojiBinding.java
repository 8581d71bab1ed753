/*
 * Binds the emoji item layout, whose root is a FrameLayout holding a single emoji text view. Both
 * inflate overloads build the tree and call bind. Bind then returns a binding or throws, naming
 * the id that was not found.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentItemEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final EmojiAppCompatTextView emojiText;

  private ModuleCommentItemEmojiBinding(@NonNull FrameLayout rootLayout,
      @NonNull EmojiAppCompatTextView emojiText) {
    this.rootLayout = rootLayout;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params. Attaching happens below,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.module_comment_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this id must exist and be an EmojiAppCompatTextView. If another view type
      // sits under it, the assignment fails with ClassCastException instead of the missing-view
      // exception.
      id = R.id.module_biz_emoji_text;
      EmojiAppCompatTextView emojiText = rootView.findViewById(id);
      if (emojiText == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new ModuleCommentItemEmojiBinding((FrameLayout) rootView, emojiText);
    }
    // Control only reaches here through the break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
