/*
 * Holds the single content TextView of the paper favorite item layout so callers can set the shown
 * text. inflate creates the layout and hands its root to bind. bind finds the text view by ID and
 * throws a NullPointerException naming that ID if it is absent. The root must be a FrameLayout.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class UserCenterPaperFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Found by R.id.paper_content; the field name differs from the ID.
   */
  @NonNull
  public final TextView content;

  private UserCenterPaperFavoriteItemBinding(@NonNull FrameLayout root, @NonNull TextView content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterPaperFavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a missing one always produces a message naming
      // paper_content.
      id = R.id.paper_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the item's root has another type.
      return new UserCenterPaperFavoriteItemBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserCenterPaperFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPaperFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own FrameLayout, not the parent. That
    // keeps the bind cast valid.
    View root = inflater.inflate(R.layout.user_center_paper_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
