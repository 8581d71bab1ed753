/*
 * Binds the video news item layout, module_user_item_news_video, to eight child views: three
 * images and five TextViews. inflate builds the tree, optionally attaches it, and calls bind. bind
 * checks each id in a fixed order and throws on the first one missing. Otherwise it passes all
 * eight views with the root to the private constructor.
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

public final class ModuleUserItemNewsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView shareImage;

  /**
   * Found under R.id.iv_staus. bind fails if no view with that id exists under the root.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private ModuleUserItemNewsVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture, @NonNull ImageView shareImage, @NonNull ImageView statusImage,
      @NonNull TextView flagText, @NonNull TextView praiseText, @NonNull TextView readText,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picture = picture;
    this.shareImage = shareImage;
    this.statusImage = statusImage;
    this.flagText = flagText;
    this.praiseText = praiseText;
    this.readText = readText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's own layout params from the layout file get no parent to
   * resolve against and it is not attached.
   */
  @NonNull
  public static ModuleUserItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is this layout's root. Attaching, when requested,
    // is done separately below.
    View root = inflater.inflate(R.layout.module_user_item_news_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Order is picture, share, status, flag, prise, read, tag, title. For example, if the first
    // three exist but tv_flag does not, id equals R.id.tv_flag on exit and later ids are never
    // checked.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_staus;
      ImageView statusImage = (ImageView) rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView flagText = (TextView) rootView.findViewById(id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.tv_prise;
      TextView praiseText = (TextView) rootView.findViewById(id);
      if (praiseText == null) {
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

      // Reached only with all eight views non-null. The root itself must be a LinearLayout.
      return new ModuleUserItemNewsVideoBinding((LinearLayout) rootView, picture, shareImage,
          statusImage, flagText, praiseText, readText, tagText, titleText);
    }
    // Turns the last attempted id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
