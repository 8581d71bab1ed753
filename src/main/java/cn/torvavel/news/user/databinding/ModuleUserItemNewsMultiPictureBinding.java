/*
 * Binds the multi-picture news item layout, module_user_item_news_multi_picture, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind looks up nine child views by id
 * and hands them, with the root, to the private constructor. A caller that already holds an
 * inflated root can call bind directly. The object keeps only final references and no other state,
 * so each instance maps to one view tree.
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

import com.obribex.view.ratio.RatioLinearLayout;

public final class ModuleUserItemNewsMultiPictureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * Found under R.id.ry_container. If a view with that id has another type, the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RatioLinearLayout container;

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

  private ModuleUserItemNewsMultiPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull RatioLinearLayout container, @NonNull TextView flagText,
      @NonNull TextView praiseText, @NonNull TextView readText, @NonNull TextView tagText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.container = container;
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
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleUserItemNewsMultiPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemNewsMultiPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by hand below, so bind always gets this layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.module_user_item_news_multi_picture, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemNewsMultiPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each break leaves id set to the view that was not found. For example, if iv_1 and iv_2 exist
    // but iv_3 does not, control jumps past the block with id equal to R.id.iv_3.
    missingId: {
      id = R.id.iv_1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ry_container;
      RatioLinearLayout container = (RatioLinearLayout) rootView.findViewById(id);
      if (container == null) {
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

      // Reached only when all nine lookups succeeded. The cast also requires the root itself to be
      // a LinearLayout.
      return new ModuleUserItemNewsMultiPictureBinding((LinearLayout) rootView, image1, image2,
          image3, container, flagText, praiseText, readText, tagText, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
