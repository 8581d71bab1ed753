/*
 * Binds the subject news item layout, module_user_item_news_subject, to four typed child views
 * under a LinearLayout root. Both inflate overloads end in bind. bind either returns a fully
 * populated instance or throws naming the first id it could not find, so a returned binding never
 * holds a null field.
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

public final class ModuleUserItemNewsSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private ModuleUserItemNewsSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture, @NonNull TextView readText, @NonNull TextView tagText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picture = picture;
    this.readText = readText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemNewsSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params while
    // keeping control of when it is added.
    View root = inflater.inflate(R.layout.module_user_item_news_subject, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Lookups run in the order picture, read, tag, title. The first null stops the search, so only
    // one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = (TextView) rootView.findViewById(id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new ModuleUserItemNewsSubjectBinding((LinearLayout) rootView, picture, readText,
          tagText, titleText);
    }
    // The id still holds the last value assigned before the break, which is the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
