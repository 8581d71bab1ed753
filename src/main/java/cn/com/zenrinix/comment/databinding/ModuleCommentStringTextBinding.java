/*
 * Binds a layout whose LinearLayout root holds one text view. Inflate builds the tree and passes
 * it to bind, which returns a binding when the text view is found. When it is not found, bind
 * throws an exception naming the missing id.
 */
package cn.com.zenrinix.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.zenrinix.comment.R;

public final class ModuleCommentStringTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView related;

  private ModuleCommentStringTextBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView related) {
    this.rootLayout = rootLayout;
    this.related = related;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommentStringTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentStringTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The view is then attached by addView
    // only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_comment_string_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentStringTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, the break below leaves id set to
      // R.id.tv_related.
      id = R.id.tv_related;
      TextView related = rootView.findViewById(id);
      if (related == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ModuleCommentStringTextBinding((LinearLayout) rootView, related);
    }
    // The resource name is looked up only on failure, so a successful bind does no extra resource
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
