/*
 * Binds module_user_item_feedback_add_view, whose root is itself the only view, an ImageView.
 * inflate inflates it, optionally attaches it, and calls bind, which makes no ID lookups.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemFeedbackAddViewBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView image;

  private ModuleUserItemFeedbackAddViewBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemFeedbackAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemFeedbackAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_item_feedback_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemFeedbackAddViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root, using
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is also the image, so both fields refer to the same ImageView object; changing
    // image changes the root.
    ImageView rootView2 = (ImageView) rootView;

    return new ModuleUserItemFeedbackAddViewBinding((ImageView) rootView, rootView2);
  }
}
