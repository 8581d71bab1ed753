/*
 * Binds the topic news item layout, module_user_item_news_topic, to an image and three TextViews
 * under a LinearLayout root. inflate creates the tree and calls bind. bind searches the root for
 * each id in turn and constructs the binding only if every one is found.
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

public final class ModuleUserItemNewsTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  /**
   * Found under R.id.tv_other. The cast in bind fails if that view is not a TextView.
   */
  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private ModuleUserItemNewsTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture, @NonNull TextView otherText, @NonNull TextView tagText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picture = picture;
    this.otherText = otherText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemNewsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is left to the explicit addView
    // below so bind sees this layout's root.
    View root = inflater.inflate(R.layout.module_user_item_news_topic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The first absent id ends the block. For example, with iv_picture and tv_other present but
    // tv_tag missing, id is R.id.tv_tag when control leaves.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = (TextView) rootView.findViewById(id);
      if (otherText == null) {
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

      // All four lookups succeeded. The root must be a LinearLayout.
      return new ModuleUserItemNewsTopicBinding((LinearLayout) rootView, picture, otherText, tagText,
          titleText);
    }
    // Produces the full resource name of the missing id for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
