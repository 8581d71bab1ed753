/*
 * Binds the subscription_bottom_classify layout to typed final fields. The layout has a
 * LinearLayout root, four CheckBoxes, four RelativeLayouts and a cancel label. The inflate
 * overloads create the tree and defer to bind. bind resolves all nine children by ID before
 * calling the private constructor, so a returned binding never holds a null field. If a lookup
 * fails, bind throws a NullPointerException carrying the resource name of the first missing ID.
 * Paired fields come from matching IDs, such as all_checkbox with all_classify.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionBottomClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each CheckBox field only references the view found under its *_checkbox ID, so checked state
   * lives in the view, not in the binding.
   */
  @NonNull
  public final CheckBox allCheckbox;

  @NonNull
  public final RelativeLayout allClassify;

  @NonNull
  public final CheckBox dtCheckbox;

  @NonNull
  public final RelativeLayout dtClassify;

  @NonNull
  public final CheckBox shCheckbox;

  @NonNull
  public final RelativeLayout shClassify;

  /**
   * Looked up under tv_cancel, the same ID name the search binding uses. findViewById only
   * searches rootView and its descendants, so reusing an ID across layouts does not clash.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox zwCheckbox;

  @NonNull
  public final RelativeLayout zwClassify;

  private SubscriptionBottomClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allCheckbox, @NonNull RelativeLayout allClassify,
      @NonNull CheckBox dtCheckbox, @NonNull RelativeLayout dtClassify,
      @NonNull CheckBox shCheckbox, @NonNull RelativeLayout shClassify,
      @NonNull TextView cancelText, @NonNull CheckBox zwCheckbox,
      @NonNull RelativeLayout zwClassify) {
    this.rootView = rootView;
    this.allCheckbox = allCheckbox;
    this.allClassify = allClassify;
    this.dtCheckbox = dtCheckbox;
    this.dtClassify = dtClassify;
    this.shCheckbox = shCheckbox;
    this.shClassify = shClassify;
    this.cancelText = cancelText;
    this.zwCheckbox = zwCheckbox;
    this.zwClassify = zwClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBottomClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBottomClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false, and parent only shapes its layout
    // params. Attaching is done by addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.subscription_bottom_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBottomClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the declared order. For example, if dt_classify and zw_checkbox are both
      // absent, the break comes at dt_classify and only that name is reported.
      id = R.id.all_checkbox;
      CheckBox allCheckbox = rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.all_classify;
      RelativeLayout allClassify = rootView.findViewById(id);
      if (allClassify == null) {
        break missingId;
      }

      id = R.id.dt_checkbox;
      CheckBox dtCheckbox = rootView.findViewById(id);
      if (dtCheckbox == null) {
        break missingId;
      }

      id = R.id.dt_classify;
      RelativeLayout dtClassify = rootView.findViewById(id);
      if (dtClassify == null) {
        break missingId;
      }

      id = R.id.sh_checkbox;
      CheckBox shCheckbox = rootView.findViewById(id);
      if (shCheckbox == null) {
        break missingId;
      }

      id = R.id.sh_classify;
      RelativeLayout shClassify = rootView.findViewById(id);
      if (shClassify == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.zw_checkbox;
      CheckBox zwCheckbox = rootView.findViewById(id);
      if (zwCheckbox == null) {
        break missingId;
      }

      id = R.id.zw_classify;
      RelativeLayout zwClassify = rootView.findViewById(id);
      if (zwClassify == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Otherwise ClassCastException is thrown after
      // all nine lookups have succeeded.
      return new SubscriptionBottomClassifyBinding((LinearLayout) rootView, allCheckbox,
          allClassify, dtCheckbox, dtClassify, shCheckbox, shClassify, cancelText, zwCheckbox,
          zwClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
