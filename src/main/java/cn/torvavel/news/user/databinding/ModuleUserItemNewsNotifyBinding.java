/*
 * Binds the notification-style news item layout, module_user_item_news_notify, to typed fields.
 * inflate builds the tree and delegates to bind. bind finds five child views by id, stops at the
 * first absent one, and otherwise wraps them with the root in a new instance.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemNewsNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  /**
   * A LinearLayout found by R.id.layout_type somewhere inside the root. It is a separate view from
   * the root LinearLayout.
   */
  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private ModuleUserItemNewsNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture, @NonNull LinearLayout typeLayout,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.picture = picture;
    this.typeLayout = typeLayout;
    this.contentText = contentText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemNewsNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.module_user_item_news_notify, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // If the root has iv_picture and layout_type but lacks tv_content, the block exits with id
    // holding R.id.tv_content and nothing is constructed.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout typeLayout = (LinearLayout) rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // All five views were found. The root must itself be a LinearLayout or this cast fails.
      return new ModuleUserItemNewsNotifyBinding((LinearLayout) rootView, picture, typeLayout,
          contentText, timeText, typeText);
    }
    // Converts the id that caused the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
