/*
 * Binds the module_news_item_news_activity layout: a LinearLayout root with two ImageViews and
 * five TextViews exposed as final fields. Callers get an instance through either inflate overload,
 * which inflates the layout and passes it to bind, or by calling bind on a view they already hold.
 * bind walks the seven ids in a fixed order and builds the binding only after all of them resolve,
 * so no field is null.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView enrolNumIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView activityState;

  @NonNull
  public final TextView enrolNum;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ModuleNewsItemNewsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView enrolNumIcon, @NonNull ImageView picture,
      @NonNull TextView activityState, @NonNull TextView enrolNum, @NonNull TextView other,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.enrolNumIcon = enrolNumIcon;
    this.picture = picture;
    this.activityState = activityState;
    this.enrolNum = enrolNum;
    this.other = other;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; the parent, if any, shapes its layout params.
   * addView attaches it only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be the LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ModuleNewsItemNewsActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // enrolNumIcon comes from iv_enrol_num and enrolNum from tv_enrol_num, so the iv_ or tv_
      // prefix tells the image from the text.
      id = R.id.iv_enrol_num;
      ImageView enrolNumIcon = rootView.findViewById(id);
      if (enrolNumIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_activity_state;
      TextView activityState = rootView.findViewById(id);
      if (activityState == null) {
        break missingId;
      }

      id = R.id.tv_enrol_num;
      TextView enrolNum = rootView.findViewById(id);
      if (enrolNum == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the lookup order and the constructor's parameter order. Two
      // ImageViews or any of the five TextViews could be swapped without a compile error.
      return new ModuleNewsItemNewsActivityBinding((LinearLayout) rootView, enrolNumIcon, picture,
          activityState, enrolNum, other, time, title);
    }
    // The failing lookup is always the first absent id. For example, a layout lacking tv_time but
    // holding the four earlier ids reports tv_time, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
