/*
 * Gives typed access to the delete ImageView, the image ImageView and the tip TextView of the
 * module_user_item_feedback_image_view layout under a RelativeLayout root. Inflation goes through
 * inflate, an optional manual attach, then bind. bind looks up feedback_item_delete,
 * feedback_item_imageView and feedback_item_tip in that order and throws a NullPointerException
 * naming the first one missing.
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

public final class ModuleUserItemFeedbackImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tip;

  private ModuleUserItemFeedbackImageViewBinding(@NonNull RelativeLayout root,
      @NonNull ImageView delete, @NonNull ImageView imageView, @NonNull TextView tip) {
    this.root = root;
    this.delete = delete;
    this.imageView = imageView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemFeedbackImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemFeedbackImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.module_user_item_feedback_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemFeedbackImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path after the block can report which ID
      // failed.
      id = R.id.feedback_item_delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.feedback_item_imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.feedback_item_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // though all three children were found.
      return new ModuleUserItemFeedbackImageViewBinding((RelativeLayout) rootView, delete,
          imageView, tip);
    }
    // Example: with feedback_item_tip absent, the third check breaks while id holds
    // R.id.feedback_item_tip, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
