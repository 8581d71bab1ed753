/*
 * Binds the module_news_policy_people_looking_item layout: a LinearLayout root with two TextViews
 * and an ImageView. Inflation goes through bind, which resolves cb, then iv, then tv_title. bind
 * stops at the first ID it cannot find and reports that ID by resource name; otherwise it wraps
 * all three views in the binding.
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

public final class ModuleNewsPolicyPeopleLookingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found through the cb ID but typed and used as a plain TextView.
   */
  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private ModuleNewsPolicyPeopleLookingItemBinding(@NonNull LinearLayout root,
      @NonNull TextView checkBoxText, @NonNull ImageView icon, @NonNull TextView titleText) {
    this.root = root;
    this.checkBoxText = checkBoxText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsPolicyPeopleLookingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsPolicyPeopleLookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; any attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.module_news_policy_people_looking_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsPolicyPeopleLookingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cb;
      // findViewById returns whatever view carries the cb ID. The assignment adds a cast to
      // TextView, so if the layout puts a view there that is not a TextView, this throws
      // ClassCastException.
      TextView checkBoxText = rootView.findViewById(id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null; the LinearLayout cast is the one
      // remaining check.
      return new ModuleNewsPolicyPeopleLookingItemBinding((LinearLayout) rootView, checkBoxText,
          icon, titleText);
    }
    // For example, if cb and iv exist but tv_title does not, id equals tv_title when the block
    // exits and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
