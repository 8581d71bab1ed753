/*
 * Binds the emoji delete item layout, whose root is a FrameLayout holding a single image view. It
 * follows the same path as the other bindings: inflate builds the tree, and bind looks up the
 * child. The binding is returned only when the child is found; otherwise an exception names the
 * missing id.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentItemEmojiDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView emojiImage;

  private ModuleCommentItemEmojiDeleteBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView emojiImage) {
    this.rootLayout = rootLayout;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentItemEmojiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentItemEmojiDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is attached below only on request.
    // A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.module_comment_item_emoji_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentItemEmojiDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This looks up R.id.module_biz_emoji_text, the same id constant the emoji text binding
      // uses. Here the view is expected to be an ImageView, and any other type fails the
      // assignment with ClassCastException.
      id = R.id.module_biz_emoji_text;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ModuleCommentItemEmojiDeleteBinding((FrameLayout) rootView, emojiImage);
    }
    // id still holds the constant from the failed lookup, so the message reports that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
