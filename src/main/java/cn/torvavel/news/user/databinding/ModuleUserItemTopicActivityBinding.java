/*
 * Binds the topic activity item layout, module_user_item_topic_activity, to two images, a
 * RatioFrameLayout and three TextViews under a LinearLayout root. inflate creates the tree and
 * calls bind. bind looks up the six children in order and throws on the first absent id. Otherwise
 * it passes them with the root to the private constructor.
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

import com.obribex.view.ratio.RatioFrameLayout;

public final class ModuleUserItemTopicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityStatusImage;

  @NonNull
  public final ImageView picture;

  /**
   * Found under R.id.rf_img_container. bind throws ClassCastException if that view is not a
   * RatioFrameLayout.
   */
  @NonNull
  public final RatioFrameLayout imageContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  private ModuleUserItemTopicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityStatusImage, @NonNull ImageView picture,
      @NonNull RatioFrameLayout imageContainer, @NonNull TextView contentText,
      @NonNull TextView numText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.activityStatusImage = activityStatusImage;
    this.picture = picture;
    this.imageContainer = imageContainer;
    this.contentText = contentText;
    this.numText = numText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which is equivalent to the three-argument overload
   * with null and false.
   */
  @NonNull
  public static ModuleUserItemTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives this layout's root. The parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.module_user_item_topic_activity, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemTopicActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Lookups run from iv_activity_status to tv_time. For example, if iv_activity_status and
    // iv_picture exist but rf_img_container does not, id is R.id.rf_img_container when the block
    // is left.
    missingId: {
      id = R.id.iv_activity_status;
      ImageView activityStatusImage = (ImageView) rootView.findViewById(id);
      if (activityStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.rf_img_container;
      RatioFrameLayout imageContainer = (RatioFrameLayout) rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views. The root must be a
      // LinearLayout.
      return new ModuleUserItemTopicActivityBinding((LinearLayout) rootView, activityStatusImage,
          picture, imageContainer, contentText, numText, timeText);
    }
    // Converts the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
